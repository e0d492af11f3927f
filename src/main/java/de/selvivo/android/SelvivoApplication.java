/*
 * Sets up the application process: dependency injection, attribution tracking, connectivity
 * listening, the per-user Realm and the app language, all in onCreate. It also answers network and
 * stored-user queries for the rest of the app. onCreate sets the static instance and injects
 * appSharedPreferences and connectivityManager first, because the attribution listener, the user
 * id lookup and setupLanguage all read those fields. The network methods read the active
 * connection through connectivityManager, and haveNetworkConnection also records the Wi-Fi flag
 * that isConnectedThroughWifi returns.
 */
package de.selvivo.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.FirebaseApp;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelvivoApplication extends MultiDexApplication {

    private static final String LOG_TAG = "SelvivoApplication";

    public static final String CALL_ENDED_INTENT = "de.selvivo.android.CallEndedIntent";

    public static final String SLEEP_INTENT = "de.selvivo.android.SleepIntent";

    public static final String INCOMING_CALL_INTENT = "de.selvivo.android.IncomingCallIntent";

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    ConnectivityManager connectivityManager;

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the application has
     * been created.
     */
    static SelvivoApplication instance;

    public static SelvivoApplication getInstance() {
        return instance;
    }

    public static SelvivoApplication get(Context context) {
        return (SelvivoApplication) context.getApplicationContext();
    }


    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Locale.US makes the formatting the same on every device; for example, pattern "Screen %s"
     * with "Home" gives "Screen Home".
     */
    public String buildGAScreenView(final String googleAnalyticsPatter, final String screenView) {
        return String.format(Locale.US, googleAnalyticsPatter, screenView);
    }



    public void onCreate() {
        super.onCreate();

        instance = this;
        // Must come before any use of appSharedPreferences below, which stays null until
        // component.inject fills it.
        setupGraph();

        FirebaseApp.getApps(this).isEmpty();

        AdjustConfig adjustConfig = new AdjustConfig(this, "", AdjustConfig.ENVIRONMENT_PRODUCTION);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        // Only a non-empty tracker token or name is written, so an attribution lacking one keeps
        // the value stored earlier.
        adjustConfig.setOnAttributionChangedListener(attribution -> {
            if (attribution != null) {
                if (attribution.trackerToken != null && !attribution.trackerToken.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_token", attribution.trackerToken);
                }

                if (attribution.trackerName != null && !attribution.trackerName.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_name", attribution.trackerName);
                }
            }


        });
        Adjust.onCreate(adjustConfig);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new ConnectionChangeReceiver(), filter);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundBackgroundListener(this));


        // An empty user_uid means no user is stored, so the default Realm configuration is not
        // changed here.
        String uid = appSharedPreferences.getString("user_uid", "");
        if (!uid.isEmpty()) {
            Log.d(LOG_TAG, "Set default realm for the user.");
            RealmConfig.setDefaultRealmForUser(uid);
        }

        Realm.init(this);
        Lingver.init(this, setupLanguage());
    }

    /**
     * Chooses a language once and stores it, and later calls return the stored value. With none
     * stored, the device language is kept if it appears in languages_values; otherwise the first
     * entry is used, or "en" if the array is empty. For example, a device on "fr" with values
     * ["en","de"] stores "en", while a device on "de" stores "de".
     */
    public String setupLanguage() {
        String deviceLocale = null;

        if (appSharedPreferences.getDeviceLanguage() == null) {
            deviceLocale = Locale.getDefault().getLanguage();
            String[] locales = this.getResources().getStringArray(R.array.languages_values);

            for (int i = 0; i < locales.length; i++) {
                if (TextUtils.equals(locales[i], deviceLocale)) {
                    appSharedPreferences.setDeviceLanguage(deviceLocale);
                }
            }

            if (appSharedPreferences.getDeviceLanguage() == null) {

                if (locales.length > 0) {
                    appSharedPreferences.setDeviceLanguage(locales[0]);
                } else {
                    appSharedPreferences.setDeviceLanguage("en");
                }

            }
        }

        Log.d(LOG_TAG, "language: " + appSharedPreferences.getDeviceLanguage());
        return appSharedPreferences.getDeviceLanguage();

    }

    private void setupGraph() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .repositoryModule(new RepositoryModule(this))
                .build();

        component.inject(this);
    }

    private AppComponent component;

    public AppComponent component() {
        return component;
    }

    private boolean isWifi;

    /**
     * Calls haveNetworkConnection only to refresh isWifi, which stays false when no network is
     * connected.
     */
    public Boolean isConnectedThroughWifi() {
        haveNetworkConnection();
        return isWifi;
    }

    /**
     * Points the default Realm at the stored user's file before reading; with no stored uid, the
     * empty id selects the default file name.
     */
    public User getLoggedInUser() {
        RealmConfig.setDefaultRealmForUser(appSharedPreferences.getString("user_uid", ""));
        return getStoredUser();

    }

    private User getStoredUser() {
        User user = null;

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<User> realmResults = realm.where(User.class).findAll();
            if (!realmResults.isEmpty()) {
                // copyFromRealm detaches the first User so it can still be read after the try
                // block closes the Realm. The method returns null when the file holds no User.
                user = realm.copyFromRealm(realmResults.first());
            }
        }

        return user;
    }

    /**
     * Returns whether any network is connected or connecting; also updates the Wi-Fi flag
     * (Wi-Fi, WiMAX and Ethernet count as Wi-Fi).
     */
    public boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // Reset on every call, so losing the connection or switching to mobile data clears a true
        // left from a previous call.
        isWifi = false;

        if (isConnected) {

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                    || activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX
                    || activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
                isWifi = true;
            }

            haveConnectedWifi = true;
        }
        return haveConnectedWifi;
    }

    public boolean isConnectedWifi() {
        NetworkInfo info = getNetworkInfo();
        return (info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public NetworkInfo getNetworkInfo() {
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    public boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Returns "" with no connection and "WiFi" only for a connected Wi-Fi network. Any other case
     * gives "3G", including Ethernet, WiMAX and a Wi-Fi network still connecting.
     */
    public String getNetworkDimention() {
        String networkDimention = "";

        if (isConnected()) {
            networkDimention = isConnectedWifi() ? "WiFi" : "3G";
        }

        return networkDimention;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after each configuration change so the app keeps it
        // instead of the new system setting.
        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());
    }


    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Forwards activity resume and pause to Adjust; the other callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    }

}
