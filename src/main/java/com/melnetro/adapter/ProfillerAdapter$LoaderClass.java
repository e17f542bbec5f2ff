package com.melnetro.adapter;

import android.os.AsyncTask;

import java.util.ArrayList;

   /**
    * Loads apps off the UI thread, then lists, sorts and notifies on the UI thread.
    */
   class ProfillerAdapter$LoaderClass extends AsyncTask {
      final ProfillerAdapter owner;
      ProfillerAdapter$LoaderClass(ProfillerAdapter adapter) {
         this.owner = adapter;
	}
      protected Void loadInBackground(Void ... params) {
         this.owner.loadApps();
         return null;
     }
      
      /**
       * onDataReady fires, and loaded is set, only if a listener was set by the time loading ends.
       */
      protected void finishLoad(Void result) {
         // HashSet order is arbitrary, so items must be sorted before display.
         this.owner.items = new ArrayList(this.owner.elements);
         // fullList is what filter and restoreBackup rebuild from.
         this.owner.saveBackup();
         this.owner.sortAndRefresh();
         if(this.owner.listener != null) {
             this.owner.loaded = true;
             this.owner.listener.onDataReady();
         }

     }

	@Override
	protected Object doInBackground(Object... params) {
		return this.loadInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.finishLoad((Void) result);
	}

 }
