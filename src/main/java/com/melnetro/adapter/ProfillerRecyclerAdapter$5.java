package com.melnetro.adapter;

import android.content.DialogInterface;

/**
 * Cancel only closes the dialog and changes no state.
 */
class ProfillerRecyclerAdapter$5 implements DialogInterface.OnClickListener {
   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
