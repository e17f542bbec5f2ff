/*
 * A PasscodeItem that also stores a passcode string; the program name and icon resource go to the
 * parent constructor.
 */
package com.solrivex.mobile.view.passcode.models;

public class PasscodeItemIOS extends PasscodeItem {

    private String passcode;

    public PasscodeItemIOS(String programName, int iconResource, String passcode) {
        super(programName, iconResource);
        this.passcode = passcode;
    }

    public String getPasscode() {
        return this.passcode;
    }
}
