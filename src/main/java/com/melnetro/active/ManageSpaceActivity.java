/*
 * Finishes in onCreate, so opening it shows no screen and returns at once.
 */
package com.melnetro.active;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ManageSpaceActivity extends Activity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
