package com.melnetro.adapter;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import com.melnetro.active.ProfillerDetay;
import com.melnetro.data.Profil_header_data;

/**
 * Handles the row menu, using the row values captured when the menu opened.
 */
class ProfillerRecyclerAdapter$3 implements PopupMenu.OnMenuItemClickListener {
   private final int itemId;
   private final int kind;
   private final String message;
   private final int position;
   private final String title;

   ProfillerRecyclerAdapter$3(int itemId, String title, int kind, String message, int position) {
      this.itemId = itemId;
      this.title = title;
      this.kind = kind;
      this.message = message;
      this.position = position;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      Intent intent;
      switch(item.getItemId()) {
      // Opens the detail screen, passing the row's id, title, lock type and message under these
      // extra keys.
      case 2131558694:
         intent = new Intent(ProfillerRecyclerAdapter.context, ProfillerDetay.class);
         intent.putExtra("row_id", this.itemId);
         intent.putExtra("title", this.title);
         intent.putExtra("kilit_tipi", this.kind);
         intent.putExtra("mesaj", this.message);
         ProfillerRecyclerAdapter.context.startActivity(intent);
         break;
      case 2131558695:
         // The active profile is not offered for deletion, and a toast is shown instead.
         if(ProfillerRecyclerAdapter.selectedId == this.itemId) {
            Toast.makeText(ProfillerRecyclerAdapter.context, ProfillerRecyclerAdapter.context.getResources().getString(2131230807), 1).show();
         } else {
            // The title is re-read from the list by position. Kind and title go in as 0 and empty
            // because the delete path reads only the id and the message.
            ProfillerRecyclerAdapter.showConfirmDialog(1, this.itemId, ((Profil_header_data)ProfillerRecyclerAdapter.items.get(this.position)).getTitle(), 0, "");
         }
      }

      // Every click is reported as handled, including ids that match no case.
      return true;
   }
}
