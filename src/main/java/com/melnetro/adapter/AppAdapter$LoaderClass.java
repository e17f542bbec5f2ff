package com.melnetro.adapter;

import android.os.AsyncTask;

/**
 * Runs loadApps on a worker thread, then sorts and notifies on the UI thread.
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
        	adapter.resortItems();
            if (adapter.eventListener != null) {
            	// loaded becomes true only when a listener exists, even though loading finished.
            	adapter.loaded = true;
            	adapter.eventListener.onLoaded();
            }
        }
    }
