/*
 * Checks that Ayarlar, built alone with no intent and no installed apps, shows "Settings" as its
 * action bar title.
 */
package com.melnetro.active;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {

    @Test
    public void opensWithItsTitleInTheActionBar() {
        Ayarlar ayarlar = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertEquals("Settings", ayarlar.getSupportActionBar().getTitle().toString());
    }
}
