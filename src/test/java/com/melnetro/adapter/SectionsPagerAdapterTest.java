/*
 * Checks that the sections pager adapter, built with a live activity's support `FragmentManager`,
 * has four pages and gives the section titles in order.
 */
package com.melnetro.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsPagerAdapterTest {

    @Test
    public void fourPagesTitledFromTheSectionStrings() {
        // `setup()` drives the activity through its start-up lifecycle, so the fragment manager is
        // ready before the adapter uses it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(activity, activity.getSupportFragmentManager());
        assertEquals(4, adapter.getCount());
        String[] titles = {"Contacts", "Phone", "Log", "Help"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], adapter.getPageTitle(i));
    }
}
