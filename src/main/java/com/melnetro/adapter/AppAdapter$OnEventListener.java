package com.melnetro.adapter;

// this interface can be used to handle events from
// {AppAdapter}
//
public interface AppAdapter$OnEventListener {
    /**
     * Receives the value passed to setLoading. After a toggle it is true when the order changed.
     */
    public void onLoadingChanged(boolean large);

    public void onLoaded();
}
