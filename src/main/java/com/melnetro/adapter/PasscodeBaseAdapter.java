/*
 * Base for the passcode pad adapters: it holds a fixed list of PasscodeItem objects and answers
 * count, item and id by position, while subclasses supply only getView.
 */
package com.melnetro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrivex.mobile.view.passcode.models.PasscodeItem;

import java.util.List;

public abstract class PasscodeBaseAdapter extends BaseAdapter {


    @Override
    public Object getItem(int position) {
        // Delegates to getPasscodeItem, so the grid and the subclasses see the same element for a
        // given position.
        return getPasscodeItem(position);
    }

    private List items;

    public PasscodeBaseAdapter(List passcodeItems) {
        items = passcodeItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PasscodeItem getPasscodeItem(int position) {
        // The list is untyped. An element that is not a PasscodeItem throws ClassCastException,
        // and an out-of-range position throws from the list.
        return (PasscodeItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);
}
