package de.selvivo.android.config.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider of the sync authority de.selvivo.android.ul.provider, which Android's sync
 * framework requires before it runs the sync adapter. The synchronized data lives in Realm, so
 * this provider holds none: queries find nothing and changes change nothing.
 */
public class StubProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // True reports the provider as loaded; there is nothing to open.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Null rather than an empty cursor. Callers of this authority must handle a null result.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored, so no row URI exists.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Zero rows affected, because the provider holds no rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
