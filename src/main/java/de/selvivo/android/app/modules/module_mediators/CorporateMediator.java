/*
 * Routes navigation requests for the corporate setup to screens built by injected view modules,
 * started from the application object. Its one asynchronous path is showMainScreen. When online,
 * it subscribes itself to the default EventBus, starts the user trial API action, and opens the
 * home screen only once a UserActiveMedicineSubscriptionEvent arrives, then unsubscribes. When
 * offline, it opens home at once. Flows this setup lacks throw IllegalAccessError, and all fields
 * come from field injection after the empty constructor.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.LoginModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CorporateMediator implements ModuleMediator {

    @Inject
    SelvivoApplication application;

    @Inject
    SingleHomeModule singleHomeModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    MedicalCourseLevelModule medicalCourseModule;

    @Inject
    MedicalLectureModule medicalLectureModule;

    @Inject
    BookmarkListModule bookmarkListModule;

    @Inject
    LoginModule loginModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    SliderModule sliderModule;

    @Inject
    AppSharedPreferences appSharedPreferences;


    @Inject
    public CorporateMediator() {
    }


    @Override
    public void showMainScreen() {
        appSharedPreferences.writePreference("check_offline", true);
        if (application.isConnected()) {
            // greenrobot EventBus throws if an already registered subscriber registers again. This
            // check lets repeated showMainScreen calls made before the event arrives keep a single
            // subscription.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The home screen is not started here; it opens only from
            // onUserActiveMedicineSubscriptionEvent, so if that event is never posted, no home
            // screen opens.
            ApiService.startActionUserTrial(application);
        } else {
            // When offline, the API call and the subscription are skipped and home opens directly.
            application.startActivity(singleHomeModule.buildIntent());
        }
    }

    /**
     * Receives the event only while showMainScreen has registered this object. The event's content
     * is not read, so any such event opens home.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        application.startActivity(singleHomeModule.buildIntent());
        // Unregisters after the first event, so later events of this type no longer start home.
        // The check skips unregister when this object is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void showOnbording(Bundle extras) {
        throw new IllegalAccessError("Corporate has no Onbording.");
    }


    @Override
    public void openCourse(Bundle extras) {
        application.startActivity(medicalCourseModule.buildIntent(extras));
    }


    @Override
    public void openLecture(Bundle extras) {
        application.startActivity(medicalLectureModule.buildIntent(extras));
    }


    @Override
    public void openSettings() {
        Bundle extras = new Bundle();
        extras.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(extras));
    }


    @Override
    public void showFeedbackView(Context context, String feedbackType) {
        Bundle extras = new Bundle();
        // Ignores context and feedbackType and opens the settings screen with "feedback_b2b" under
        // the same key that openSettings uses with "settings".
        extras.putString("arg_fragment_intance", "feedback_b2b");
        application.startActivity(settingsModule.buildIntent(extras));
    }


    @Override
    public void openPaymentWall(Bundle extras) {
        throw new IllegalAccessError("Corporate has no Payments.");
    }

    @Override
    public void showConfirmationScreen(final Bundle extras) {

        throw new IllegalAccessError("Corporate has no Confirmation Screen.");
    }


    @Override
    public void showRegistration() {
        throw new IllegalAccessError("Corporate has no Registration.");
    }

    @Override
    public void showLogin() {
        // Unlike B2BMediator, login goes through the injected LoginModule instead of naming an
        // activity class.
        application.startActivity(loginModule.buildIntent());
    }


    @Override
    public void unlockContent(Bundle extras) {
        throw new IllegalAccessError("Corporate has no Payments.");
    }


    @Override
    public void unlockContent() {
        throw new IllegalAccessError("Corporate has no Payments.");
    }

    @Override
    public void showBookmatcherBookPage() {
        throw new IllegalAccessError("Corporate has no Bookmatcher.");
    }

    @Override
    public void logout(boolean isForceLogout) {
        Bundle extras = new Bundle();
        // Same forced-logout handoff as B2BMediator: the flag is stored under
        // LogoutActivity.IS_FORCED_LOGOUT.
        extras.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForceLogout);
        application.startActivity(logoutModule.buildIntent(extras));
    }

    @Override
    public void showBookmarkList(Bundle extras) {
        // Unlike B2BMediator, bookmarks are supported here, and the caller's extras pass through
        // to the bookmark list module.
        application.startActivity(bookmarkListModule.buildIntent(extras));
    }

    @Override
    public void showSlider(Bundle extras) {
        // The extras are ignored here as well; the slider intent is built without them.
        application.startActivity(sliderModule.buildIntent());
    }

}
