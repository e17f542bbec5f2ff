/*
 * Supplies the twelve keys of a phone-style passcode pad to a grid: the digits 1 to 9 with their
 * letter groups, then an "X" item, 0 and "<". PasscodeBaseAdapter holds the fixed list. getView
 * binds each key into one of two layouts, chosen by screen height, with the key's program name as
 * the title and, for PasscodeItemIOS keys, its getPasscode() text as the subtitle.
 */
package com.melnetro.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivex.mobile.view.passcode.models.PasscodeItem;
import com.solrivex.mobile.view.passcode.models.PasscodeItemIOS;
import com.melnetro.applock.R;

import java.util.Arrays;

public class IOSPasscodeAdapter extends PasscodeBaseAdapter {

	private LayoutInflater inflater;

	/**
	 * List order is display order, so position 9 is the X entry, 10 is 0 and 11 is "<". Only the X
	 * entry is a plain PasscodeItem, which is why getView checks the type before it reads a
	 * subtitle.
	 */
	public IOSPasscodeAdapter(Context context) {
		super(Arrays.asList(
            new PasscodeItemIOS("1", 0, ""),
            new PasscodeItemIOS("2", 0, "ABC"),
            new PasscodeItemIOS("3", 0, "DEF"),
            new PasscodeItemIOS("4", 0, "GHI"),
            new PasscodeItemIOS("5", 0, "JKL"),
            new PasscodeItemIOS("6", 0, "MNO"),
            new PasscodeItemIOS("7", 0, "PQRS"),
            new PasscodeItemIOS("8", 0, "TUV"),
            new PasscodeItemIOS("9", 0, "WXYZ"),
            new PasscodeItem("X", 2),
            new PasscodeItemIOS("0", 0, ""),
            new PasscodeItemIOS("<", 1, ""))
			);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        int deviceHeight = parent.getResources().getDisplayMetrics().heightPixels;

        // A recycled view is reused only if it carries the PasscodeItemIOS.class tag set below.
        // Any other view is inflated afresh, so the title and subtitle lookups always find their
        // ids.
        if(convertView == null || convertView.getTag() != PasscodeItemIOS.class) {
        	// heightPixels counts raw pixels, not dp. A 760-pixel-tall screen gets the small
        	// layout and a 1280-pixel one gets the regular layout.
        	if(deviceHeight < 800){
        		convertView = inflater.inflate(R.layout.item_passcode_layout_ios_small, parent, false);
        	}else{
        		convertView = inflater.inflate(R.layout.item_passcode_layout_ios, parent, false);
        	}
            
            convertView.setTag(PasscodeItemIOS.class);
        }

        final PasscodeItem passcodeItem = getPasscodeItem(position);

        ((AppCompatTextView)convertView.findViewById(R.id.item_passcode_ios_text_title)).setText(passcodeItem.getProgramName());
        AppCompatTextView subTitle = (AppCompatTextView)convertView.findViewById(R.id.item_passcode_ios_text_subtitle);
        // Only PasscodeItemIOS has getPasscode(). Other items clear the subtitle so a recycled cell shows no
        // leftover text.
        if(passcodeItem instanceof PasscodeItemIOS) {
            subTitle.setText(((PasscodeItemIOS) passcodeItem).getPasscode());
        }else {
            subTitle.setText("");
        }

        int visibility = View.VISIBLE;
        // INVISIBLE hides an item whose getIconResource() is -1 but keeps its grid slot, so the other keys keep
        // their positions.
        if(passcodeItem.getIconResource() == -1) {
            visibility = View.INVISIBLE;
        }
        convertView.setVisibility(visibility);

        return convertView;
	}

}
