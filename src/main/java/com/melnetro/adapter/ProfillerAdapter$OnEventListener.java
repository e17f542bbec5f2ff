package com.melnetro.adapter;

/**
 * Callbacks from ProfillerAdapter, delivered on the UI thread.
 */
public interface ProfillerAdapter$OnEventListener {
    void onDataReady();

    /**
     * true while the shown order is stale, false after a re-sort.
     */
    void onStateChanged(boolean stateStatus);
}
