/*
 * Dagger module that wires the app's object graph. It provides Android system services, Firebase
 * analytics, a Volley RequestQueue and the repositories built on that queue, plus fresh helper
 * objects such as lists, fragments, an Intent and a Bundle. Every provider takes its context from
 * the one SelvivoApplication passed to the constructor. Methods marked @Singleton give one
 * instance per scoped component, and the others build a new object on each injection. The
 * RequestQueue is the shared dependency: the assignment, notes, patient-notes and notifications
 * repositories all take it as a parameter, so it is created before any of them.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.billing.BillingRepository;
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.lobby.AssignmentRepository;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.notes.NotesRepository;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsRepository;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesRepository;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.service.provider.SiCookieStore2;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.PagerUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * This is the only state in the module. A null app would make each provider that dereferences
     * it throw, and provideApplication would pass null on to its factory's null check.
     */
    private SelvivoApplication app;

    public AppModule(SelvivoApplication app) {
        this.app = app;
    }

    @Provides
    public SelvivoApplication provideApplication() {
        return app;
    }

    @Provides
    public Context provideContext() {
        return app.getApplicationContext();
    }

    @Provides
    public LocationManager provideLocationManager() {
        // getSystemService can return null when a service is absent, and the factory's null check
        // then turns that into a NullPointerException at injection.
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    public ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    public DownloadManager provideDownloadService() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(app.getApplicationContext());
    }

    @Provides
    public ChartManager provideChartManager(){
        // This provider is unscoped, so each injection gets its own ChartManager built around the
        // application object.
        return new ChartManager(app);
    }

    @Provides
    public Intent provideIntent(){
        // A new empty Intent per injection keeps callers from sharing extras, and the Bundle below
        // follows the same rule.
        return new Intent();
    }

    @Provides
    public Bundle provideBundle(){
        return  new Bundle();
    }

    @Provides
    @Inject
    SharedPreferences provideSharedPreferences() {
        // Reads the app's default preferences file, calling PreferenceManager again on each
        // injection.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }


    @Provides
    public ConfirmAccountFragment provideConfirmAccountFragment(){
        return new ConfirmAccountFragment();
    }

    @Provides
    public MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment(){
        return new MedicalConfirmAccountFragment();
    }

    @Provides
    public List<String> provideArrayList(){
        return new ArrayList<String>();
    }

    @Provides
    public List<Integer> provideArrayIntegerList(){
        return new ArrayList<Integer>();
    }

    @Provides
    public List<Fragment> provideListFragment(){
        // Vector rather than ArrayList, so the fragment list comes with synchronized methods.
        return new Vector<Fragment>();
    }

    @Provides
    public PagerUtils providePagerUtils(){
        return new PagerUtils();
    }

    @Singleton
    @Provides
    public RequestQueue provideApiService() {
        // The cookie store becomes the process-wide default before the queue exists, so java.net
        // connections opened after this call use it. ACCEPT_ALL keeps every cookie a server sets.
        SiCookieStore2 cookieStore2 = new SiCookieStore2(SelvivoApplication.getInstance());
        CookieHandler.setDefault(new CookieManager(cookieStore2, CookiePolicy.ACCEPT_ALL));

        return  Volley.newRequestQueue(app);
    }


    @Singleton
    @Provides
    public AssignmentDataSource provideAssignmentRepository(RequestQueue apiService) {
        // Each repository gets the RequestQueue the component resolves, so with the @Singleton
        // queue they all share one queue and one cookie store.
        return new AssignmentRepository(apiService);
    }

    @Singleton
    @Provides
    public BillingDataSource provideBillingRepository() {
        return new BillingRepository();
    }

    @Singleton
    @Provides
    public PatientNotesDataSource providePatientNotesRepository(RequestQueue apiService) {
        return new PatientNotesRepository(apiService);
    }

    @Singleton
    @Provides
    public NotesDataSource provideNotesRepository(RequestQueue apiService) {
        return new NotesRepository(apiService);
    }

    @Singleton
    @Provides
    public NotificationsDataSource provideNotificationsRepository(
            RequestQueue apiService,
            AppSharedPreferences notificationsPreferences
    ) {
        // The notifications repository also takes an AppSharedPreferences, and it is the only
        // repository here with a second dependency.
        return new NotificationsRepository(apiService, notificationsPreferences);
    }

}
