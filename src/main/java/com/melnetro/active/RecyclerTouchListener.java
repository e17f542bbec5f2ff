package com.melnetro.active;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on RecyclerView children into ClickListener callbacks. Long presses go through
 * RecyclerTouchListener$1.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

     //gestureDetector declare
	private GestureDetector gestureDetector;
	private RecyclerTouchListener$ClickListener clickListener;

	public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerTouchListener$ClickListener clickListener) {
		this.clickListener = clickListener;
		
		//new gesture detector defination
		gestureDetector = new GestureDetector(context, new RecyclerTouchListener$1(recyclerView, clickListener));
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        //here intercept action to trigger gesture and it gives the index of child which cause any gesture
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		// The detector returns true only when a single tap completes, so onClick fires once per
		// tap, not on every move.
		if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
			clickListener.onClick(child, rv.getChildPosition(child));
		}
		// Returning false never intercepts, so children and scrolling still receive the events.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
