/*
 * Shows navigation drawer entries in a list, one row per NavDrawerItem, with its icon and title.
 * The caller owns the list passed in, and each row reads it by position, so the list and the
 * adapter must stay in step.
 */
package com.melnetro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.applock.NavDrawerItem;
import com.melnetro.applock.R;

import java.util.List;

public class NavDrawerListAdapter extends BaseAdapter{
     
    private Context context;
    /**
     * An untyped list whose elements must be NavDrawerItem, since getView casts every item to that
     * type.
     */
    private List items;
     
    public NavDrawerListAdapter(Context context, List navDrawerItems){
        this.context = context;
        this.items = navDrawerItems;
    }
 
    @Override
    public int getCount() {
        return items.size();
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the items
        // themselves.
        return position;
    }
     
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         
        // A row is inflated only when the list has no view to recycle. Recycled rows are rebound
        // below with the icon and title for the new position.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }
 
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
              
        NavDrawerItem item = (NavDrawerItem) getItem(position);
 
        imgIcon.setImageResource(item.getIconId()); 
        txtTitle.setText(item.getTitle());
 
        return convertView;
    }
 
}
