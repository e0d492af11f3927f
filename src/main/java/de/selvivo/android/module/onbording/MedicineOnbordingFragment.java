/*
 * Onboarding screen that shows the items of a registration flow in a list and leads to
 * RegisterActivity. When online, init either renders a flow passed in the arguments or asks
 * ApiService for one and shows a progress bar until a UserRegisterFlowEvent arrives on EventBus.
 * Other events advance the flow: a next-step event builds a new argument bundle and hands it to
 * the "medicalwl" mediator, a topic event opens registration, and a reconnection reruns init.
 * EventBus delivery happens only between onResume and onPause.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.OnbordingAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineOnbordingFragment extends BaseAppFragment {

    @BindView(R.id.title_topics)
    TextView titleTopics;
    @BindView(R.id.subtitle)
    TextView subtitle;


    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    @BindView(R.id.recycler_view)
    RecyclerView topicsGridView;
    @BindView(R.id.action_cta)
    Button actionButton;
    @BindView(R.id.heading_text)
    TextView headingText;

    @BindView(com.facebook.R.id.progress_bar)
    View progressBar;

    private View rootView;
    private UserRegisterFlow userRegisterFlow;
    /**
     * Argument key used both when reading this fragment's flow and when writing the bundle for the
     * next step, so the two stay in step.
     */
    private final String REG_FLOW = "reg_flow";
    /**
     * Taken from the arguments, defaulting to 0, and forwarded to RegisterActivity and to the next
     * onboarding step.
     */
    private int userTypeId;

    private OnbordingAdapter onbordingAdapter;
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    public MedicineOnbordingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView runs init, so application is set when
        // init checks connectivity.
        SelvivoApplication selvivoApplication = (SelvivoApplication) getActivity().getApplication();
        selvivoApplication.component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_medical_topics, container, false);
        // Views must be bound before init, which uses them right away.
        ButterKnife.bind(this, rootView);
        init();
        getActionBar().setTitle("");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with unregistration in onPause, so events are not
        // received while the fragment is paused but still started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offline it only shows the no-connection view; onConnectionChanged calls this again once the
     * network returns.
     */
    public void init() {
        if (application.isConnected()) {
            boolean isLoadUserRegFlow = false;
            noInternetConnectionView.setVisibility(View.GONE);
            // Without arguments isLoadUserRegFlow stays false, so the fragment takes the network
            // path.
            if (getArguments() != null) {
                isLoadUserRegFlow = getArguments().getBoolean("load_user_flow");
                userRegisterFlow = (UserRegisterFlow) getArguments().getSerializable(REG_FLOW);
                userTypeId = getArguments().getInt("user_type_id", 0);
            }
            if (isLoadUserRegFlow) {
                // A flow passed in the arguments goes through the same handler as a fetched one,
                // called directly because EventBus is not yet registered during onCreateView.
                onUserRegistrationFlowEvent(new UserRegisterFlowEvent(userRegisterFlow));
                titleTopics.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
            } else {
                // The progress bar is hidden again in onUserRegistrationFlowEvent when the
                // requested flow arrives.
                progressBar.setVisibility(View.VISIBLE);
                ApiService.startActionUserOnbording(getContext());
            }
            topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            // On the network path the adapter is still unset at this point on first run; the event
            // handler sets it once the flow arrives.
            topicsGridView.setAdapter(onbordingAdapter);
            // An empty product id is sent when the main button, rather than a topic, opens
            // registration.
            actionButton.setOnClickListener(view -> navigatoToRegistrationWall(""));
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRegistrationFlowEvent(UserRegisterFlowEvent userRegisterFlowEvent) {
        // The progress bar is hidden even for an event without a flow, in which case the heading
        // and list stay as they were.
        progressBar.setVisibility(View.GONE);
        if (userRegisterFlowEvent.getUserRegisterFlow() != null) {
            noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
            UserRegisterFlow userRegisterFlow = userRegisterFlowEvent.getUserRegisterFlow();
            headingText.setText(userRegisterFlowEvent.getUserRegisterFlow().getHeadingText());
            // The adapter is created once and afterwards only given new items, so later events
            // reuse the same adapter.
            if (onbordingAdapter == null)
                onbordingAdapter = new OnbordingAdapter(userRegisterFlow.getItems());
            else
                onbordingAdapter.setItems(userRegisterFlow.getItems());
            topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicsGridView.setAdapter(onbordingAdapter);
        }
    }

    private void navigatoToRegistrationWall(String topicId) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product_id", topicId);
        intent.putExtra("user_type_id", userTypeId);
        // Started from the host activity, so the result with REQUEST_REGISTRATION goes to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, MedicineTopicsActivity.REQUEST_REGISTRATION);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNextRegFlowStep(OpenNextRegFlowEventStep openNextRegFlowEventStep) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("load_user_flow", true);

        bundle.putSerializable(REG_FLOW, openNextRegFlowEventStep.getUserRegisterFlow());
        // For a flow of type "user_type" or "user_subtype" the flow's own id becomes the user
        // type, so a subtype flow with id 7 passes 7; any other type carries the current
        // userTypeId forward.
        bundle.putInt("user_type_id",
                !openNextRegFlowEventStep.getUserRegisterFlow().getType().equals("user_type")
                        && !openNextRegFlowEventStep.getUserRegisterFlow().getType().equals("user_subtype")
                        ? userTypeId : openNextRegFlowEventStep.getUserRegisterFlow().getId());
        mediator.showOnbording(bundle);
        // Unregistering right after handing off stops this fragment from reacting to further
        // events while the mediator shows the next step.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRegFlow(OpenRegistrationFlowEvent openRegistrationFlowEvent) {
        // The topic id is sent as a string in the "product_id" extra.
        navigatoToRegistrationWall(String.valueOf(openRegistrationFlowEvent.getTopicId()));
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent receiver) {
        // On reconnection init runs again, which can re-read the arguments or issue a new flow
        // request.
        if (receiver.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            init();
        } else
            noInternetConnectionView.setVisibility(View.VISIBLE);
    }
}
