/*
 * Reads the dynamic link that started or resumed a BottomTabBaseActivity and sends the user to the
 * matching screen. checkForDynamicLinks passes the activity's intent to FirebaseDynamicLinks. On
 * success it turns the link into a string, takes its last path segment with getLastBitFromUrl, and
 * runs a chain of independent substring tests to pick actions. Each action calls the given
 * ModuleMediator, switches the activity's bottom tab, or starts an activity. The isSubscribed flag
 * gates the pricing and bookmarks routes, and a failed lookup does nothing.
 */
package de.selvivo.android.module.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.BookmatcherActivity;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;
import de.selvivo.android.ui.BottomTabBaseActivity;

import javax.inject.Inject;

/**
 * Helper class for handling dynamic links.
 */
public class DynamicLinksHelper {

    /**
     * Dagger builds the helper through this empty constructor, and the helper keeps no state, so
     * any instance behaves the same.
     */
    @Inject
    DynamicLinksHelper() {}

    public static String getLastBitFromUrl(final String url) {
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    /**
     * Checks for a pending dynamic link and opens the corresponding view.
     *
     * @param activity        the {@link BottomTabBaseActivity} where the links are handled.
     * @param moduleMediator  {@link ModuleMediator}
     * @param isSubscribed    {@code true} if the user is subscribed.
     */
    public void checkForDynamicLinks(BottomTabBaseActivity activity, ModuleMediator moduleMediator,
            boolean isSubscribed) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(activity.getIntent())
                .addOnSuccessListener(activity, pendingDynamicLinkData -> {
                    Uri deepLink = null;
                    // The result is null when no link is pending, and then none of the routing
                    // below runs.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                    }

                    if (deepLink != null) {
                        String urlPath = deepLink.toString();
                        String pathBit = getLastBitFromUrl(urlPath);

                        // These tests are separate ifs that match anywhere in the full link, query
                        // included, so one link can trigger several actions. For example,
                        // /course/x/lecture/y opens both a course and a lecture.
                        if (urlPath.contains("/pricing")) {
                            // A subscribed user who follows a pricing link gets no action from
                            // this branch.
                            if (!isSubscribed) {
                                moduleMediator.openPaymentWall(new Bundle());
                            }
                        }

                        if (urlPath.contains("/course/")) {
                            Bundle data = new Bundle();
                            // The course id is the last path segment exactly as extracted.
                            data.putString("arg_course_uid", pathBit);
                            moduleMediator.openCourse(data);
                        }

                        if (urlPath.contains("/lecture/")) {
                            Bundle data = new Bundle();
                            // Lecture ids get an l_ prefix, so /lecture/42 becomes l_42, while
                            // course ids above are passed without a prefix.
                            data.putString("arg_lecture_uid", String.format("l_%s", pathBit));
                            moduleMediator.openLecture(data);
                        }

                        if (urlPath.contains("/assignments")) {
                                // The tab routes only switch the bottom tab of the hosting
                                // activity, using tab constants from HomeMedActivity.
                                activity.selectItem(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
                        }

                        if (urlPath.contains("/curriculum")) {
                            activity.selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
                        }

                        if (urlPath.contains("/qbank")) {
                            activity.selectItem(HomeMedActivity.BOTTOM_TAB_QBANK);
                        }

                        if (urlPath.contains("/bookmatcher")) {
                            activity.startActivity(new Intent(activity, BookmatcherActivity.class));
                        }

                        if (urlPath.contains("/learning-path")) {
                            activity.startActivity(new Intent(activity, ExamPreparationActivity.class));
                        }

                        if (urlPath.contains("/spaced-repetition-overview")) {
                            activity.startActivity(new Intent(activity, SpacedRepetitionActivity.class));
                        }

                        if (urlPath.contains("/bookmarks")) {
                            // Non-subscribers get the unlock flow with view state 0 instead of the
                            // bookmarks screen.
                            if (!isSubscribed) {
                                Bundle args = new Bundle();
                                args.putInt("free_trial_on_demand_view_state", 0);
                                moduleMediator.unlockContent(args);
                            } else {
                                activity.startActivity(new Intent(activity, BookmarksActivity.class));
                            }
                        }

                        if (urlPath.contains("/question")) {
                            // The URL is read from the static HomeCardsAdapter.qotd, so that field
                            // must hold a value by the time the link is handled.
                            activity.startActivity( QOTDWebviewActivity.createIntent(activity, HomeCardsAdapter.qotd.getUrl()) );
                        }

                        // This log runs only when a link was present.
                        Log.d("http", "onSuccess: "+ deepLink);
                    }

                }).addOnFailureListener(e -> {});
    }
}
