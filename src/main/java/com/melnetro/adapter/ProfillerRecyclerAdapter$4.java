package com.melnetro.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.melnetro.active.Profiller$arkaPlanIsleri;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.Utils;

/**
 * OK handler. Mode 0 activates the profile and any other mode deletes it.
 */
class ProfillerRecyclerAdapter$4 implements DialogInterface.OnClickListener {
   private final int itemId;
   private final int kind;
   private final String message;
   private final int mode;
   private final String title;

   ProfillerRecyclerAdapter$4(int mode, int itemId, int kind, String title, String message) {
      this.mode = mode;
      this.itemId = itemId;
      this.kind = kind;
      this.title = title;
      this.message = message;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(this.mode == 0) {
         Utils.setProfileSettings(this.itemId, this.kind, this.title);
         // Flags the apps screen to reload for the new profile.
         AppsFragment.needsReload = true;
         Toast.makeText(ProfillerRecyclerAdapter.context, this.message + " " + ProfillerRecyclerAdapter.context.getResources().getString(2131230806), 1).show();
         // The context is cast to an Activity and finished, so the adapter must have been inflated
         // inside an Activity.
         dialog.dismiss();
         ((Activity)ProfillerRecyclerAdapter.context).finish();
      } else {
         long result = Utils.deleteRecord(this.itemId);
         // Only a result of 0 reloads the list in the background and shows a toast. Any other
         // value just closes the dialog.
         if(result == 0L) {
            (new Profiller$arkaPlanIsleri()).execute(new Void[0]);
            Toast.makeText(ProfillerRecyclerAdapter.context, this.message + " " + ProfillerRecyclerAdapter.context.getResources().getString(2131230809), 1).show();
         }

         dialog.dismiss();
      }

   }
}
