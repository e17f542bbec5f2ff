/*
 * Drives RecyclerTouchListener with raw MotionEvents on a plain activity that shows three rows,
 * each 100 pixels high. Each callback is recorded as "click N" or "long N". Touches land at y=150,
 * which falls in the second row (pixels 100 to 199), so every callback should report position 1. A
 * short press and release gives one click. A press held past the long-press timeout gives a long
 * click and no click when it is released.
 */
package com.melnetro.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerTouchListenerTest {
    private RecyclerView list;
    /**
     * Records the callbacks in the order they arrive, so one toString compares both their order
     * and their positions.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void showThreeRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed row height puts a touch at a known y in a known row.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The listener is given the list, so it can find which child lies under a touch and its
        // position.
        list.addOnItemTouchListener(new RecyclerTouchListener(activity, list, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                calls.add("click " + position);
            }

            @Override
            public void onLongClick(View view, int position) {
                calls.add("long " + position);
            }
        }));
        activity.setContentView(list);
        // The looper is advanced so layout runs and the rows exist before any touch is dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Down and up pass the same downTime, so they form one gesture. Each event is stamped with the
     * current clock, at x=10, y=150.
     */
    private void touch(int action, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10, 150, 0);
        list.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, which MotionEvent.obtain allows.
        event.recycle();
    }

    @Test
    public void aTapCallsOnClickAndALongPressOnLongClick() {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down);
        touch(MotionEvent.ACTION_UP, down);

        down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down);
        // Moving the clock past the long-press timeout while the finger is still down lets the
        // gesture detector's delayed long-press fire. The extra 100 ms covers its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, down);

        assertEquals("[click 1, long 1]", calls.toString());
    }
}
