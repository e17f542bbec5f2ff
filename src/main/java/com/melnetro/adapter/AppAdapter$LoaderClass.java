package com.melnetro.adapter;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Runs loadApps on a worker thread, then lists, sorts and notifies on the UI thread.
 */
class AppAdapter$LoaderClass extends AsyncTask<Void, Void, Void> {
        final AppAdapter adapter;

        AppAdapter$LoaderClass(AppAdapter thisContainer) {
            this.adapter = thisContainer;
        }

        @Override
        protected Void doInBackground(Void... params) {
            adapter.loadApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
        	// Built from a HashSet, so the order is arbitrary until resortItems runs.
        	adapter.displayedItems = new ArrayList<AppListElement>(adapter.elements);
        	// Baseline that filter and restoreSnapshot start from.
        	adapter.snapshot();
        	adapter.resortItems();
            if (adapter.eventListener != null) {
            	// loaded becomes true only when a listener exists, even though loading finished.
            	adapter.loaded = true;
            	adapter.eventListener.onLoaded();
            }
        }
    }
