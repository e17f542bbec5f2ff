/*
 * Checks that ManageSpaceActivity is already finishing right after onCreate, before it is started
 * or resumed.
 */
package com.melnetro.active;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageSpaceActivityTest {

    @Test
    public void closesAtOnce() {
        assertTrue(Robolectric.buildActivity(ManageSpaceActivity.class).create().get().isFinishing());
    }
}
