package de.selvivo.android.realm.migration;

import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Migration manager. This class checks the current user and extracts its data from the old
 * database, once per user.
 */
public class SelvivoMigration {

    @Inject
    AppSharedPreferences preferences;

    public SelvivoMigration() {
        // Injection is done by hand from the application component because this class is built
        // with new rather than by Dagger.
        SelvivoApplication application = (SelvivoApplication) SelvivoApplication.getInstance()
                                                                                  .getApplicationContext();
        application.component().inject(this);
    }

    /**
     * Runs the migration for the given user only once. When the data has been extracted, the
     * user's preference flag is set to TRUE so the migration is not repeated.
     *
     * @param userId - the unique identifier of the current user
     */
    public void migrateForUserWithId(String userId) {
        // The key embeds the user id, so the flag is per user; a null id yields the key suffix
        // "null".
        boolean hasMigrated = preferences.getBoolean(String.format("has_migrated_database_for_user_%s", userId), false);
        if (hasMigrated) {
            return;
        }

        DatabaseExtractManager extractManager = new DatabaseExtractManager();
        User currentUser = extractManager.extractUser(userId);
        // No record in the old database: mark the user done so later calls skip the extraction.
        if (currentUser == null) {
            // Inside of the old DB we do not have such user, so there is no need to migrate.
            preferences.writePreference(String.format("has_migrated_database_for_user_%s", userId), true);
            return;
        }

        // Double-check the flag so the data of a user is not extracted more than once.
        boolean hasUserMigrated = preferences.getBoolean(String.format("has_migrated_database_for_user_%s", userId), false);
        if (!hasUserMigrated) {
            // Move the data extracted from the existing db to the new one.
            extractManager.getCoursesAndLecturesIfExists(currentUser.getInternalId());
            // When we are done migrating the elements, make the specified preference to TRUE.
            preferences.writePreference(String.format("has_migrated_database_for_user_%s", userId), true);

            // The old database is closed only on this path; the early returns above leave it as
            // is.
            extractManager.closeDatabase();
        } else {
            Log.d(SelvivoMigration.class.getSimpleName(), "The migration for the current user is DONE.");
        }

    }

}
