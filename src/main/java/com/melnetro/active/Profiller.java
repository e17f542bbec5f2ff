/*
 * Shows the stored profile headers in a RecyclerView and lets the user open ProfillerDetay through
 * a floating button. onCreate styles the bars, bumps a launch counter in SharedPreferences, sets
 * up ads, binds the views into static fields and starts arkaPlanIsleri. That task reads the
 * headers from DbPackage on a worker thread. Back on the UI thread, it reads the same static
 * fields to choose between the list and the empty message. Setting refreshNeeded makes the next
 * onResume repeat the load.
 */
package com.melnetro.active;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melnetro.R;
import com.melnetro.adapter.ProfillerRecyclerAdapter;
import com.melnetro.data.DbPackage;
import com.melnetro.util.MyDividerItemDecoration;
import com.melnetro.util.Utils;

import java.util.ArrayList;

/**
 * Lists stored profile headers. Views and data are static so arkaPlanIsleri can reach
 * them, and each onCreate overwrites them with the newest instance.
 */
@SuppressLint("DefaultLocale")
public class Profiller extends ActionBarActivity {
	/**
	 * SharedPreferences file that holds the launch counter under the key giris_say.
	 */
	private String prefsName = "Profiller_reklam";
	
	public void onBackPressed() {
 		finish();
   }
	static Context context;
	static RecyclerView recyclerView;
	static ArrayList items = new ArrayList();
	static ProfillerRecyclerAdapter adapter;
	static String errorMessage = "";
	static TextView statusText;
	static TextView messageText;
	static FloatingActionButton fab;
	static ProgressBar progressBar;
	static RelativeLayout emptyContainer;
	/**
	 * When true, the next onResume reloads the list and clears the flag. onCreate clears it too,
	 * so a flag raised before creation doesn't cause a second load right after the first one.
	 */
	public static boolean refreshNeeded = false;
	private LinearLayout adContainer;
	private InterstitialAd interstitialAd;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 

