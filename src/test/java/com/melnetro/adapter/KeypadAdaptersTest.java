/*
 * Robolectric tests that inflate every cell of the two keypad adapters into a `GridView` and check
 * what a user would see. The plain keypad's cells are `Button`s, and some of them are hidden. The
 * iOS-style keypad shows all twelve cells, each with a title and a subtitle read by view id.
 */
package com.melnetro.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.melnetro.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeypadAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each call to `getView` passes this shared parent and a null convertView, so no recycled view
     * is handed to the adapter.
     */
    private final GridView parent = new GridView(context);

    @Test
    public void plainKeypadHasTwelveCellsWithTheEmptyOnesInvisible() {
        PasscodeAdapter adapter = new PasscodeAdapter(context);
        assertEquals(12, adapter.getCount());
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Button cell = (Button) adapter.getView(i, null, parent);
            // Hidden cells add "_" instead of their text, so the expected string encodes both
            // labels and visibility. For example, position 9 is hidden and gives the tenth
            // character "_".
            labels.append(cell.getVisibility() == View.VISIBLE ? cell.getText() : "_");
        }
        assertEquals("123456789_0_", labels.toString());
    }

    @Test
    public void iosKeypadShowsTitlesAndSubtitles() {
        IOSPasscodeAdapter adapter = new IOSPasscodeAdapter(context);
        assertEquals(12, adapter.getCount());
        // Expected values by position: positions 9 and 11 are "X" and "<", and the subtitle is
        // empty wherever a key has no letters.
        String[] titles = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "<"};
        String[] subtitles = {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", ""};
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, parent);
            assertEquals(View.VISIBLE, cell.getVisibility());
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.item_passcode_ios_text_title)).getText().toString());
            assertEquals(subtitles[i], ((TextView) cell.findViewById(R.id.item_passcode_ios_text_subtitle)).getText().toString());
        }
    }
}
