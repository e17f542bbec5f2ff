/*
 * Represents one row of AppAdapter: either an app backed by a PackageItemInfo, or a header with an
 * empty package name. Identity is the package name for apps and the title for headers. Icon and
 * label load lazily, and compareTo orders by type, then selection, then title.
 */
package com.melnetro.adapter;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

// A single application entry attributed with checkbox
//
public class AppListElement implements Comparable<AppListElement> {

    private final PackageItemInfo packageInfo;
    private final int type;

    // data from package info / others
    private Drawable icon;
    public String title, description, group;
    public final String packageName;

    /**
     * Starts true; AppAdapter overwrites it from Utils for loaded entries.
     */
    public boolean selected = true;

    public AppListElement(String title, int type, String description, String group) {
        this.title = title;
        this.description = description;
        this.group = group;
        this.packageInfo = null;
        // An empty package name makes hasPackage false, which marks the element as a header.
        this.packageName = "";
        this.type = type;
    }

    public AppListElement(String title, PackageItemInfo packageInfo, int order, String description, String group) {
        this.title = title;
        this.description = description;
        this.group = group;
        this.packageInfo = packageInfo;
        this.packageName = packageInfo.packageName;
        this.type = order;
    }

    /**
     * The icon is loaded once and cached. Headers have no package info and return null.
     */
    public Drawable loadIcon(PackageManager pm) {
        if (this.icon == null) {
            if (this.packageInfo == null) {
                return null;
            }

            this.icon = this.packageInfo.loadIcon(pm);
        }

        return this.icon;
    }

    public String getTitle(PackageManager pm) {
        if (this.title == null) {
            this.title = this.packageInfo.loadLabel(pm).toString();
        }

        return this.title;
    }
    public String getDescription() {
    	return this.description;
    }
    public String getGroup(){
    	return this.group;
    }
    public boolean hasPackage() {
        return this.packageName != null && this.packageName.length() > 0;
    }

    /**
     * Apps are equal by package name and headers by title. An app never equals a header.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj != null && obj instanceof AppListElement &&
                this.hasPackage() == ((AppListElement) obj).hasPackage() &&
                (!this.hasPackage() ?
                    (this.title != null && this.title.equals(((AppListElement) obj).title)) :
                    (this.packageName != null &&
                        this.packageName.equals(((AppListElement) obj).packageName)));
    }

    @Override
    public int hashCode() {
        // The prefixes keep the hash consistent with equals for both kinds of element.
        return this.hasPackage() ?
                ("bypkgname" + this.packageName).hashCode() :
                ("bytitle" + this.title).hashCode();
    }

    @Override
    public int compareTo(AppListElement other) {
        // higher type first
        if (this.type != other.type) {
            // Higher type comes first: this type 6 against other type 1 gives 1 - 6 = -5, so this
            // element sorts before the other.
            return other.type - this.type;
        }

        // selected first
        if (this.selected != other.selected) {
            return this.selected ? -1 : 1;
        }

        // then by title
        if (this.title != null && other.title != null) {
            // Uses plain String order, so case matters here, unlike AppAdapter's collator.
            return this.title.compareTo(other.title);
        }

        return 0;
    }
}
