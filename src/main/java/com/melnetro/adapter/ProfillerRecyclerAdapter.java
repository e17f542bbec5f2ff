/*
 * Shows a list of profile records, marks the active one in red and lets the user activate, edit or
 * delete a profile. Tapping a row opens a confirm dialog in mode 0, which activates the profile.
 * The row's menu button opens a popup: its edit item starts the detail screen, and its other item
 * opens a confirm dialog in mode 1, which deletes. The static context, selectedId and items fields
 * are shared by the static helpers and listener classes, and context and selectedId are only set
 * in onCreateViewHolder. Confirming activation saves settings, flags the apps fragment for reload
 * and finishes the activity.
 */
package com.melnetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnetro.R;
import com.melnetro.active.Profiller;
import com.melnetro.active.ProfillerDetay;
import com.melnetro.data.Profil_header_data;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.AutoResizeTextView;
import com.melnetro.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ProfillerRecyclerAdapter extends RecyclerView.Adapter<ProfillerRecyclerAdapter.ViewHolder> {

    private Profil_header_data currentItem;
    static Context context;
    /**
     * Active profile number read from Utils on each holder creation; rows whose row id equals it
     * are drawn red, and it also blocks deleting that profile.
     */
    static int selectedId=0;
    static List<Profil_header_data> items;

    public ProfillerRecyclerAdapter(List items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profillerrecyclerclasses, parent, false);
        final ViewHolder holder=new ViewHolder(v);
        context=parent.getContext();
        selectedId=Utils.getProfileNo();
        // One listener per holder, so the row it acts on is looked up from the holder when clicked
        // rather than fixed here.
        v.setOnClickListener(new RowClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.titleView.setText(currentItem.getTitle());
        // Row id 0 gets the unlock icon and every other id gets the lock icon; the same id 0 also
        // hides a popup item further down.
        if(currentItem.getRowId()==0) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlock));
        } else {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock));
        }
        if(selectedId==items.get(position).getRowId()) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.red_A400));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorTextSecondaryLight));
        }
        // Only the last row gets extra bottom space: 96 dp converted to pixels, for example 96 ×
        // 2.0 density = 192 px. Other rows are reset to 0 because recycled holders may still carry
        // the last row's margin.
        if((position+1) == getItemCount()) {
            final float Scale = Resources.getSystem().getDisplayMetrics().density;
            setBottomMargin(holder.itemView,(int) (96 * Scale));
        } else {
            setBottomMargin(holder.itemView,0);
        }
        // The position is captured at bind time, unlike the row click, which reads the holder's
        // position when clicked.
        holder.menuView.setOnClickListener(new MenuButtonClickListener(this, position));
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
     * Replaces only the bottom margin and keeps the other three; if the view's layout params carry
     * no margins, nothing changes.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * Builds the per-row popup. The row's id, title, lock type and message are read when the popup
     * opens and frozen into its item listener.
     */
    static void showPopupMenu(View view, final int position) {
        PopupMenu popup=new PopupMenu(context,view);
        // Reach the popup's internal helper by reflection to turn off forced menu icons
        try {
            // The loop stops at the first field named mPopup; if there is none, or a lookup or
            // call throws, the catch is empty and the popup shows with its default icon setting.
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

        final int itemId=items.get(position).getRowId();
        final String title=items.get(position).getTitle();
        final int kind=items.get(position).getLockType();
        final String message=items.get(position).getMessage();

        // Row id 0 never offers the item that leads to the delete confirmation.
        if(itemId==0){
            popup.getMenu().findItem(R.id.menu_item_active).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.menu_item_active).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new MenuItemClickListener(itemId, title, kind, message, position));
        popup.show();
    }

    /**
     * Shows a two-button confirm dialog. Mode 0 appends the activation text after a space, and any
     * other mode appends the delete text after a blank line. The OK handler receives every
     * argument and acts on mode.
     */
    public static void showConfirmDialog(final int mode, final int itemId, final String message, final int kind, final String title) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.AppAlertDialog);
        if(mode==0) {
            adb.setMessage(message + " " + context.getResources().getString(R.string.dialog_confirm_message_active));
        } else {
            adb.setMessage(message + "\n\n " + context.getResources().getString(R.string.dialog_confirm_message_delete));
        }
        adb.setPositiveButton(context.getString(android.R.string.ok), new ConfirmClickListener(mode, itemId, kind, title, message));
        adb.setNegativeButton(context.getString(android.R.string.cancel), new CancelClickListener());
        AlertDialog dialog = adb.create();
        dialog.setOnShowListener(new BoldButtonsShowListener(dialog));
        dialog.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        AutoResizeTextView titleView;
        ImageView menuView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView)itemView.findViewById(R.id.profil_icon);
            this.titleView = (AutoResizeTextView)itemView.findViewById(R.id.profil_title);
            this.menuView = (ImageView)itemView.findViewById(R.id.profil_menu);
        }
    }

    static class RowClickListener implements View.OnClickListener {
        final ProfillerRecyclerAdapter adapter;

        private final ViewHolder holder;

        RowClickListener(ProfillerRecyclerAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Reads the row at the holder's current position when clicked; the row title goes into
            // showConfirmDialog's message parameter, so it becomes the dialog text.
            ProfillerRecyclerAdapter.showConfirmDialog(0, ProfillerRecyclerAdapter.items.get(this.holder.getPosition()).getRowId(), ProfillerRecyclerAdapter.items.get(this.holder.getPosition()).getTitle(), ProfillerRecyclerAdapter.items.get(this.holder.getPosition()).getLockType(), ProfillerRecyclerAdapter.items.get(this.holder.getPosition()).getMessage());
        }
    }

    static class MenuButtonClickListener implements View.OnClickListener {
        final ProfillerRecyclerAdapter adapter;

        private final int position;

        MenuButtonClickListener(ProfillerRecyclerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            ProfillerRecyclerAdapter.showPopupMenu(view, this.position);
        }
    }

    static class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        private final int itemId;
        private final int kind;
        private final String message;
        private final int position;
        private final String title;

        MenuItemClickListener(int itemId, String title, int kind, String message, int position) {
            this.itemId = itemId;
            this.title = title;
            this.kind = kind;
            this.message = message;
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Intent intent;
            // Only the edit and active items are handled; any other id falls through and the click
            // is still reported as consumed.
            switch(item.getItemId()) {
                case R.id.menu_item_edit:
                    intent = new Intent(ProfillerRecyclerAdapter.context, ProfillerDetay.class);
                    // The detail screen receives the record under these four extra keys, so the
                    // keys must match what that screen reads.
                    intent.putExtra("row_id", this.itemId);
                    intent.putExtra("title", this.title);
                    intent.putExtra("kilit_tipi", this.kind);
                    intent.putExtra("mesaj", this.message);
                    ProfillerRecyclerAdapter.context.startActivity(intent);
                    break;
                case R.id.menu_item_active:
                    // The currently active profile cannot be deleted: a toast is shown and no
                    // dialog opens.
                    if(ProfillerRecyclerAdapter.selectedId == this.itemId) {
                        Toast.makeText(ProfillerRecyclerAdapter.context, ProfillerRecyclerAdapter.context.getResources().getString(R.string.profil_aktif_silinemez), Toast.LENGTH_LONG).show();
                    } else {
                        // The delete path passes lock type 0 and an empty title. On confirm it
                        // uses only itemId and message, which here is the row title.
                        ProfillerRecyclerAdapter.showConfirmDialog(1, this.itemId, ProfillerRecyclerAdapter.items.get(this.position).getTitle(), 0, "");
                    }
            }

            return true;
        }
    }

    static class ConfirmClickListener implements DialogInterface.OnClickListener {
        private final int itemId;
        private final int kind;
        private final String message;
        private final int mode;
        private final String title;

        ConfirmClickListener(int mode, int itemId, int kind, String title, String message) {
            this.mode = mode;
            this.itemId = itemId;
            this.kind = kind;
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Activation casts context to Activity and finishes it, so context must be an
            // Activity.
            if(this.mode == 0) {
                Utils.setProfileSettings(this.itemId, this.kind, this.title);
                AppsFragment.needsReload = true;
                Toast.makeText(ProfillerRecyclerAdapter.context, this.message + " " + ProfillerRecyclerAdapter.context.getResources().getString(R.string.profil_aktif_yapildi), Toast.LENGTH_LONG).show();
                dialog.dismiss();
                ((Activity)ProfillerRecyclerAdapter.context).finish();
            } else {
                // Only a result of 0 refreshes the list in the background and shows the deleted
                // toast; any other result just closes the dialog.
                long result = Utils.deleteRecord(this.itemId);
                if(result == 0L) {
                    (new Profiller.arkaPlanIsleri()).execute();
                    Toast.makeText(ProfillerRecyclerAdapter.context, this.message + " " + ProfillerRecyclerAdapter.context.getResources().getString(R.string.profil_silindi), Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
            }

        }
    }

    static class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    static class BoldButtonsShowListener implements DialogInterface.OnShowListener {
        private final AlertDialog dialog;

        BoldButtonsShowListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface shownDialog) {
            // Makes the positive and negative buttons bold. This is done on show because the
            // buttons exist only after the dialog is shown.
            this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
        }
    }
}
