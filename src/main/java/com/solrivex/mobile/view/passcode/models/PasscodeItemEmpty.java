package com.solrivex.mobile.view.passcode.models;

/**
 * A hidden keypad cell that keeps its place in the grid.
 */
public class PasscodeItemEmpty extends PasscodeItem {

    public PasscodeItemEmpty() {
        super("", -1);
    }
}
