/*
 * Creates a PreferenceManager through its non-public (Activity, int) constructor. It then inflates
 * an XML preference screen and registers it through the non-public inflateFromResource and
 * setPreferences methods, all by reflection. The result is bound to a ListView the fragment builds
 * itself. addPreferencesFromResource may run before or after onCreateView, so whichever runs
 * second does the binding. Any reflection failure is rethrown as IllegalStateException.
 */
package com.melnetro.util;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Shows an android.preference screen inside a support Fragment. The framework keeps the
 * PreferenceManager calls that this needs hidden, so they are reached by reflection.
 */
public class PreferenceCompatFragment extends Fragment {
    /**
     * This request code is passed to the PreferenceManager constructor.
     */
    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Constructor<PreferenceManager> constructor =
                    PreferenceManager.class.getDeclaredConstructor(Activity.class, int.class);
            constructor.setAccessible(true);
            // This must happen in onCreate, before addPreferencesFromResource, because the later
            // reflective calls run on this manager.
            preferenceManager = constructor.newInstance(getActivity(), FIRST_REQUEST_CODE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setId(android.R.id.list);
        // If preferences were added before the view existed, the screen is bound here.
        if (preferenceScreen != null) preferenceScreen.bind(listView);
        return listView;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public ListView getListView() {
        return listView;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        try {
            Method inflate = PreferenceManager.class.getDeclaredMethod("inflateFromResource",
                    android.content.Context.class, int.class, PreferenceScreen.class);
            inflate.setAccessible(true);
            // The current screen is passed as the root argument; it is null on the first call.
            preferenceScreen = (PreferenceScreen) inflate.invoke(preferenceManager, getActivity(),
                    preferencesResId, preferenceScreen);
            Method setPreferences = PreferenceManager.class.getDeclaredMethod("setPreferences",
                    PreferenceScreen.class);
            setPreferences.setAccessible(true);
            // setPreferences makes the inflated screen the manager's current one.
            setPreferences.invoke(preferenceManager, preferenceScreen);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // If the list already exists, the screen is bound now; otherwise onCreateView binds it
        // later.
        if (listView != null) preferenceScreen.bind(listView);
    }
}
