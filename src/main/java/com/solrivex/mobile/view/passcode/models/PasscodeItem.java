package com.solrivex.mobile.view.passcode.models;

/**
 * One keypad cell: the text it shows and an icon resource, where -1 marks a hidden cell.
 */
public class PasscodeItem {

    private String programName;
    private int iconResource;

    public PasscodeItem(String programName, int iconResource) {
        this.programName = programName;
        this.iconResource = iconResource;
    }

    public String getProgramName() {
        return this.programName;
    }

    public int getIconResource() {
        return this.iconResource;
    }
}
