package com.melnetro.active;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on RecyclerView children into ClickListener callbacks. Long presses go through
 * GestureListener.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

     //gestureDetector declare
	private GestureDetector gestureDetector;
	private ClickListener clickListener;

	public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
		this.clickListener = clickListener;
		
		//new gesture detector defination
		gestureDetector = new GestureDetector(context, new GestureListener(recyclerView, clickListener));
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

    /**
     * Receives the touched child view and the position the RecyclerView reports for it.
     */
    public interface ClickListener {
        public void onClick(View view, int position);
        public void onLongClick(View view, int position);
    }

    /**
     * Gesture callbacks that back RecyclerTouchListener's detector.
     */
    static class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView recyclerView;
        private ClickListener clickListener;

        GestureListener(RecyclerView recyclerView, ClickListener clickListener) {
            this.recyclerView = recyclerView;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes GestureDetector.onTouchEvent report the tap, which triggers
            // onClick.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // here we define what event occur after detended tap gesture
            // here we check for view so that any interference with other view doesn't happen
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null) {
                clickListener.onLongClick(child, recyclerView.getChildPosition(child));
            }
        }
    }
}