		setContentView(R.layout.melnetro_profiller);
		// Status bar colouring needs API 21. Any failure here is swallowed so the screen still
		// opens.
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = this.getWindow();
			     window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			     window.setStatusBarColor(getResources().getColor(R.color.ustadprofillerstatusbar));
			} 
		}
		catch(Exception ex){}
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ustadprofillertoolbar)));
		getSupportActionBar().setTitle(getResources().getString(R.string.ustadmobprofiller));
		
		// Must be set before loadData, because arkaPlanIsleri builds its ProgressDialog from
		// Profiller.context when it is constructed. The FAB listener also starts activities from
		// it.
		context = this;
		adContainer = (LinearLayout)findViewById(R.id.profilleradContainer);
		// Runs before setupAds so that getLaunchCount already sees this launch. The first launch
		// stores 1, and the seventh stores 7 and gets an interstitial.
		incrementLaunchCount();
		setupAds();
		items = new ArrayList();
		refreshNeeded = false;
		fab = (FloatingActionButton)findViewById(R.id.profilleryeniprofilkayitfab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(context, ProfillerDetay.class);
				context.startActivity(intent);
			}
		});
		progressBar = (ProgressBar)findViewById(R.id.profillerprogressBar);
		statusText = (TextView)findViewById(R.id.profillerstatusText);
		messageText = (TextView)findViewById(R.id.profillermessageText);
		emptyContainer = (RelativeLayout)findViewById(R.id.profillerisEmptyContainer);
		items = new ArrayList();
		recyclerView = (RecyclerView) findViewById(R.id.profillerRecyclerView);
		recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16));
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		loadData();
		
    }
    /**
     * The list is hidden before the task starts, and only the task's onPostExecute makes it
     * visible again.
     */
    private void loadData(){
		showLoadingState();
		new arkaPlanIsleri().execute();
	}
	/**
	 * In the loading state the progress bar, status text and empty container are shown. The list,
	 * message and FAB stay hidden until arkaPlanIsleri decides what to show.
	 */
	private void showLoadingState(){
		progressBar.setVisibility(View.VISIBLE);
		statusText.setVisibility(View.VISIBLE);
		emptyContainer.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.INVISIBLE);
		recyclerView.setVisibility(View.INVISIBLE);
		fab.setVisibility(View.INVISIBLE);
	}
	/**
	 * Returns true for every item, so all menu items count as handled. Only home closes the
	 * screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == android.R.id.home){
			finish();
		}
		return true;
	}
	@Override
	public void onResume(){
		super.onResume();
		if (refreshNeeded){
			reloadData();
			refreshNeeded = false;
		}
	}
	private void reloadData(){
		loadData();
	}
	/**
	 * No ad is requested when Utils.isNetworkAvailable is false, so adContainer stays empty.
	 */
	private void setupAds(){
		if (Utils.isNetworkAvailable()){
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");			
			mAdView.setAdSize(AdSize.SMART_BANNER);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("YOUR_TEST_DEVICE_ID")
			.build();
			mAdView.loadAd(adRequest);
			
			adContainer.addView(mAdView);
			// A count of 14 gives 14 % 7 == 0 and loads an interstitial; a count of 15 does not.
			if (this.getLaunchCount() % 7 == 0){
				interstitialAd = new InterstitialAd(this);
				AdRequest interstitialRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
				interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitialAd.loadAd(interstitialRequest);
				// The ad is shown as soon as it has loaded, without waiting for a user action.
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded(){
						showInterstitial();
					}
				});
			}
		}
	}
	public void showInterstitial() {
        // isLoaded guards against showing the ad before its load has finished.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } 
    }
	/**
	 * The default of 1 applies only if the key is missing. incrementLaunchCount writes the key in
	 * onCreate before setupAds calls this.
	 */
	private long getLaunchCount(){
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		long curGirisSay = prefs.getLong("giris_say", 1);
		return curGirisSay;
	}
	private void incrementLaunchCount(){
		// Get SharedPreferences object
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		
		// Increment launch counter
		long curGirisSay = prefs.getLong("giris_say", 0);
		long newGirisSay = curGirisSay + 1;
		
		// Save new value
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("giris_say", newGirisSay);
		// commit writes synchronously, so the new count is stored before setupAds reads it.
		editor.commit();
	}

    static class ViewHolder {}

    /**
     * Static, so it reaches the activity only through Profiller's static fields. Each run replaces
     * items with a fresh header list from the database.
     */
    public static class arkaPlanIsleri extends AsyncTask<Void, Void, Void> {


        private ProgressDialog progressDialog = new ProgressDialog(Profiller.context);
        @Override
        protected void onPreExecute() {}
        @Override
        protected Void doInBackground(Void... arg0) {
            Profiller.items = new ArrayList();
            DbPackage db = new DbPackage(Profiller.context);
            db.openDatabase();
            // The database is opened and closed around this single read, all on the worker thread.
            Profiller.items = db.getProfileHeaders();
            db.closeDatabase();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground. The progress indicators are hidden in
            // every outcome.
            Profiller.progressBar.setVisibility(View.INVISIBLE);
            Profiller.statusText.setVisibility(View.INVISIBLE);
            // A non-empty errorMessage takes precedence over any loaded items and is shown in
            // messageText.
            if (Profiller.errorMessage.length() > 0){
                Profiller.emptyContainer.setVisibility(View.VISIBLE);
                Profiller.messageText.setVisibility(View.VISIBLE);
                Profiller.messageText.setText(Profiller.errorMessage);
            }
            else{
                if (Profiller.items.size() > 0){
                    // A new adapter is made on each load, so a reload swaps in the new list
                    // instead of merging it.
                    Profiller.adapter = new ProfillerRecyclerAdapter(Profiller.items);
                    Profiller.recyclerView.setAdapter(Profiller.adapter);
                    Profiller.recyclerView.setVisibility(View.VISIBLE);
                    Profiller.messageText.setVisibility(View.INVISIBLE);
                    Profiller.emptyContainer.setVisibility(View.INVISIBLE);
                    // The FAB becomes visible only when at least one header exists. With an empty
                    // result it stays hidden from showLoadingState.
                    Profiller.fab.setVisibility(View.VISIBLE);
                }
                else{
                    // With no headers, the empty container shows the "no records" string resource.
                    Profiller.emptyContainer.setVisibility(View.VISIBLE);
                    Profiller.messageText.setVisibility(View.VISIBLE);
                    if (Profiller.errorMessage.length() > 0)
                        Profiller.messageText.setText(Profiller.errorMessage);
                    else
                        Profiller.messageText.setText(Profiller.context.getResources().getString(R.string.profilleryenikayitbulunamadi));
                }
            }
            progressDialog.dismiss();
        }
    }
}
