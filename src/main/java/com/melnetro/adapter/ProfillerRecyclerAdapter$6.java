package com.melnetro.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class ProfillerRecyclerAdapter$6 implements DialogInterface.OnShowListener {
   private final AlertDialog dialog;

   ProfillerRecyclerAdapter$6(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onShow(DialogInterface shownDialog) {
      // Makes the positive (-1) and negative (-2) buttons bold. This is done on show because the
      // buttons exist only after the dialog is shown.
      this.dialog.getButton(-1).setTypeface(null, 1);
      this.dialog.getButton(-2).setTypeface(null, 1);
   }
}
