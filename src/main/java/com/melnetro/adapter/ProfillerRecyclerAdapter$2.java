package com.melnetro.adapter;

import android.view.View;

class ProfillerRecyclerAdapter$2 implements View.OnClickListener {
   final ProfillerRecyclerAdapter adapter;

   private final int position;

   ProfillerRecyclerAdapter$2(ProfillerRecyclerAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The position was fixed when the row was bound, not read at click time.
      ProfillerRecyclerAdapter.showPopupMenu(view, this.position);
   }
}
