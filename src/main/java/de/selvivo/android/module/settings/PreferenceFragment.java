/*
 * Mirrors the platform PreferenceFragment on top of an androidx Fragment. onCreate builds a
 * private PreferenceManager by reflection; onCreateView supplies a ListView that bindPreferences
 * fills from the manager's current PreferenceScreen once the view exists or whenever the screen
 * changes. Stop, destroy and activity-result events are forwarded to the manager's dispatch
 * methods through invoke. Subclasses call addPreferencesFromResource only after onCreate, since
 * every reflective call targets the manager made there.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * A support-library Fragment that shows a hierarchy of android.preference.Preference objects
 * from an XML resource in a list, as the framework's PreferenceFragment does for platform
 * fragments. The PreferenceManager members it needs are not public API, so they are reached by
 * reflection.
 */
public abstract class PreferenceFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;
    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = newPreferenceManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getActivity());
        // A view needs an id for its saved state, such as the scroll position, to be stored and
        // restored.
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for this point because the list only exists after onCreateView; a screen
        // set earlier is shown now.
        bindPreferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        invoke("dispatchActivityStop", new Class<?>[0]);
    }

    @Override
    public void onDestroyView() {
        // Dropping the list makes bindPreferences do nothing while there is no view, e.g. when
        // setPreferenceScreen runs between onDestroyView and the next onCreateView.
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        invoke("dispatchActivityDestroy", new Class<?>[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The int arguments are boxed by the varargs call and unboxed by reflection to match the
        // int.class signature looked up.
        invoke("dispatchActivityResult", new Class<?>[]{int.class, int.class, Intent.class}, requestCode, resultCode, data);
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return (PreferenceScreen) invoke("getPreferenceScreen", new Class<?>[0]);
    }

    /**
     * Shows the given screen; the list is filled at once when the view exists already.
     */
    public void setPreferenceScreen(PreferenceScreen screen) {
        // setPreferences reports whether the held screen changed; setting the same screen again
        // does not rebind.
        Boolean changed = (Boolean) invoke("setPreferences", new Class<?>[]{PreferenceScreen.class}, screen);
        if (Boolean.TRUE.equals(changed) && screen != null) {
            bindPreferences();
        }
    }

    /**
     * Inflates the XML resource and adds its preferences to the current screen.
     */
    public void addPreferencesFromResource(int preferencesResId) {
        // Needs the fragment attached, so getActivity is non-null, and onCreate done, so the
        // manager exists.
        PreferenceScreen screen = (PreferenceScreen) invoke("inflateFromResource",
                new Class<?>[]{android.content.Context.class, int.class, PreferenceScreen.class},
                getActivity(), preferencesResId, getPreferenceScreen());
        setPreferenceScreen(screen);
    }

    public Preference findPreference(CharSequence key) {
        // Null before onCreate has created the manager.
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }

    private void bindPreferences() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null && list != null) {
            screen.bind(list);
        }
    }

    private static PreferenceManager newPreferenceManager(Activity activity) {
        try {
            Constructor<PreferenceManager> constructor =
                    PreferenceManager.class.getDeclaredConstructor(Activity.class, int.class);
            // Needed because this constructor is not public; without it newInstance throws
            // IllegalAccessException.
            constructor.setAccessible(true);
            return constructor.newInstance(activity, FIRST_REQUEST_CODE);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so a platform without this constructor fails in onCreate at once
            // instead of leaving a null manager.
            throw new IllegalStateException("Cannot create the PreferenceManager", e);
        }
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod matches exact parameter types, so primitives must be given as
            // int.class, not Integer.class; an exception thrown inside the method arrives as
            // InvocationTargetException and is wrapped the same way.
            Method method = PreferenceManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(preferenceManager, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("PreferenceManager." + name + " failed", e);
        }
    }
}
