/*
 * Reads the theme's listDivider drawable once and reserves room for it after each item through
 * getItemOffsets. onDraw paints it beside every visible child except the last. If the orientation
 * equals LinearLayoutManager.VERTICAL, the divider is a horizontal line under each row; otherwise
 * it is a vertical line to the right of each item. The offset is converted once from dp to pixels.
 */
package com.melnetro.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between RecyclerView rows, inset by offset dp at its start.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public MyDividerItemDecoration(Context context, int orientation, int offset) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        // Example: an offset of 16 at density 2.0 gives a 32 px inset, and rounding covers
        // fractional densities.
        this.inset = Math.round(offset * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // If the theme has no divider, nothing is drawn, and getItemOffsets likewise reserves no
        // space.
        if (divider == null) return;
        // No divider after the last row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's bottom edge, is inset from the parent's left
                // padding, and runs to the right padding.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // In the other orientation the line starts at the child's right edge, and the
                // inset applies at the top instead.
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // Every item, the last included, gets the divider's size as space below it or to its
        // right, even though onDraw paints none after the last.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}
