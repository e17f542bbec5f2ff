package com.melnetro.data;

/**
 * A package of a profile and whether it was locked when the list was loaded.
 */
public class Profil_header_detail {
    private String packageName;
    private boolean locked;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
