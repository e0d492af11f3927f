/*
 * Routes navigation requests to their screens by having each view module build an Intent, which is
 * then started from the application object. Most methods map one request to one module, and some
 * add bundle arguments on the way. The dependencies arrive through field injection after the
 * no-argument constructor, so every method depends on that injection having finished.
 * showConfirmationScreen is the one asynchronous path: it runs AddCoursesService, saves the user
 * to Realm, and only then opens the confirmation screen. Three requests, including unlockContent
 * with a bundle, throw IllegalAccessError instead of navigating.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.viewmodules.ConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.CourseModule;
import de.selvivo.android.app.modules.viewmodules.HomeModule;
import de.selvivo.android.app.modules.viewmodules.LectureModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.OnbordingModule;
import de.selvivo.android.app.modules.viewmodules.PaymentModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import javax.inject.Inject;

public class DeAppMediator implements ModuleMediator {

    /**
     * All fields here are package-visible so the generated injector can assign them. They stay
     * null until the injector or factory fills them.
     */
    @Inject
    HomeModule homeModule;

    @Inject
    OnbordingModule onbordingModule;

    @Inject
    CourseModule coursesModel;

    @Inject
    LectureModule lectureModule;

    @Inject
    SettingsModule settingsModule;

    @Inject
    PaymentModule paymentModule;

    /**
     * The application object is the context for every startActivity call in this class, so no
     * method needs an activity reference.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    ConfirmationModule confirmationModule;

    @Inject
    UnlockContentModule unlockContentModule;

    @Inject
    LogoutModule logoutModule;

    @Inject
    SliderModule sliderModule;

    /**
     * The constructor is empty because Dagger supplies the dependencies through the fields after
     * construction, not through parameters.
     */
    @Inject
    public DeAppMediator() {

    }

    @Override
    public void showMainScreen() {
        application.startActivity(homeModule.buildIntent());
    }

    @Override
    public void showOnbording(Bundle bundle) {
        application.startActivity(onbordingModule.buildIntent(bundle));
    }

    @Override
    public void openCourse(Bundle bundle) {
        application.startActivity(coursesModel.buildIntent(bundle));
    }

    @Override
    public void openLecture(Bundle bundle) {
        application.startActivity(lectureModule.buildIntent(bundle));
    }

    @Override
    public void openSettings() {
        Bundle bundle = new Bundle();
        // openSettings and showFeedbackView both go through settingsModule with the key
        // "arg_fragment_intance". The value stored under that key is the only difference between
        // the two requests.
        bundle.putString("arg_fragment_intance", "settings");
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void showFeedbackView(Context context, String feedbackType) {
        Bundle bundle = new Bundle();
        // Whatever feedbackType string the caller passes is forwarded unchanged under the shared
        // key, with no check on its value.
        bundle.putString("arg_fragment_intance", feedbackType);
        application.startActivity(settingsModule.buildIntent(bundle));
    }

    @Override
    public void openPaymentWall(Bundle bundle)
    {
        application.startActivity(paymentModule.buildIntent(bundle));
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        // If the bundle has no "courses" list, the method returns without starting any screen or
        // service.
        if (bundle.getStringArrayList("courses") != null) {
            // The user is marked as having active content only when the service added the
            // courses; the confirmation screen of the new account opens either way.
            new AddCoursesService(status -> {
                // The logged-in user is read when the service calls back, not when the request is
                // made.
                User currentUser = application.getLoggedInUser();
                // Any status other than CONTENT_ACCESSIBLE leaves the active-content flag
                // unchanged.
                if (status == ResponseStatusCode.CONTENT_ACCESSIBLE) {
                    currentUser.setHasActiveContent(true);
                }
                // The try-with-resources block closes the Realm instance after the transaction, so
                // the instance from getDefaultInstance() is not kept open.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> realm.insertOrUpdate(currentUser));
                }
                // The confirmation screen starts only after the user has been saved, so that
                // screen reads the stored state.
                application.startActivity(confirmationModule.buildIntent());
            }, application).execute(bundle.getStringArrayList("courses"));
        }
    }

    @Override
    public void showRegistration() {
        Intent registerIntent = new Intent(application, RegisterActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // Context such as the application.
        registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(registerIntent);
    }

    @Override
    public void showLogin() {
        Intent openLoginIntent = new Intent(application, LoginActivity.class);
        // NEW_TASK is set here as in showRegistration, since both start from the same
        // application object.
        openLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(openLoginIntent);
    }

    @Override
    public void unlockContent(Bundle bundle) {
        // This overload always throws. Callers of this mediator have to use the no-argument
        // unlockContent() instead.
        throw new IllegalAccessError("Selvivo DE can not access Free trial on demand yet.");
    }

    @Override
    public void unlockContent() {
        application.startActivity(unlockContentModule.buildIntent());
    }

    @Override
    public void showBookmatcherBookPage() {
        // showBookmatcherBookPage always throws IllegalAccessError, just as showBookmarkList below
        // does.
        throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");
    }

    @Override
    public void logout(boolean isForced) {
        Bundle bundle = new Bundle();
        // The isForced value reaches the logout screen under LogoutActivity.IS_FORCED_LOGOUT. That
        // is the only argument in the bundle.
        bundle.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
        application.startActivity(logoutModule.buildIntent(bundle));
    }

    @Override
    public void showBookmarkList(Bundle bundle) {
        throw new IllegalAccessError("Selvivo regular app can not access Bookmatcher yet.");
    }

    @Override
    public void showSlider(Bundle bundle) {
        application.startActivity(sliderModule.buildIntent());
    }
}
