/*
 * Lists 27 screens, each tied to the fully qualified class name of an activity. The names are
 * plain strings, so moving or renaming one of those activities leaves a stale string here unless
 * it is edited by hand. The names span both the de.selvivo.android.module and the
 * de.selvivo.android.app.presentation packages.
 */
package de.selvivo.android.app.modules

/**
 * The screen each view module opens: moduleName is the activity's class name, which the modules
 * pass to Intent.setClassName.
 */
enum class ModuleIdentifier(val moduleName: String) {
    /**
     * Declaration order fixes ordinal() and the order of values(). Entries appended at the end
     * leave existing ordinals unchanged.
     */
    SLIDER("de.selvivo.android.module.authentication.SliderActivity"),
    /**
     * Unlike SLIDER, this slider lives in app.presentation.authentication, the package of the
     * VideoSlider fragments.
     */
    NURSING_SLIDER("de.selvivo.android.app.presentation.authentication.VideoSliderActivity"),
    LOGIN("de.selvivo.android.module.authentication.LoginActivity"),
    LOGOUT("de.selvivo.android.module.authentication.LogoutActivity"),
    SSO_LOGIN("de.selvivo.android.module.authentication.SSOLoginActivity"),
    REGISTRATION("de.selvivo.android.module.authentication.RegisterActivity"),
    CONFIRMATION("de.selvivo.android.module.authentication.ConfirmAccountActivity"),
    MEDICAL_CONFIRMATION("de.selvivo.android.module.authentication.MedicalConfirmAccountActivity"),
    ONBORDING("de.selvivo.android.module.onbording.TopicsActivity"),
    MEDICINE_ONBORDING("de.selvivo.android.module.onbording.MedicineTopicsActivity"),
    HOME("de.selvivo.android.module.home.HomeMedActivity"),
    USER_CONTENTS_DISCOVERY("de.selvivo.android.module.usercontents.HomeActivity"),
    COURSE("de.selvivo.android.module.course.CourseDeciderActivity"),
    MEDICAL_COURSE_LEVEL("de.selvivo.android.module.medicalcourse.CourseActivity"),
    LECTURE("de.selvivo.android.module.lecture.LectureActivity"),
    MEDICAL_LECTURE("de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity"),
    SETTINGS("de.selvivo.android.module.settings.SettingsContainerActivity"),
    PAYMENT("de.selvivo.android.module.payment.PaymentActivity"),
    /**
     * Both subscription screens point into app.presentation.billing rather than module.payment,
     * where PAYMENT and SUBSCRIBED_USER live.
     */
    SUBSCRIPTION("de.selvivo.android.app.presentation.billing.SubscriptionActivity"),
    NURSING_SUBSCRIPTION("de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity"),
    SUBSCRIBED_USER("de.selvivo.android.module.payment.SubscribedUserActivity"),
    UNLOCK_CONTENT("de.selvivo.android.module.search.UnlockContentActivity"),
    FREE_TRIAL_ON_DEMAND("de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity"),
    BOOKLIST("de.selvivo.android.module.bookmatcher.BookListActivity"),
    BOOKPAGE("de.selvivo.android.module.bookmatcher.EnterBookPageActivity"),
    BOOKMARKLIST("de.selvivo.android.module.bookmarks.BookmarkListActivity"),
    HEYFLOW("de.selvivo.android.app.presentation.heyflow.HeyFlowActivity")
}
