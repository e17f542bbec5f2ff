package com.melnetro.active;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.melnetro.R;
import com.melnetro.adapter.ProfillerRecyclerAdapter;
import com.melnetro.data.DbPackage;

import java.util.ArrayList;

/**
 * Loads profile headers off the UI thread, then switches Profiller's static views.
 * Profiller.onCreate must have set them first.
 */
public class Profiller$arkaPlanIsleri extends AsyncTask<Void, Void, Void> {

		
		/**
		 * Built when the task is constructed, so Profiller.context must already be set.
		 */
		private ProgressDialog progressDialog = new ProgressDialog(Profiller.context);
		@Override
		protected void onPreExecute() {}
		@Override
		protected Void doInBackground(Void... arg0) {
			// Written on the worker thread. onPostExecute reads it on the UI thread after
			// completion.
			Profiller.items = new ArrayList();
			DbPackage db = new DbPackage(Profiller.context);
			db.openDatabase();
			Profiller.items = db.getProfileHeaders();
			db.closeDatabase();
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			Profiller.progressBar.setVisibility(View.INVISIBLE);
			Profiller.statusText.setVisibility(View.INVISIBLE);
			// A non-empty errorMessage takes priority over any loaded items.
			if (Profiller.errorMessage.toString().length() > 0){
				Profiller.emptyContainer.setVisibility(View.VISIBLE);
				Profiller.messageText.setVisibility(View.VISIBLE);
				Profiller.messageText.setText(Profiller.errorMessage);
			}
			else{
				if (Profiller.items.size() > 0){
					Profiller.adapter = new ProfillerRecyclerAdapter(Profiller.items);
					Profiller.recyclerView.setAdapter(Profiller.adapter);
					Profiller.recyclerView.setVisibility(View.VISIBLE);
					Profiller.messageText.setVisibility(View.INVISIBLE);
					Profiller.emptyContainer.setVisibility(View.INVISIBLE);
					Profiller.fab.setVisibility(View.VISIBLE);
				}
				else{
					// With zero items the empty container stays up with a "none found" message.
					Profiller.emptyContainer.setVisibility(View.VISIBLE);
					Profiller.messageText.setVisibility(View.VISIBLE);
					if (Profiller.errorMessage.toString().length() > 0)
						Profiller.messageText.setText(Profiller.errorMessage);
					else
						Profiller.messageText.setText(Profiller.context.getResources().getString(R.string.profilleryenikayitbulunamadi));
				}
			}
			progressDialog.dismiss();
		}
	}
