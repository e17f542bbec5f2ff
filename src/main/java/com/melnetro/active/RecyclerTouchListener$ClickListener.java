package com.melnetro.active;

import android.view.View;

	/**
	 * Receives the touched child view and the position the RecyclerView reports for it.
	 */
	public interface RecyclerTouchListener$ClickListener {
		public void onClick(View view, int position);
		public void onLongClick(View view, int position);
	}
