package com.melnetro.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnetro.R;
import com.melnetro.data.Profil_header_data;
import com.melnetro.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Lists profile rows. Tapping a row asks whether to make it the active profile, and the row's menu
 * button opens the edit and delete actions.
 */
public class ProfillerRecyclerAdapter extends RecyclerView.Adapter<ProfillerRecyclerAdapter$ViewHolder> {

    private Profil_header_data currentItem;
    /**
     * These fields are static so the listener classes can reach the context, the active id and the
     * list without an adapter reference. The last adapter constructed or inflated sets them.
     */
    static Context context;
    static int selectedId=0;
    static List<Profil_header_data> items;

    public ProfillerRecyclerAdapter(List items) {
        this.items = items;
    }

    @Override
    public ProfillerRecyclerAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profillerrecyclerclasses, parent, false);
        final ProfillerRecyclerAdapter$ViewHolder holder=new ProfillerRecyclerAdapter$ViewHolder(v);
        context=parent.getContext();
        // The active id is read when a holder is created, not on each bind.
        selectedId=Utils.getProfileNo();
        v.setOnClickListener(new ProfillerRecyclerAdapter$1(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ProfillerRecyclerAdapter$ViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.titleView.setText(currentItem.getTitle());
        // Row id 0 gets the unlocked icon. Every other id gets the locked one.
        if(currentItem.getRowId()==0) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlock));
        } else {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock));
        }
        // The active profile's title is red. Other rows are reset explicitly because recycled
        // holders keep their old colour.
        if(selectedId==items.get(position).getRowId()) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.red_A400));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorTextSecondaryLight));
        }
        // Only the last row gets 96dp of bottom margin, for example 288 px at density 3.0. Other
        // rows are reset to 0 because a recycled holder may still carry that margin.
        if((position+1) == getItemCount()) {
            final float Scale = Resources.getSystem().getDisplayMetrics().density;
            setBottomMargin(holder.itemView,(int) (96 * Scale));
        } else {
            setBottomMargin(holder.itemView,0);
        }
        // The position is captured at bind time here, while the row click listener reads the
        // holder's position at click time.
        holder.menuView.setOnClickListener(new ProfillerRecyclerAdapter$2(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Does nothing when the view's layout params carry no margins.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * The position indexes the static items list, so it must still be valid when the menu opens.
     */
    static void showPopupMenu(View view, final int position) {
        PopupMenu popup=new PopupMenu(context,view);
        // Reach the popup's internal helper by reflection to turn off forced menu icons
        try {
            // Any failure in this lookup, such as a missing field or method, is swallowed and the
            // menu opens with its default icon setting.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, false);
                    break;
                }
            }
        } catch (Exception e) {
        }
        popup.getMenuInflater().inflate(R.menu.menu_recyclerview_profile, popup.getMenu());

        // The row values are copied now, so the menu actions use what was shown when the menu
        // opened.
        final int itemId=items.get(position).getRowId();
        final String title=items.get(position).getTitle();
        final int kind=items.get(position).getLockType();
        final String message=items.get(position).getMessage();

        // Row id 0 never shows the menu_item_active entry.
        if(itemId==0){
            popup.getMenu().findItem(R.id.menu_item_active).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.menu_item_active).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new ProfillerRecyclerAdapter$3(itemId, title, kind, message, position));
        popup.show();
    }

    /**
     * Mode 0 confirms making the profile active and any other mode confirms deletion. The message
     * text leads the dialog, and kind and title are only passed on to the OK handler.
     */
    public static void showConfirmDialog(final int mode, final int itemId, final String message, final int kind, final String title) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.AppAlertDialog);
        if(mode==0) {
            adb.setMessage(message + " " + context.getResources().getString(R.string.dialog_confirm_message_active));
        } else {
            // In delete mode the confirm string is set off by a blank line.
            adb.setMessage(message + "\n\n " + context.getResources().getString(R.string.dialog_confirm_message_delete));
        }
        adb.setPositiveButton(context.getString(android.R.string.ok), new ProfillerRecyclerAdapter$4(mode, itemId, kind, title, message));
        adb.setNegativeButton(context.getString(android.R.string.cancel), new ProfillerRecyclerAdapter$5());
        AlertDialog dialog = adb.create();
        dialog.setOnShowListener(new ProfillerRecyclerAdapter$6(dialog));
        dialog.show();
    }

}
