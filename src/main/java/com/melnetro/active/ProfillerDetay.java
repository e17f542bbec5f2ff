/*
 * Edits one lock profile. It reads the row id, title, lock type and message from the intent
 * extras, or starts a blank pattern profile when row_id is absent. It lists apps through
 * ProfillerAdapter, so taps, the search box and the select-all box change which apps are locked.
 * Saving needs a non-empty title, clears the search so the whole list is written, passes
 * everything to applyLockSettings, and flags Profiller and AppsFragment to reload. The static
 * selectedProfileId is set before the adapter is created, since the adapter reads its locks by
 * that id.
 */
package com.melnetro.active;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.melnetro.R;
import com.melnetro.adapter.AppListElement;
import com.melnetro.adapter.ProfillerAdapter;
import com.melnetro.fragment.AppsFragment;

/**
 * Profile editor: a new profile from Profiller's button, or the row given by the extras row_id,
 * title, kilit_tipi and mesaj.
 */
public class ProfillerDetay extends ActionBarActivity {
	/**
	 * The profile being edited, -1 for a new one. ProfillerAdapter reads its locks by this id.
	 */
	public static int selectedProfileId = -1;
	/**
	 * Set before each filter call; ProfillerAdapter.filter clears it.
	 */
	public static boolean searchActive = false;

	private ProfillerAdapter adapter;
	private boolean editing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profiller_detay);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Without the extra the id stays -1, so editing is false and the screen opens as a new
		// profile.
		selectedProfileId = getIntent().getIntExtra("row_id", -1);
		editing = selectedProfileId > -1;
		final EditText titleText = (EditText) findViewById(R.id.profillerdetay_baslik);
		final EditText messageText = (EditText) findViewById(R.id.profillerdetay_mesaj);
		final RadioButton patternButton = (RadioButton) findViewById(R.id.profillerdetay_desen);
		RadioButton pinButton = (RadioButton) findViewById(R.id.profillerdetay_pin);
		if (editing) {
			getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
			titleText.setText(getIntent().getStringExtra("title"));
			messageText.setText(getIntent().getStringExtra("mesaj"));
			// Any lock type other than 2, including a missing extra (which defaults to 1), checks
			// the pattern button.
			if (getIntent().getIntExtra("kilit_tipi", 1) == 2) pinButton.setChecked(true);
			else patternButton.setChecked(true);
		} else {
			getSupportActionBar().setTitle(getResources().getString(R.string.profil_yeni));
			patternButton.setChecked(true);
		}

		adapter = new ProfillerAdapter(this);
		ListView listView = (ListView) findViewById(R.id.profillerdetay_liste);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter flips the row's lock state, and notifyDataSetChanged redraws the
				// list to show it.
				adapter.toggleItem((AppListElement) adapter.getItem(position));
				adapter.notifyDataSetChanged();
			}
		});

		((EditText) findViewById(R.id.profillerdetay_ara)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The flag has to be set before every filter call, because filter clears it.
				searchActive = true;
				adapter.filter(s.toString());
			}
		});

		((CheckBox) findViewById(R.id.profillerdetay_hepsi)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				adapter.selectAll(isChecked);
			}
		});

		findViewById(R.id.profillerdetay_kaydet).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String title = titleText.getText().toString().trim();
				if (TextUtils.isEmpty(title)) {
					Toast.makeText(ProfillerDetay.this, getResources().getString(R.string.profil_baslik_bos), Toast.LENGTH_SHORT).show();
					return;
				}
				// The lock type follows the radio buttons: 1 for pattern, otherwise 2, the same
				// values the password screens store.
				int lockType = patternButton.isChecked() ? 1 : 2;
				// the locks are written from the list as shown: an empty search shows it whole
				searchActive = true;
				adapter.filter("");
				// For a new profile selectedProfileId is still -1 here, and editing tells
				// applyLockSettings whether to create or update.
				adapter.applyLockSettings(true, editing, selectedProfileId, title, lockType, messageText.getText().toString().trim());
				// These static flags make the profile list and the main app list rebuild the next
				// time they resume.
				Profiller.refreshNeeded = true;
				AppsFragment.needsReload = true;
				finish();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Returning true consumes every menu item, not only the Up button.
		return true;
	}
}
