/*
 * An immutable drawer row holding a title and a drawable resource id. Both are set in the
 * constructor and only read through the getters.
 */
package com.melnetro.applock;

/**
 * One drawer row: its title and icon.
 */
public class NavDrawerItem {
    private final String title;
    private final int iconId;

    public NavDrawerItem(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
