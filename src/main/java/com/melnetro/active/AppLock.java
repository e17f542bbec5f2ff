package com.melnetro.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnetro.applock.Menu_Giris;

/**
 * Launcher entry: opens the main screen. Settings' "hide" disables this component.
 */
public class AppLock extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Menu_Giris.class));
        finish();
    }
}
