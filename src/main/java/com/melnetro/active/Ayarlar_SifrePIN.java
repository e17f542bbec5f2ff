/*
 * Collects a PIN from a keypad GridView backed by IOSPasscodeAdapter, reading the text of each
 * tapped cell. A "<" removes the last character, an "X" empties the PIN and any other text is
 * appended. The display is refreshed with a masked copy after every tap. The save button stores
 * the PIN as the password with lock type 2 once it has at least four characters.
 */
package com.melnetro.active;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnetro.adapter.IOSPasscodeAdapter;
import com.melnetro.applock.R;
import com.melnetro.util.Utils;

/**
 * PIN screen on the keypad: digits add, "<" deletes the last one, "X" clears.
 */
public class Ayarlar_SifrePIN extends ActionBarActivity {
	private final StringBuilder pin = new StringBuilder();
	private IOSPasscodeAdapter adapter;
	private TextView pinText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sifre_pin);
		getSupportActionBar().setTitle(getResources().getString(R.string.sifre_pin_anlatim));

		pinText = (TextView) findViewById(R.id.pin_text);
		adapter = new IOSPasscodeAdapter(this);
		GridView keypad = (GridView) findViewById(R.id.pin_keypad);
		keypad.setAdapter(adapter);
		keypad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell's getProgramName text is what gets typed, so the adapter's labels
				// decide the input, and a cell with empty text appends nothing.
				String key = adapter.getPasscodeItem(position).getProgramName();
				if (key.equals("<")) {
					// The length check keeps a "<" on an empty PIN from calling setLength(-1),
					// which would throw.
					if (pin.length() > 0) pin.setLength(pin.length() - 1);
				} else if (key.equals("X")) {
					pin.setLength(0);
				} else {
					pin.append(key);
				}
				// Only dots are shown, one a digit.
				pinText.setText(pin.toString().replaceAll(".", "\u2022"));
			}
		});

		findViewById(R.id.pin_kaydet).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: "12", then "<", then "345" gives "1345", length 4, which is accepted.
				if (pin.length() < 4) {
					Toast.makeText(Ayarlar_SifrePIN.this, getResources().getString(R.string.sifre_kisa), Toast.LENGTH_SHORT).show();
					return;
				}
				// Type 2 is the value ProfillerDetay also uses for a PIN profile; the pattern
				// screen stores 1.
				Utils.setPassword(pin.toString());
				new Utils(Ayarlar_SifrePIN.this).setPasswordType(2);
				finish();
			}
		});
	}
}
