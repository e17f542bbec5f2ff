/*
 * Builds a grid of nine buttons. Each tap adds that cell's number, 1 to 9, to a pattern string. A
 * clear button resets the pattern, and a save button stores it as the password with type 1 once it
 * has at least four cells. The pattern and the buttons are fields shared by the three click
 * handlers, so clearing must reset both together.
 */
package com.melnetro.active;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import com.melnetro.applock.R;
import com.melnetro.util.Utils;

/**
 * Pattern screen: the cells of a 3x3 grid, picked in order, make the pattern.
 */
public class Ayarlar_SifreDesen extends ActionBarActivity {
	private final StringBuilder pattern = new StringBuilder();
	private final Button[] cells = new Button[9];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sifre_desen);
		getSupportActionBar().setTitle(getResources().getString(R.string.sifre_desen_anlatim));

		GridLayout grid = (GridLayout) findViewById(R.id.desen_grid);
		for (int i = 0; i < cells.length; i++) {
			// The number is i + 1, so the pattern is made of the digits 1 to 9; it is final so the
			// inner listener can capture it.
			final int cell = i + 1;
			cells[i] = new Button(this);
			cells[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A cell is picked once; its text shows its place in the pattern.
					pattern.append(cell);
					// Disabling the cell stops it being added twice, so the pattern never grows
					// past 9 characters.
					v.setEnabled(false);
					((Button) v).setText(String.valueOf(pattern.length()));
				}
			});
			grid.addView(cells[i]);
		}

		findViewById(R.id.desen_temizle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Emptying the pattern and re-enabling every cell together keeps the buttons in
				// step with the string.
				pattern.setLength(0);
				for (Button each : cells) {
					each.setEnabled(true);
					each.setText("");
				}
			}
		});

		findViewById(R.id.desen_kaydet).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: picking cells 1, 5 and 9 gives "159", length 3, which is rejected with
				// a toast.
				if (pattern.length() < 4) {
					Toast.makeText(Ayarlar_SifreDesen.this, getResources().getString(R.string.sifre_kisa), Toast.LENGTH_SHORT).show();
					return;
				}
				// setPassword is called statically, while setPasswordType needs a Utils built from
				// this activity.
				Utils.setPassword(pattern.toString());
				new Utils(Ayarlar_SifreDesen.this).setPasswordType(1);
				finish();
			}
		});
	}
}
