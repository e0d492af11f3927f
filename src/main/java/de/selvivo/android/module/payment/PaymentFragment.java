/*
 * Shows one course's shop page: title, blurred cover, rating, a price button and a call-to-action
 * button above a pager with a details tab and, off the purchase wall, a content tab. The course
 * comes from Realm by the uid in the arguments, or from a stub built from the argument titles, and
 * is reloaded when a service reports CONTENT_ACCESSIBLE to onRequestCompleted, which then rebuilds
 * the views. Purchases use the inherited billing flow with getSkus and onPurchaseButtonClick.
 * Enrollment runs through setCourseTo, which saves the relation and finishes the activity.
 */
package de.selvivo.android.module.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.module.course.callbacks.IAnimationCallBacks;
import de.selvivo.android.module.course.callbacks.ICourseOperationCallBacks;
import de.selvivo.android.module.course.callbacks.ISwipeRefreshCallbacks;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.ICtaFlow;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.INetworkConnectionDelegate;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Named;

public class PaymentFragment extends SubscriptionFragment implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener, CommunicationService<Course>,
        ISwipeRefreshCallbacks, IAnimationCallBacks, ICtaFlow, INetworkConnectionDelegate,
        ICourseOperationCallBacks {

    private static final String LOG_TAG = "PaymentFragment";

    @BindView(R.id.viewpager)
    ViewPager tabsViewPager;

    @BindView(android.R.id.tabhost)
    TabHost tabHostView;

    /**
     * Not bound by ButterKnife: onCreateView looks it up in the hosting activity's layout, so it
     * stays null if that layout has no R.id.image.
     */
    ImageView imageView;

    @BindView(R.id.title)
    TextView courseTitleView;

    @BindView(R.id.action_buy)
    Button coursePriceButton;

    @BindView(R.id.action_cta)
    Button ctaButton;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private View rootView;

    private Course course;

    /**
     * Both child fragments are created once per PaymentFragment and reused whenever intiViewPager
     * rebuilds the adapter. Their argument bundles are rewritten in place rather than replaced.
     */
    CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();

    private DiscoverCourseContentFragment discoverCourseContentFragment = new DiscoverCourseContentFragment();

    /**
     * Read from the "is_purchase_wall" argument in init. When true, only the details tab exists,
     * the tab strip and price button are hidden, and the cta button buys directly.
     */
    private boolean isPurchaseWall;

    private FragmentStateTabsPagerAdapter pagerAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_course_shop, container, false);
        ButterKnife.bind(this, rootView);

        imageView = (ImageView) getActivity().findViewById(R.id.image);

        initNoInternetConnectionScreen(rootView, this);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        init();
        super.onViewCreated(view, savedInstanceState);
        // On the purchase wall, the inherited onBillingSetupFinished is called right away. Other
        // pages call it only from the CONTENT_ACCESSIBLE branch of onRequestCompleted, after
        // course content has loaded.
        if (isPurchaseWall) onBillingSetupFinished(true);
    }

    /**
     * {@inheritDoc}<br>
     * {@inheritDoc}
     */
    @Override
    public ArrayList<String> getSkus() {
        ArrayList<String> products = new ArrayList<>();
        // Only one SKU is returned: the product id in lower case. This is the same form
        // onPurchaseButtonClick passes to launchPurchaseFlowFor and setSelectedPlan.
        products.add(course.getProductId().toLowerCase());

        return products;
    }

    /**
     * {@inheritDoc} <br>
     * {@inheritDoc}
     */
    @Override
    public void showServerPurchaseVerificationFailedMessage(String sku, String orderId) {

        // The resource string is filled with the course title first and the price second.
        // Locale.US keeps the formatting independent of the device locale.
        String filledContentMessage = String.format(
                Locale.US, getString(R.string.dialog_bought_content_backend_failed),
                course.getTitle(),
                course.getPrice());


        String mesageTitle = getString(R.string.dialog_title_bought_content_backend_failed);

        // The dialog cannot be cancelled, so the user has to choose either retry, which calls
        // retryPurchase with the same sku, or close, which does nothing.
        new AlertDialog.Builder(getActivity())
                .setTitle(mesageTitle)
                .setMessage(filledContentMessage).setCancelable(false)
                .setPositiveButton(R.string.button_bought_content_backend_recall,
                        (dialog, which) -> retryPurchase(sku))
                .setNegativeButton(R.string.button_close, (dialog, which) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getActionBar().setTitle("");
    }

    /**
     * Initialises required views
     */
    @Override
    public void init() {
        // All three keys default to empty strings. The titles are used only to build a placeholder
        // Course when Realm has no record for the uid, so the header still shows a title before
        // content loads.
        String result = getArguments().getString("arg_course_uid", "");
        String normalizedTitle = getArguments().getString("normalized_title", "");
        String title = getArguments().getString("title", "");

        course = Course.getCourse(Realm.getDefaultInstance(), result);
        if (course == null) {
            course = new Course();
            course.setUId(result);
            course.setNormalizedTitle(normalizedTitle);
            course.setTitle(title);
        }

        // A missing key reads as false, which gives the normal two-tab shop page.
        isPurchaseWall = getArguments().getBoolean("is_purchase_wall");

        String upcomingCoursesText = getString(R.string.tab_course_details);
        String courseContentText = getString(R.string.tab_course_content);

        courseTitleView.setText(course.getTitle());
        // The cover image loads asynchronously into the activity's image view, and only when the
        // course has an image URL.
        if (course.getImageURL() != null) initializeImageLoader(course.getImageURL());

        updateCourseRating();
        showBuyButton();
        initializeCtaButton();

        PagerUtils pagerUtils = new PagerUtils();

        // The purchase wall hides the tab strip and passes only the details title. This matches
        // intiViewPager, which then adds only the details fragment.
        if (isPurchaseWall) {

            rootView.findViewById(android.R.id.tabs).setVisibility(View.GONE);
            List<String> tabTitles = new ArrayList<>();
            tabTitles.add(upcomingCoursesText);
            pagerUtils.initialiseHomeTabHost(getActivity(),
                    tabHostView, R.layout.tab_indicator_holo, null, tabTitles);

        } else {
            List<String> tabTitles = new ArrayList<>();
            tabTitles.add(upcomingCoursesText);
            tabTitles.add(courseContentText);
            pagerUtils.initialiseHomeTabHost(getActivity(),
                    tabHostView, R.layout.tab_indicator_holo, null, tabTitles);
        }

        // Must run after isPurchaseWall is set, because that flag decides the number of pages and
        // goes into the details fragment's arguments.
        intiViewPager(course);
        setupActionBar();
    }

    private void initializeImageLoader(final String coverImageUrl) {
        BlurredImageViewAsyncTask blurredImageViewAsyncTask = new BlurredImageViewAsyncTask(getActivity(), imageView);
        blurredImageViewAsyncTask.execute(coverImageUrl);
    }

    /**
     * Initializes the cta button. On the purchase wall it offers buying the course for its price;
     * otherwise, for a course that is not owned yet, it offers buying, taking a free course or
     * testing the course, and it is hidden for owned courses.
     */
    private void initializeCtaButton() {

        if (isPurchaseWall) {
            // With a normalized price P, the button reads "<action_buy_course_for_price> P €".
            // Clicking it goes straight to onPurchaseButtonClick.
            ctaButton.setText(String.format(Locale.US, "%s %s €", getString(R.string.action_buy_course_for_price), course.getNormalizedPrice()));
            ctaButton.setOnClickListener(this::onPurchaseButtonClick);
        } else {
            // For a course that is not owned, the button shows only if the course has content or
            // is a package. A package, or a course without free contents, gets buyCourse.
            // Otherwise a null price gets takeFreeCourse (OWNED), and a set price gets
            // startTestingCourse (TRIAL).
            if (!course.isOwned()) {
                ctaButton.setVisibility(course.hasContent() || course.isPackage() ? View.VISIBLE : View.GONE);

                if (course.isPackage() || !course.hasFreeContents(course)) {
                    buyCourse();
                } else {
                    if (course.getPrice() == null) {
                        takeFreeCourse();
                    } else startTestingCourse();
                }
            } else {
                ctaButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void buyCourse() {
        // These ICtaFlow methods read strings through the activity, so they do nothing if the
        // fragment is detached or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        ctaButton.setText(getActivity().getString(R.string.action_buy_course));
        ctaButton.setOnClickListener(view -> openPurchaseDialog());
    }

    @Override
    public void takeFreeCourse() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        ctaButton.setText(getActivity().getString(R.string.action_take_free_course));
        ctaButton.setOnClickListener(view -> setCourseTo(course, RelationState.OWNED));
    }

    @Override
    public void startTestingCourse() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        ctaButton.setText(getActivity().getString(R.string.action_test_course));
        ctaButton.setOnClickListener(view -> setCourseTo(course, RelationState.TRIAL));
    }

    @Override
    public void startCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * The bundle carries "open_course" true, which is the flag openDeciderContainer reads from a
     * fragment's own arguments to decide whether to open the course after enrollment.
     */
    void openPurchaseDialog() {
        Bundle arguments = new Bundle();
        arguments.putString("arg_course_uid", course.getUId());
        arguments.putString("normalized_title", course.getNormalizedTitle());
        arguments.putBoolean("open_course", true);
        moduleMediator.openPaymentWall(arguments);
    }

    private void setCourseTo(final Course selectedCourse, final RelationState state) {
        // The refresh spinner starts here and is stopped as the callback's first step, whatever
        // code comes back.
        startSwipeRefreshing(rootView);

        List<String> courses = new ArrayList<>();
        courses.add(selectedCourse.getUId());

        AddCoursesService addCoursesService = new AddCoursesService(code -> {
            stopSwipeRefreshing(rootView);
            switch (code) {
                // On this code the user sees a toast, and the course relation is queried again.
                // That result returns to onRequestCompleted because this fragment is the callback.
                case NO_CONTENT_ACCESSIBLE:
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        uiMessagesHandler.showToastMessage(
                                getActivity(), getString(R.string.message_server_not_accessible));
                        new GetCourseRelationService(this, getActivity())
                                .execute(this.course.getUId());
                    }
                    return;

                case CONTENT_ACCESSIBLE:
                    if (getActivity() != null) {
                        uiMessagesHandler.showCustomToastMessageFor(
                                getActivity(), getString(R.string.message_course_added_to_pa), R.drawable.ic_done_24px);
                    }

                    // Saving the relation and leaving the screen wait 1000 ms, so the success
                    // toast stays visible. The Realm update happens even if the activity has gone
                    // by then; only the navigation is skipped.
                    new Handler().postDelayed(() -> {
                        updateCourseRelation(selectedCourse, state);
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        openDeciderContainer(selectedCourse);
                    }, 1000);

                    // Refreshes active content with no callback, so its result is not observed
                    // here.
                    new ActiveContentService(null, getActivity()).execute();
                    break;
                // Codes other than these three only stop the spinner.
                case SERVER_INTERNAL_ERROR:
                    if (getActivity() != null) {
                        uiMessagesHandler.showToastMessage(
                                getActivity(), getString(R.string.message_app_server_blocker));
                    }
                    break;
            }
        }, getActivity());

        addCoursesService.execute(courses);
    }

    @Override
    public void showSuccessfulPaymentNotification() {
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_successfull_payment));
        // After a confirmed payment the course is enrolled as OWNED through the same flow as a
        // free course.
        setCourseTo(course, RelationState.OWNED);
    }

    private void openDeciderContainer(Course selectedCourse) {
        // When "open_course" is set, the mediator opens the course with its uid and both titles.
        // The hosting activity is finished either way, so callers must make sure getActivity() is
        // not null.
        if (getArguments().getBoolean("open_course")) {
            Bundle arguments = new Bundle();
            arguments.putString("arg_course_uid", selectedCourse.getUId());
            arguments.putString("title", selectedCourse.getTitle());
            arguments.putString("normalized_title", selectedCourse.getNormalizedTitle());
            moduleMediator.openCourse(arguments);
        }

        getActivity().finish();
    }

    private void updateCourseRelation(Course selectedCourse, RelationState state) {
        // Both changes are made in one transaction, on a Realm instance that the try block closes
        // afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                selectedCourse.setInAccessibleArea(true);
                selectedCourse.getRelation().saveRelation(state);
            });
        }
    }

    /**
     * Called when pull down is detected
     */
    @Override
    public void onRefresh() {
        // A pull-down reloads the course content and, off the purchase wall, the course relation.
        // Both results arrive in onRequestCompleted.
        super.onRefresh();
        startSwipeRefreshing(rootView);
        callCourseAPI(course.getNormalizedTitle());
    }

    private void callCourseAPI(final String result) {
        Log.d(LOG_TAG, "Call API");

        // The %s in the path is filled with the normalized title passed to execute.
        CoursesContentService contentService = new CoursesContentService(this,
                getActivity(), "course/content/%s.json?is_discovery=1");
        contentService.execute(result);

        if (!isPurchaseWall) {
            GetCourseRelationService relationService = new GetCourseRelationService(this, getActivity());
            relationService.execute(course.getUId());
        }
    }

    private void intiViewPager(final Course course) {
        if (getActivity() == null) {
            return;
        }

        // The call syncs the pager to the tab host and recolours the tabs. The pager's current
        // item is then read and restored after setAdapter, so a rebuild from onRequestCompleted
        // keeps the selected tab.
        onTabChanged(null);
        int position = tabsViewPager.getCurrentItem();

        if (discoverCourseContentFragment.getArguments() == null) {
            //Initialises fragment's arguments if they are already not setup
            Bundle arguments = new Bundle();
            arguments.putString("arg_course_uid", course.getUId());
            arguments.putString("normalized_title", course.getNormalizedTitle());
            discoverCourseContentFragment.setArguments(arguments);
        } else {
            //Updates fragment's arguments if there are already setup
            Bundle arguments = discoverCourseContentFragment.getArguments();
            arguments.putString("arg_course_uid", course.getUId());
            arguments.putString("normalized_title", course.getNormalizedTitle());
            discoverCourseContentFragment.setArguments(arguments);
        }

        if (courseDetailsFragment.getArguments() == null) {
            //Initialises fragment's arguments if they are already not setup
            Bundle arguments = new Bundle();
            arguments.putString("arg_course_uid", course.getUId());
            arguments.putString("normalized_title", course.getNormalizedTitle());
            arguments.putBoolean("is_purchase_wall", isPurchaseWall);
            courseDetailsFragment.setArguments(arguments);
        } else {
            //Updates fragment's arguments if there are already setup
            Bundle arguments = courseDetailsFragment.getArguments();
            arguments.putString("arg_course_uid", course.getUId());
            arguments.putString("normalized_title", course.getNormalizedTitle());
            arguments.putBoolean("is_purchase_wall", isPurchaseWall);
            courseDetailsFragment.setArguments(arguments);
        }

        List<Fragment> fragments = new Vector<>();
        fragments.add(courseDetailsFragment);
        if (!isPurchaseWall) {
            fragments.add(discoverCourseContentFragment);
        }

        pagerAdapter = new FragmentStateTabsPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        tabsViewPager.setOffscreenPageLimit(2);
        tabsViewPager.setAdapter(pagerAdapter);
        tabsViewPager.setCurrentItem(position);
        tabsViewPager.addOnPageChangeListener(this);
        tabHostView.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(final String tabId) {
        // The tab index is used directly as the pager page index.
        int i = tabHostView.getCurrentTab();
        tabsViewPager.setCurrentItem(i);

        TabWidget tabWidget = tabHostView.getTabWidget();

        if (tabWidget != null) {
            for (int j = 0; j < tabWidget.getTabCount(); j++) {
                // All tabs are tinted raccoon_300 first, then the current tab is tinted with the
                // application colour, so exactly one tab is highlighted.
                tabWidget.getChildAt(j).getBackground().setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(getContext(), R.color.raccoon_300), BlendModeCompat.SRC_IN));
            }

            tabWidget.getChildAt(tabHostView.getCurrentTab()).getBackground().setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(getContext(), R.color.application), BlendModeCompat.SRC_IN));

        }
    }

    @Override
    public void onPageSelected(final int position) {
        // This is the reverse sync. setCurrentTab triggers onTabChanged, which sets the pager to
        // the same page.
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(
            final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onRequestCompleted(final Course resultData) {
        stopSwipeRefreshing(rootView);

        // The spinner is stopped even when the result is null or the fragment is detached.
        if (resultData == null || getActivity() == null) return;

        switch (resultData.getRequestStatusCode()) {
            case NO_CONTENT_ACCESSIBLE:
                showConnectionView();
                Toast.makeText(getActivity(), getActivity()
                        .getString(R.string.message_search_no_acssesible_course), Toast.LENGTH_LONG)
                        .show();
                break;
            case NO_SERVER_RESPONSE:
                showConnectionView();
                break;

            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                showConnectionView();
                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_app_server_blocker));
                break;

            case CONTENT_ACCESSIBLE:
                // The network state view is updated and Realm is refreshed so the reread course
                // reflects what the service stored. Then the setup steps from init run again. The
                // pager arguments come from resultData, not from the reread course.
                showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
                Realm.getDefaultInstance().refresh();

                course = Course.getCourse(Realm.getDefaultInstance(), course.getUId());
                updateCourseRating();
                onBillingSetupFinished(true);
                showBuyButton();
                intiViewPager(resultData);
                initializeCtaButton();

                setupActionBar();
                break;

            case CONTENT_UPDATED:
                // An accessible updated course is saved as OWNED and the screen closes, opening
                // the course if "open_course" was set.
                if (resultData.isAccessible()) {
                    updateCourseRelation(course, RelationState.OWNED);
                    openDeciderContainer(course);
                }
                break;

            default:
                break;
        }
    }

    private void showConnectionView() {
        // The no-connection view is shown only when no description has been loaded, so a course
        // already on screen stays visible after a network error.
        if (course == null || course.getDescription() == null) {
            showNetworkConnectionStateView(
                    rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
        }
    }

    private void updateCourseRating() {
        // The rating is shown only if the course has a review and the layout has both views. For
        // example, a count of 12 displays as "( 12 )".
        if (course.getReview() != null) {
            RatingBar ratingBarView = (RatingBar) rootView.findViewById(R.id.rating_bar);
            TextView ratingsCountView = (TextView) rootView.findViewById(R.id.rating_bar_count);

            if (ratingBarView != null && ratingsCountView != null) {
                ratingBarView.setRating(course.getReview().getRating());
                ratingsCountView.setText(String.format(Locale.US, "( %d )",
                        course.getReview().getCount()));
            }
        }
    }

    private void showBuyButton() {
        String price = course.getNormalizedPrice();

        // The price button appears only for a priced course that is not owned, off the purchase
        // wall, and when subscription mode is off. In every other case it is hidden.
        if (price != null && !course.isOwned()
                && !isPurchaseWall && !WSConfig.isInSubscriptionMode()) {
            coursePriceButton.setVisibility(View.VISIBLE);
            coursePriceButton.setText((price == null ? "0" : price) + " €");
            coursePriceButton.setOnClickListener(this::onPurchaseButtonClick);
        } else {
            coursePriceButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks to determine the purchase way of clicked {@code Course}.
     * <p>
     * If {@code Course} can be purchased using in-app billing, launches the purchase flow for its product.
     * <p>
     * Otherwise shows a dialog that allows to open the web page with this
     * {@code Course} purchase page
     */
    public void onPurchaseButtonClick(final View view) {

        // With in-app billing enabled, the purchase flow starts and the same lowercased product id
        // is recorded as the selected plan.
        if (course.isInAppPurchaseEnabled()) {
            launchPurchaseFlowFor(course.getProductId().toLowerCase());
            setSelectedPlan(course.getProductId().toLowerCase());
        } else {
            getActivity().runOnUiThread(() -> {
                // Inside the posted runnable the activity state is checked again, because the
                // fragment may have detached before the runnable runs.
                if (getActivity() == null || getActivity().isFinishing()) return;

                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.information_buy_course_in_web_title))
                        .setMessage(R.string.information_buy_course_in_web_text)
                        .setPositiveButton(
                                R.string.button_buy_course_on_web_site,
                                (dialog, which) -> {
                                    // The purchase page URL comes from WSConfig for the normalized
                                    // title and is opened with an ACTION_VIEW intent, usually in a
                                    // browser.
                                    String url = WSConfig.getUriToLockCourse(getActivity(),
                                            course.getNormalizedTitle());

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    getActivity().startActivity(i);
                                })
                        .setNegativeButton(R.string.button_close, (dialog, which) -> {
                        })

                        .show();
            });
        }
    }

    @Override
    public void onPullDown() {
        onRefresh();
    }

    @Override
    public void shakeButton() {

        // Plays the shake animation on the cta button to draw attention to it.
        Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        ctaButton.startAnimation(shakeAnimation);
    }

    /**
     * Opens {@link DiscoverModalActivity} with the "description" fragment.
     */
    @Override
    public void openDescription() {

        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "description");
        intent.putExtra("arg_description", course.getDescription());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }

    /**
     * Opens {@link DiscoverModalActivity} with the "reviews" fragment.
     */
    @Override
    public void openReviews() {

        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "reviews");
        intent.putExtra("arg_course_uid", course.getUId());
        // Reads the review's total, so the course must have a review when this is called.
        intent.putExtra("total_reviews", course.getReview().getTotal());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        intent.putExtra("image_url", course.getImageURL());
        startActivity(intent);
    }

    @Override
    public void addOnClickListeners() {

    }

    @Override
    public void displayProducts() {

    }

}
