/*
 * Shows the active profile's apps through an AppAdapter. A tap toggles that row's lock through the
 * adapter and redraws the list. Each change to the search box sets searching and passes the text
 * to the adapter's filter. When another screen sets needsReload, onResume replaces the adapter
 * with a new one, so the list reflects a new active profile or saved edits.
 */
package com.melnetro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.melnetro.adapter.AppAdapter;
import com.melnetro.adapter.AppListElement;
import com.melnetro.applock.R;

/**
 * The apps of the active profile: a tap locks or unlocks one, the search box narrows the list.
 */
public class AppsFragment extends Fragment {
    /**
     * Set before each filter call; AppAdapter.filter clears it.
     */
    public static boolean searching = false;
    /**
     * Set when another profile becomes active or the profile editor saves; onResume then loads
     * the list anew.
     */
    public static boolean needsReload = false;

    private AppAdapter adapter;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        listView = (ListView) view.findViewById(R.id.apps_list);
        adapter = new AppAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // notifyDataSetChanged redraws the list so the toggled row shows its new state at
                // once.
                adapter.toggleSelection((AppListElement) adapter.getItem(position));
                adapter.notifyDataSetChanged();
            }
        });
        EditText search = (EditText) view.findViewById(R.id.apps_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag has to be set before every filter call, because filter clears it.
                searching = true;
                adapter.filter(s.toString());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // Clearing the flag first means one request causes exactly one reload.
            needsReload = false;
            // The new adapter loads the list afresh. Text left in the search box is not applied to
            // it until the text changes again.
            adapter = new AppAdapter(getActivity());
            listView.setAdapter(adapter);
        }
    }
}
