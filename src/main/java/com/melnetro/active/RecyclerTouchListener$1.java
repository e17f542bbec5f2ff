package com.melnetro.active;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture callbacks that back RecyclerTouchListener's detector.
 */
class RecyclerTouchListener$1 extends GestureDetector.SimpleOnGestureListener {
			private RecyclerView recyclerView;
			private RecyclerTouchListener$ClickListener clickListener;

			RecyclerTouchListener$1(RecyclerView recyclerView, RecyclerTouchListener$ClickListener clickListener) {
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
