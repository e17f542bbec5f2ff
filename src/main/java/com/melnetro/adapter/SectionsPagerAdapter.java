/*
 * Gives a tab pager four pages and their localized titles. getCount fixes the page count at 4, so
 * positions 0 to 3 are used. getItem has an empty switch and returns null for every position.
 */
package com.melnetro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melnetro.R;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public SectionsPagerAdapter(Context ctx,FragmentManager fm) {
        super(fm);
        context=ctx;
    }

    @Override
    public Fragment getItem(int position) {

        switch(position) {
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitleAt(position);
    }

    /**
     * Maps a page position to its string resource; a position with no matching case returns null.
     */
    public String getTitleAt(int position) {
        String str = null;

        switch(position) {
            case 0:
                str = this.context.getString(R.string.title_section_contacts);
                break;
            case 1:
                str = this.context.getString(R.string.title_section_phone);
                break;
            case 2:
                str = this.context.getString(R.string.title_section_log);
                break;
            case 3:
                str = this.context.getString(R.string.title_section_help);
                break;
            case 4:
                str = this.context.getString(R.string.title_section_notes);
                break;
        }
        return str;
    }
}
