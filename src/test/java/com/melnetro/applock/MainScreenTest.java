/*
 * UI tests for the main screen, which is started through `TestApps` after a fresh set of fake
 * installed apps is put in place for each test. They cover the app list, locking by tap, search
 * filtering, the drawer and profile switching. List checks read the adapter's `AppListElement`
 * items, and lock state is read back through the static `Utils` record methods.
 */
package com.melnetro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.melnetro.TestApps;
import com.melnetro.active.Ayarlar;
import com.melnetro.active.Profiller;
import com.melnetro.adapter.AppListElement;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<Menu_Giris> controller;
    private ListView apps;

    @Before
    public void startApp() {
        TestApps.install();
        controller = TestApps.startFromAppLock();
        apps = (ListView) controller.get().findViewById(R.id.apps_list);
    }

    /**
     * Titles of every list element except those in group "F", in adapter order. This yields the
     * group headers and the app rows.
     */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            AppListElement element = (AppListElement) apps.getAdapter().getItem(i);
            if (!element.group.equals("F")) titles.add(element.title);
        }
        return titles;
    }

    /**
     * The index counts only non-"F" elements. It equals the `ListView` position used for clicks
     * when no "F" element comes before the title.
     */
    private int positionOf(String title) {
        return shownTitles().indexOf(title);
    }

    @Test
    public void startsWithTheInstalledAppsUnderTheirGroupHeaders() {
        // Each header comes before its apps: "System" leads "Settings", and "Applications" leads
        // the three user apps.
        assertEquals(Arrays.asList("System", "Settings", "Applications", "Camera", "Clock", "Maps"), shownTitles());
    }

    @Test
    public void tappingAnAppLocksItAndTappingAgainUnlocksIt() {
        // The same click toggles the lock. The first tap adds a record for the active profile and
        // the second tap removes it.
        shadowOf(apps).performItemClick(positionOf("Clock"));
        assertTrue(Utils.hasRecordForProfile(TestApps.CLOCK));

        shadowOf(apps).performItemClick(positionOf("Clock"));
        assertFalse(Utils.hasRecordForProfile(TestApps.CLOCK));
    }

    @Test
    public void searchShowsMatchingAppsWithTheirHeaderAndEmptySearchShowsAll() {
        EditText search = (EditText) controller.get().findViewById(R.id.apps_search);
        // "ma" matches only "Maps", whatever the case. Its group header "Applications" stays so
        // the match is shown under it.
        search.setText("ma");
        assertEquals(Arrays.asList("Applications", "Maps"), shownTitles());

        search.setText("");
        assertEquals(6, shownTitles().size());
    }

    @Test
    public void searchTypedWhileTheListReloadsLeavesTheListToTheUiThread() {
        List<Runnable> loading = new ArrayList<Runnable>();
        // Queued `AsyncTask` work is held in this list instead of running, so the search below is
        // typed while a reload is still pending.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        // Setting this flag makes the resume below start a reload.
        AppsFragment.needsReload = true;
        controller.pause().resume();
        ((EditText) controller.get().findViewById(R.id.apps_search)).setText("ma");

        while (!loading.isEmpty()) loading.remove(0).run();
        // After the background work has run, but before the main looper runs, the `ListView` and
        // its adapter must still agree on the item count.
        assertEquals(apps.getCount(), apps.getAdapter().getCount());
        // Draining the main looper delivers the reload results. The list then shows all six
        // entries.
        TestApps.idle();
        assertEquals(6, shownTitles().size());
    }

    @Test
    public void drawerOpensProfilesAndSettings() {
        ListView drawer = (ListView) controller.get().findViewById(R.id.list_slidermenu);
        // Drawer row 0 opens the profiles screen and row 1 opens settings.
        // `getNextStartedActivity` takes each recorded intent in turn.
        shadowOf(drawer).performItemClick(0);
        Intent profiles = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Profiller.class.getName(), profiles.getComponent().getClassName());

        shadowOf(drawer).performItemClick(1);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Ayarlar.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void afterAnotherProfileIsMadeActiveTheListShowsItsLocks() {
        // -1 creates a new profile and returns its id, and Camera is locked in that profile only.
        int work = Utils.insertRecord(-1, "Work", 1, "");
        Utils.saveRecord(work, TestApps.CAMERA);
        // Row 1 of the profiles list is clicked, and the confirmation dialog's positive button is
        // pressed to make it active.
        Profiller profiles = TestApps.openProfiles(controller.get()).get();
        ((RecyclerView) profiles.findViewById(R.id.profillerRecyclerView)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();

        // Pausing and resuming reloads the list. The view is looked up again before its items are
        // read.
        controller.pause().resume();
        TestApps.idle();
        apps = (ListView) controller.get().findViewById(R.id.apps_list);
        assertTrue(((AppListElement) apps.getAdapter().getItem(positionOf("Camera"))).selected);
        assertFalse(((AppListElement) apps.getAdapter().getItem(positionOf("Clock"))).selected);
    }
}
