/*
 * Edits account-recovery data: email, security question and answer, and a recovery number.
 * onCreate colors the status bar, then counts this visit in its own preference file before loading
 * ads. A banner loads only with network access, and an interstitial is added when the visit count
 * is a multiple of five. The fields are then filled from Utils, and the save button validates the
 * email before writing anything back through Utils.
 */
package com.melnetro.active;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melnetro.applock.R;
import com.melnetro.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuvenlikAyarlari extends AppCompatActivity {

    private Utils utils;
    /**
     * Compiled once in onCreate; the matcher is rebuilt from the trimmed email on each save click.
     */
    Pattern emailPattern;
    Matcher emailMatcher;
    private LinearLayout adContainer;
    private InterstitialAd interstitialAd;
    /**
     * Separate preference file that holds only the visit counter.
     */
    private String prefsName = "GuvenlikAyarlari_reklam";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guvenlik_ayarlari);

        try {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.dark_blue));
            }

        } catch (Exception e) {

        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
        getSupportActionBar().setTitle(getResources().getString(R.string.security_settings_title));

        adContainer = (LinearLayout) findViewById(R.id.guvenlikayarlari_adcontainer);

        // Counting before loadAds means the current visit is included; the first visit reads 1.
        incrementLoginCount();
        loadAds();

        utils = new Utils(this);

        // Word-bounded address with a 2–4 letter ending. It is used with find(), so any text
        // containing such an address passes.
        emailPattern = Pattern.compile("\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}\\b");


        final EditText emailText = (EditText) findViewById(R.id.guvenlikayarlari_emailEdit);
        final EditText questionText = (EditText) findViewById(R.id.guvenlikayarlari_sifre1Edit);
        final EditText answerText = (EditText) findViewById(R.id.guvenlikayarlari_sifre2Edit);
        final EditText recoveryText = (EditText) findViewById(R.id.guvenlikayarlari_numarakurtarmaEdit);
        emailText.setText(utils.getMail());
        questionText.setText(Utils.getSecurityQuestion());
        answerText.setText(Utils.getSecurityAnswer());
        recoveryText.setText(Utils.getCallNumber());
        Button saveButton = (Button) findViewById(R.id.guvenlikayarlari_kaydetButonu);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                emailMatcher = emailPattern.matcher(emailText.getText().toString().trim());
                // Empty email: warn and focus the field, save nothing.
                if (emailText.getText().toString().trim().equals("") || emailText.getText().toString().trim().length() == 0) {
                    Toast.makeText(GuvenlikAyarlari.this, GuvenlikAyarlari.this.getResources().getString(R.string.authentication_you_must_fill_your_email_address), Toast.LENGTH_SHORT).show();
                    emailText.requestFocus();

                } else if (!emailMatcher.find()) {
                    Toast.makeText(GuvenlikAyarlari.this, GuvenlikAyarlari.this.getResources().getString(R.string.authentication_e_mail_address_is_not_valid), Toast.LENGTH_SHORT).show();
                    emailText.requestFocus();

                } else {

                    // A question without an answer focuses the answer field and returns before
                    // anything is saved, the email included. An empty question clears both stored
                    // values.
                    if (!TextUtils.isEmpty(questionText.getText().toString().trim())) {
                        if (TextUtils.isEmpty(answerText.getText().toString().trim())) {
                            answerText.requestFocus();
                            return;
                        }
                        Utils.saveSecurityData(questionText.getText().toString().trim(), answerText.getText().toString().trim());
                    } else {
                        Utils.saveSecurityData("", "");
                    }
                    // Email is stored with an empty first argument; the recovery number is stored
                    // as typed, even when empty.
                    Utils.saveCredentials("", emailText.getText().toString().trim());
                    Utils.saveCallNumber(recoveryText.getText().toString().trim());
                    Toast.makeText(GuvenlikAyarlari.this, GuvenlikAyarlari.this.getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

  
    /**
     * The up arrow closes the screen; every item reports as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

    private void loadAds() {
        // Without a network neither ad is created, so interstitialAd stays null.
        if (Utils.isNetworkAvailable()) {
            AdView ad = new AdView(this);
            ad.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            ad.setAdSize(AdSize.SMART_BANNER);
            AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
            ad.loadAd(request);
            adContainer.addView(ad);

            // an interstitial is shown on every fifth visit
            if (getLoginCount() % 5 == 0) {
                interstitialAd = new InterstitialAd(this);
                AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();
                interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                interstitialAd.loadAd(interstitialRequest);

                // The ad is shown as soon as it finishes loading, not at a fixed point in the
                // screen's use.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        }
    }

    public void showInterstitial() {
        // Guards against an ad that has not finished loading.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The default 1 only applies if the key is missing; incrementLoginCount has normally stored it
     * already.
     */
    private long getLoginCount() {
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong("giris_say", 1);
    }

    private void incrementLoginCount() {
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Default 0 makes the first stored count 1. commit writes synchronously, so loadAds sees
        // the new value.
        long loginCount = prefs.getLong("giris_say", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("giris_say", loginCount);
        editor.commit();

    }

}
