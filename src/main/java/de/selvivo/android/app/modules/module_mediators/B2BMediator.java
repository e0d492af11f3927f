/*
 * Routes the app's navigation requests for the B2B setup to concrete screens. Most methods ask one
 * injected view module for an Intent and start it from the application object. Feedback opens an
 * email chooser and registration opens a web page. Flows this setup lacks throw errors instead of
 * navigating. Every field is filled by field injection after the empty constructor, so no method
 * may run before B2BMediator_Factory or the members injector has set them.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

public class B2BMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;

    @Inject
    HomeModule homeModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    CourseModule coursesModel;

    @Inject
    LectureModule lectureModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    SliderModule sliderModule;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    public B2BMediator() {
    }

    @Override
    public void showMainScreen() {
        // Sets the "check_offline" preference to true on each call, before the home intent is
        // started; CorporateMediator does the same.
        appSharedPreferences.writePreference("check_offline", true);
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle extras) {
        // IllegalAccessError is an Error, not an Exception, so callers that catch Exception will
        // not stop it. Every unsupported flow here throws this type except showConfirmationScreen.
        throw new IllegalAccessError("B2B has no Onbording");
    }

    @Override
    public void openCourse(Bundle extras) {
        // The caller's extras go unchanged to the course module; this class neither reads nor
        // checks them.
        application.startActivity(coursesModel.buildIntent(extras));
    }

    @Override
    public void openLecture(Bundle extras) {
        application.startActivity(lectureModule.buildIntent(extras));
    }


    @Override
    public void openSettings() {
        Bundle extras = new Bundle();
        // The settings module receives the key "arg_fragment_intance" with the value "settings".
        // CorporateMediator's showFeedbackView reuses this key with "feedback_b2b", so the key's
        // spelling must stay as it is.
        extras.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(extras));
    }


    @Override
    public void showFeedbackView(Context context, String feedbackType) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI lets only apps that handle that scheme answer. The
        // address comes from the institution_mail string resource, and feedbackType is not used.
        emailIntent.setData(Uri.parse("mailto:" + application.getString(R.string.institution_mail)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");

        try {
            // Started from the caller's context rather than the application. If no app can take
            // the intent, ActivityNotFoundException is caught and a short toast is shown instead.
            context.startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openPaymentWall(Bundle extras) {
        throw new IllegalAccessError("B2B can not access Payment wall");
    }


    @Override
    public void showConfirmationScreen(Bundle extras) {

        // Unlike the other unsupported flows, this throws IllegalArgumentException, a
        // RuntimeException, so a catch of Exception would stop it.
        throw new IllegalArgumentException("no registration flow for b2b yet.");
    }

    @Override
    public void showRegistration() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(application.getResources().getString(R.string.ws_registration)));
        // NEW_TASK is needed because the intent is started from the application context, which is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app can show the URL. In that case a
        // toast replaces the start, which would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(intent);
        } else {
            Toast.makeText(application.getApplicationContext(),
                    application.getApplicationContext().getResources().getString(R.string.no_browser_app_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLogin() {
        // Builds the login intent directly against LoginActivity instead of through a view module,
        // and adds NEW_TASK for the same application-context reason as showRegistration.
        Intent intent = new Intent(application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void unlockContent(Bundle extras) {
        // Both unlockContent overloads throw the same error, with or without extras.
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("B2B can not access Search yet.");
    }

    @Override
    public void showBookmatcherBookPage() {
        throw new IllegalAccessError("B2B can not access Bookmatcher yet.");
    }

    @Override
    public void logout(boolean isForceLogout) {
        Bundle extras = new Bundle();
        // The forced-logout flag travels under the key LogoutActivity.IS_FORCED_LOGOUT.
        extras.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForceLogout);
        application.startActivity(logoutModule.buildIntent(extras));
    }

    @Override
    public void showBookmarkList(Bundle extras) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void showSlider(Bundle extras) {
        // The extras are ignored; the slider intent is built without them.
        application.startActivity(sliderModule.buildIntent());
    }

}
