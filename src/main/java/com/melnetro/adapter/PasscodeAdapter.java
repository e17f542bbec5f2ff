/*
 * Feeds a plain twelve-slot number pad to a grid, with digits 1 to 9, an empty slot, 0 and another
 * empty slot. Each slot is drawn as a single Button that shows the item's program name.
 */
package com.melnetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrivex.mobile.view.passcode.models.PasscodeItem;
import com.solrivex.mobile.view.passcode.models.PasscodeItemEmpty;
import com.melnetro.applock.R;

import java.util.Arrays;

public class PasscodeAdapter extends PasscodeBaseAdapter {

    private LayoutInflater inflater;

    public PasscodeAdapter(Context context) {
        // Index order is grid order. The two PasscodeItemEmpty entries fill the slots on either
        // side of 0 in the last row.
        super(Arrays.asList(
                new PasscodeItem("1", 0),
                new PasscodeItem("2", 0),
                new PasscodeItem("3", 0),
                new PasscodeItem("4", 0),
                new PasscodeItem("5", 0),
                new PasscodeItem("6", 0),
                new PasscodeItem("7", 0),
                new PasscodeItem("8", 0),
                new PasscodeItem("9", 0),
                new PasscodeItemEmpty(),
                new PasscodeItem("0", 0),
                new PasscodeItemEmpty())
        );
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PasscodeItem passcodeItem = getPasscodeItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_passcode_layout, parent, false);
        }

        // The root of item_passcode_layout is used directly as the Button, so the cast throws
        // ClassCastException if that layout's root is anything else.
        Button button = (Button)convertView;
        button.setText(passcodeItem.getProgramName());

        // A slot whose getIconResource() is -1 becomes INVISIBLE rather than GONE, so it still
        // takes up its cell and the keys around it stay in place.
        int visibility = View.VISIBLE;
        if (passcodeItem.getIconResource() == -1) {
            visibility = View.INVISIBLE;
        }
        button.setVisibility(visibility);

        return convertView;
    }

}
