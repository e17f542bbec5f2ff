package com.melnetro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melnetro.util.AutoResizeTextView;

/**
 * Looks up the row's icon, title and menu views once, so binding can skip findViewById.
 */
public class ProfillerRecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder {
   ImageView iconView;
   AutoResizeTextView titleView;
   ImageView menuView;

   public ProfillerRecyclerAdapter$ViewHolder(View itemView) {
      super(itemView);
      // The row layout must contain these ids with these view types, or the casts fail.
      this.iconView = (ImageView)itemView.findViewById(2131558505);
      this.titleView = (AutoResizeTextView)itemView.findViewById(2131558605);
      this.menuView = (ImageView)itemView.findViewById(2131558606);
   }
}
