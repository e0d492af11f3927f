/*
 * Routes the ModuleMediator navigation calls to screens: many methods ask an injected view module
 * for an Intent, sometimes passing a Bundle, and start it from the application object.
 * showMainScreen only starts a user medicine topic request. The home screen, the trial request and
 * the subscription configuration request follow in onUserMedicineTopicEvent when EventBus delivers
 * that event to this object. showConfirmationScreen first switches the curriculum through
 * SwitchCurriculumService and opens the confirmation screen only in its completion callback. All
 * dependencies arrive by field injection after the empty constructor runs.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EruditeMediator implements ModuleMediator {

    /**
     * Injected fields are package-visible so an injector in this package can assign them; each is
     * null until injection has run.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SingleHomeModule singleHomeModule;

    @Inject
    OnbordingModule onbordingModule;

    @Inject
    MedicalCourseLevelModule medicalCourseModule;

    @Inject
    MedicalLectureModule medicalLectureModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    SubscriptionModule subscriptionModule;

    @Inject
    ConfirmationModule confirmationModule;

    @Inject
    SliderModule sliderModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    public EruditeMediator() {
    }

    @Override
    public void showMainScreen() {
        ApiService.startUserMedicineTopicAction(application);
    }

    /**
     * EventBus calls this only while this object is registered as a subscriber, and on the posting
     * thread since no thread mode is given.
     */
    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent userMedicineTopicEvent) {
        Log.d("http", "Got user medicine topic");
        // The home screen is started before the trial and subscription configuration requests are
        // sent.
        application.startActivity(singleHomeModule.buildIntent());
        ApiService.startActionUserTrial(application);
        ApiService.startSubscriptionConfigurationsAction(application);
    }

    @Override
    public void showOnbording(Bundle arguments) {
        application.startActivity(onbordingModule.buildIntent(arguments));
    }

    @Override
    public void openCourse(Bundle arguments) {
        application.startActivity(medicalCourseModule.buildIntent(arguments));
    }

    @Override
    public void openLecture(Bundle arguments) {
        application.startActivity(medicalLectureModule.buildIntent(arguments));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // The settings screen and the feedback screen share this key and differ only in its value:
        // settings here and feedback_b2b in showFeedbackView.
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle arguments) {
        application.startActivity(subscriptionModule.buildIntent(arguments));
    }

    @Override
    public void showConfirmationScreen(Bundle options) {
        SwitchCurriculumService switchCurriculum = new SwitchCurriculumService(new CommunicationService<ResponseStatusCode>() {
                    @Override
                    public void onRequestCompleted(ResponseStatusCode resultData) {
                        // Reads the logged-in user inside the callback, so the user present at
                        // completion time is the one updated, not the one at request time.
                        User user = application.getLoggedInUser();
                        // try-with-resources closes this Realm instance after the transaction;
                        // executeTransaction commits the change, or cancels it if the lambda
                        // throws.
                        try(Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(transaction -> {
                                user.setHasActiveContent(true);
                            });
                        }
                        // Started only after the transaction, so the confirmation screen opens
                        // after the active content flag is written.
                        application.startActivity(confirmationModule.buildIntent());
                    }
                },
                application);

        // Bundle.getString returns null when normalized_title is absent, and that null is what
        // execute then receives.
        switchCurriculum.execute(options.getString("normalized_title"));
    }

    @Override
    public void showLogin() {
        Intent activityIntent = new Intent(application, LoginActivity.class);
        // Android requires this flag when an activity is started from a non-Activity context such
        // as the application.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(activityIntent);
    }

    @Override
    public void showRegistration() {
        // No implementation needed in this variant
    }

    @Override
    public void unlockContent(Bundle options) {
        // Shows a long toast with the question_not_available string instead of opening any screen.
        Toast.makeText(application.getApplicationContext(),
                application.getApplicationContext().getResources().getString(R.string.question_not_available),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void logout(boolean force) {
        Bundle bundle = new Bundle();
        // Passes the force flag under the LogoutActivity.IS_FORCED_LOGOUT key.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, force);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void showBookmatcherBookPage() {
        // Not supported in this variant
    }

    @Override
    public void showBookmarkList(Bundle options) {
        throw new IllegalAccessError("App can not access Bookmarks yet.");
    }

    @Override
    public void showSlider(Bundle bundle) {
        application.startActivity(sliderModule.buildIntent());
    }
}
