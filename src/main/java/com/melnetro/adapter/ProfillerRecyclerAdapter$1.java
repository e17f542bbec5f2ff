package com.melnetro.adapter;

import android.view.View;

import com.melnetro.data.Profil_header_data;

class ProfillerRecyclerAdapter$1 implements View.OnClickListener {
   final ProfillerRecyclerAdapter adapter;

   private final ProfillerRecyclerAdapter$ViewHolder holder;

   ProfillerRecyclerAdapter$1(ProfillerRecyclerAdapter adapter, ProfillerRecyclerAdapter$ViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      // Reads the holder's position at click time, so the right row is used after the list shifts.
      // Mode 0 asks to make this profile active.
      ProfillerRecyclerAdapter.showConfirmDialog(0, ((Profil_header_data)ProfillerRecyclerAdapter.items.get(this.holder.getPosition())).getRowId(), ((Profil_header_data)ProfillerRecyclerAdapter.items.get(this.holder.getPosition())).getTitle(), ((Profil_header_data)ProfillerRecyclerAdapter.items.get(this.holder.getPosition())).getLockType(), ((Profil_header_data)ProfillerRecyclerAdapter.items.get(this.holder.getPosition())).getMessage());
   }
}
