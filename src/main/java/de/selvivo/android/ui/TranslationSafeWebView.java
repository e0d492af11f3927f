/*
 * WebView whose every constructor first fills the injected preferences and then sets the stored
 * app language on the context it was given, so the view starts out in the app language.
 */
package de.selvivo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Locale;

import javax.inject.Inject;

public class TranslationSafeWebView extends WebView {
    @Inject
    AppSharedPreferences preferences;

    /**
     * In each constructor, injection must come before setLocale, because preferences stays null
     * until the component fills it.
     */
    public TranslationSafeWebView(final Context context) {
        super(context);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        setLocale(context);
    }

    public TranslationSafeWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        setLocale(context);
    }

    public TranslationSafeWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        setLocale(context);
    }

    public TranslationSafeWebView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        setLocale(context);
    }

    /**
     * Wraps the stored language in a Locale before handing it to Lingver for this context.
     */
    private void setLocale(Context context) {
        Lingver.getInstance().setLocale(context, new Locale(preferences.getDeviceLanguage()));
    }
}
