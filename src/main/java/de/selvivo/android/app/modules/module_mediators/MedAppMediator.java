/*
 * Routes navigation requests from the app's screens to the right screen module and starts that
 * module's intent from the application context. Most methods only build an intent and start it.
 * The login, payment wall and course confirmation flows first run background services or wait for
 * EventBus replies. showMainScreen and openPaymentWall register the mediator on the default
 * EventBus before firing an ApiService action, and each subscriber method unregisters it when its
 * reply arrives. All dependencies arrive by field injection after the empty constructor runs.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.autologin.service.UserMedicineTopicService;
import de.selvivo.android.module.course.service.AddSubscriptionForCoursesService;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedAppMediator implements ModuleMediator {

    /**
     * Set by the injector after construction; every method below uses these fields, so the
     * mediator must be injected before any navigation call.
     */
    @Inject
    BookmatcherBookPageModule bookPageModule;
    @Inject
    UnlockContentModule unlockContentModule;
    @Inject
    SingleHomeModule singleHomeModule;
    @Inject
    MedicineOnbordingModule onbordingModule;
    @Inject
    MedicalCourseLevelModule medicalCourseModule;
    @Inject
    MedicalLectureModule medicalLectureModule;
    @Inject
    SettingsModule settingsModule;
    @Inject
    SubscriptionModule subscriptionModule;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @Inject
    MedicalConfirmationModule confirmationModule;
    @Inject
    SliderModule sliderModule;
    @Inject
    RegistrationModule registrationModule;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    LogoutModule logoutModule;
    @Inject
    FreeTrialOnDemandModule freeTrialOnDemandModule;
    @Inject
    VideoSliderModule videoSliderModule;
    @Inject
    SubscribedUserModule subscribedUserModule;
    @Inject
    BookmarkListModule bookmarkListModule;
    @Inject
    HeyFlowModule heyFlowModule;

    @Inject
    public MedAppMediator() {
    }

    @Override
    public void showMainScreen() {
        // Runs the user topic service first; everything below happens in its callback, once that
        // service reports back.
        new UserMedicineTopicService(aVoid -> {
            appSharedPreferences.writePreference("check_offline", true);
            appSharedPreferences.getQotdNotificationsEnabled(application.getLoggedInUser().getUId());
            // When online, the home screen waits for the trial reply, and registering here lets
            // onUserActiveMedicineSubscriptionEvent receive it. When offline, the home screen
            // opens at once and no event is awaited. The isRegistered check matters because
            // EventBus throws if the same subscriber registers twice.
            if (application.isConnected()) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                ApiService.startActionUserTrial(application);
            } else {
                application.startActivity(singleHomeModule.buildIntent());
            }
            // Either branch asks ApiService for subscription configurations; the nursing action
            // runs only when the two identifiers compare equal.
            if (TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing")) {
                ApiService.startNursingSubscriptionConfigurationsAction(application);
            } else {
                ApiService.startSubscriptionConfigurationsAction(application);
            }
        }, appSharedPreferences, application).execute();
    }

    /**
     * With no threadMode given, this runs on the posting thread. It opens the home screen, drops
     * the registration so that no further events reach the mediator, and then records the login as
     * premium or regular.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent userActiveSubscriptionEvent) {
        application.startActivity(singleHomeModule.buildIntent());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Builds a per-user key, for example UId 42 gives "42_has_subscription"; a user with no
        // stored value reads as false and is tracked as a regular user.
        final String hasSubscriptionKey = String.format("%s_%s", application.getLoggedInUser().getUId(), "has_subscription");
        if (appSharedPreferences.getBoolean(hasSubscriptionKey, false)) {
            tracker.trackLoginPremiumUser();
        } else {
            tracker.trackLoginRegularUser();
        }
    }

    @Override
    public void showOnbording(Bundle args) {
        application.startActivity(onbordingModule.buildIntent(args));
    }

    @Override
    public void openCourse(Bundle arugument) {
        application.startActivity(medicalCourseModule.buildIntent(arugument));
    }

    @Override
    public void openLecture(Bundle argument) {
        application.startActivity(medicalLectureModule.buildIntent(argument));
    }

    @Override
    public void openSettings() {
        // The settings screen reads "arg_fragment_intance" to choose which fragment to show.
        // openSettings fixes it to "settings", while showFeedbackView passes the caller's view
        // name under the same key.
        Bundle args = new Bundle();
        args.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(args));
    }

    @Override
    public void showFeedbackView(Context context, String view) {
        Bundle args = new Bundle();
        args.putString("arg_fragment_intance", view);
        application.startActivity(settingsModule.buildIntent(args));
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        // The wall is not opened here. The mediator registers so that onOpenSubscriptionWallEvent
        // gets the reply to the subscription request and chooses the screen. This is the same
        // registration that showMainScreen uses, so whichever subscriber method runs first
        // unregisters the mediator for both.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ApiService.startActionMedicineSubscription(application);
    }

    /**
     * Runs on the main thread. An active subscription opens the subscribed-user screen with the
     * next payment date and a server-error flag; otherwise the plain subscription screen opens
     * with an empty bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscriptionWallEvent(final OpenSubscriptionWallEvent openSubscriptionWallEvent) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (openSubscriptionWallEvent.isActive()) {
            Bundle bundle = new Bundle();
            bundle.putString("next_payment_date", openSubscriptionWallEvent.getNextPaymentDate());
            bundle.putBoolean("error", openSubscriptionWallEvent.isHasServerError());
            application.startActivity(subscribedUserModule.buildIntent(bundle));
        } else {
            application.startActivity(subscriptionModule.buildIntent(new Bundle()));
        }
    }

    @Override
    public void showConfirmationScreen(final Bundle bundle) {
        // Subscribes the user to courses by the bundle's "normalized_title"; the callback receives
        // a response code and drives the rest of the chain.
        new AddSubscriptionForCoursesService(code -> {
            if (TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing")) {
                ApiService.startNursingSubscriptionConfigurationsAction(application);
            } else {
                ApiService.startSubscriptionConfigurationsAction(application);
            }
            final User user = application.getLoggedInUser();
            // Marks the user as having content when the courses were subscribed, and writes it to
            // Realm, so later reads of the stored user see the new state.
            if (code == ResponseStatusCode.CONTENT_ACCESSIBLE) {
                user.setHasActiveContent(true);
            }
            tracker.subscribeToQotD();
            // try-with-resources closes the Realm instance after the transaction, and
            // copyToRealmOrUpdate writes the user over any stored copy with the same primary key.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm -> bgRealm.copyToRealmOrUpdate(user));
            }

            // Switches the curriculum using "product_id" and "user_type_id" from the same bundle;
            // getInt yields 0 when the key is absent, and the service then receives "0".
            new SwitchCurriculumService(response -> {
            }, application).execute(bundle.getString("product_id"), String.valueOf(bundle.getInt("user_type_id")));
            application.startActivity(confirmationModule.buildIntent(bundle));
        }, application).execute(bundle.getString("normalized_title"));

    }

    @Override
    public void showRegistration() {
        application.startActivity(registrationModule.buildIntent(new Bundle()));
    }

    @Override
    public void showLogin() {
        // Built here rather than through a module; FLAG_ACTIVITY_NEW_TASK is required because the
        // activity is started from the application context rather than from an Activity.
        final Intent intent = new Intent(application, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * The two overloads lead to different screens: with a bundle to the free-trial-on-demand
     * module, without one to the unlock-content module.
     */
    @Override
    public void unlockContent(Bundle bundle) {
        application.startActivity(freeTrialOnDemandModule.buildIntent(bundle));
    }

    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        application.startActivity(bookPageModule.buildIntent());
    }

    @Override
    public void logout(boolean forcedLogout) {
        // Passes the forced flag to the logout screen under LogoutActivity.IS_FORCED_LOGOUT.
        Bundle bundle = new Bundle();
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, forcedLogout);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void showBookmarkList(Bundle bundle) {
        application.startActivity(bookmarkListModule.buildIntent(bundle));
    }

    @Override
    public void showSlider(Bundle bundle) {
        application.startActivity(videoSliderModule.buildIntent());
    }
}
