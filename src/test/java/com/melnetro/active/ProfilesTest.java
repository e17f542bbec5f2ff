/*
 * Tests the Profiller list and the ProfillerDetay editor through the real screens. Each test
 * installs the fake apps and starts at AppLock. Through Utils it adds a "Work" profile with Camera
 * locked, then opens the list from the main screen's drawer. Helpers find rows, open a row's popup
 * menu, confirm the latest dialog, open the editor from the intent the list started and tap apps
 * by title. Results are checked both in the views and in the stored records, read back through
 * Utils and DbPackage.
 */
package com.melnetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melnetro.TestApps;
import com.melnetro.adapter.AppListElement;
import com.melnetro.applock.Menu_Giris;
import com.melnetro.applock.R;
import com.melnetro.data.DbPackage;
import com.melnetro.data.Profil_header_data;
import com.melnetro.fragment.AppsFragment;
import com.melnetro.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * The main screen's controller is kept so a test can pause and resume it to make it show
     * stored changes.
     */
    private ActivityController<Menu_Giris> mainScreen;
    private Menu_Giris main;
    private ActivityController<Profiller> profiles;
    /**
     * The row id that insertRecord returned for the Work profile, used by every record check.
     */
    private int workId;

    @Before
    public void start() {
        TestApps.install();
        mainScreen = TestApps.startFromAppLock();
        main = mainScreen.get();
        // The 2 is the lock type that Utils.getLockType later returns once Work is made active.
        workId = Utils.insertRecord(-1, "Work", 2, "Keep out");
        // Camera is stored as locked in Work before the list opens, so the first load already sees
        // it.
        Utils.saveRecord(workId, TestApps.CAMERA);
        // The list is opened last, so its load reads the Work profile.
        profiles = TestApps.openProfiles(main);
    }

    /**
     * getChildAt indexes the laid-out child views, not adapter positions. The two are the same
     * here only because all of the two or three rows fit on screen.
     */
    private View row(int index) {
        return ((RecyclerView) profiles.get().findViewById(R.id.profillerRecyclerView)).getChildAt(index);
    }

    private List<String> rowTitles() {
        RecyclerView list = (RecyclerView) profiles.get().findViewById(R.id.profillerRecyclerView);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.profil_title)).getText().toString());
        }
        return titles;
    }

    /**
     * The popup's content view is a ListView of menu entries. Tests use item 0 to edit and item 1
     * to delete, and the default row's menu has only the first.
     */
    private ListView openRowMenu(int index) {
        row(index).findViewById(R.id.profil_menu).performClick();
        TestApps.idle();
        return (ListView) shadowOf(profiles.get().getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The cast expects the support AlertDialog. A framework dialog shown last would fail here.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();
    }

    /**
     * The editor is built from the intent the list started, so extras such as the profile to edit
     * reach it.
     */
    private ProfillerDetay openEditor(Intent intent) {
        ProfillerDetay editor = Robolectric.buildActivity(ProfillerDetay.class, intent).setup().visible().get();
        TestApps.idle();
        return editor;
    }

    /**
     * The app is found by title, not by position, because the adapter also holds group header rows
     * and a search shifts positions. An app that isn't listed fails the test by name.
     */
    private void tapApp(ProfillerDetay editor, String title) {
        ListView apps = (ListView) editor.findViewById(R.id.profillerdetay_liste);
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            if (title.equals(((AppListElement) apps.getAdapter().getItem(i)).title)) {
                shadowOf(apps).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    /**
     * The test relies on the list reading the stored profiles again when it is resumed.
     */
    private void reloadProfiles() {
        profiles.pause().resume();
        TestApps.idle();
    }

    @Test
    public void listShowsTheProfilesWithTheDefaultUnlockedAndUndeletableAndTheActiveInRed() {
        assertEquals(Arrays.asList("Default profile", "Work"), rowTitles());
        assertEquals(R.drawable.ic_unlock, shadowOf(((ImageView) row(0).findViewById(R.id.profil_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_lock, shadowOf(((ImageView) row(1).findViewById(R.id.profil_icon)).getDrawable()).getCreatedFromResId());
        // Row 0 is the default profile, which is active at start, so only its title is drawn in
        // this red.
        int red = main.getResources().getColor(R.color.red_A400);
        assertEquals(red, ((TextView) row(0).findViewById(R.id.profil_title)).getCurrentTextColor());
        assertFalse(red == ((TextView) row(1).findViewById(R.id.profil_title)).getCurrentTextColor());

        // Each openRowMenu call shows a new popup, and getLatestPopupWindow returns the newest. So
        // the second count is read from Work's menu: 1 entry for the default row, 2 for Work.
        assertEquals(1, openRowMenu(0).getAdapter().getCount());
        assertEquals(2, openRowMenu(1).getAdapter().getCount());
    }

    @Test
    public void tappingARowAndConfirmingMakesItActive() {
        // The row click only asks for confirmation. Nothing changes until confirm presses the
        // positive button.
        row(1).performClick();
        confirm();

        assertEquals(workId, Utils.getProfileNo());
        assertEquals(2, Utils.getLockType());
        assertEquals("Keep out", Utils.getWarningMessage());
        assertEquals("Work is now the active profile", ShadowToast.getTextOfLatestToast());
        // Activating a profile sets this static flag and closes the list.
        assertTrue(AppsFragment.needsReload);
        assertTrue(profiles.get().isFinishing());
    }

    /**
     * An element's selected flag is what marks the app as locked in the main screen's list.
     */
    private boolean lockedOnMainScreen(String title) {
        ListView apps = (ListView) main.findViewById(R.id.apps_list);
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            AppListElement app = (AppListElement) apps.getAdapter().getItem(i);
            if (title.equals(app.title)) return app.selected;
        }
        throw new AssertionError(title + " is not on the main screen");
    }

    @Test
    public void editOpensTheEditorFilledInAndStoresTheChangesAndTheMainScreenShowsThem() {
        // Work is made the active profile so that the main screen's list, checked at the end,
        // shows Work's locks.
        Utils.setProfileSettings(workId, 2, "Keep out");
        shadowOf(openRowMenu(1)).performItemClick(0);
        ProfillerDetay editor = openEditor(shadowOf(profiles.get()).getNextStartedActivity());
        EditText title = (EditText) editor.findViewById(R.id.profillerdetay_baslik);
        assertEquals("Work", title.getText().toString());
        assertEquals("Keep out", ((EditText) editor.findViewById(R.id.profillerdetay_mesaj)).getText().toString());
        assertTrue(((RadioButton) editor.findViewById(R.id.profillerdetay_pin)).isChecked());

        title.setText("Office");
        // Clock was unlocked, so this tap selects it.
        tapApp(editor, "Clock");
        // Camera was locked when the editor opened: deselected, it is unlocked on save.
        tapApp(editor, "Camera");
        // Saving stores the new title and selection, then closes the editor.
        editor.findViewById(R.id.profillerdetay_kaydet).performClick();

        assertTrue(editor.isFinishing());
        assertTrue(Utils.hasRecord(workId, TestApps.CLOCK));
        assertFalse(Utils.hasRecord(workId, TestApps.CAMERA));
        reloadProfiles();
        assertEquals(Arrays.asList("Default profile", "Office"), rowTitles());
        // The main screen is paused and resumed so its app list reflects the edited profile.
        mainScreen.pause().resume();
        TestApps.idle();
        assertTrue(lockedOnMainScreen("Clock"));
        assertFalse(lockedOnMainScreen("Camera"));
    }

    @Test
    public void deleteAsksThenRemovesTheProfileAndItsApps() {
        // Item 1 is delete. It asks first, and confirm removes the profile along with its Camera
        // record.
        shadowOf(openRowMenu(1)).performItemClick(1);
        confirm();

        assertFalse(Utils.hasRecord(workId, TestApps.CAMERA));
        assertEquals(Arrays.asList("Default profile"), rowTitles());
        assertEquals("Work was deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActiveProfileIsNotDeleted() {
        Utils.setProfileSettings(workId, 2, "Keep out");
        // a row is read as active when its holder is made
        profiles = TestApps.openProfiles(main);

        // On the active row, delete is refused with a toast and shows no dialog, so no confirm is
        // needed.
        shadowOf(openRowMenu(1)).performItemClick(1);

        assertEquals("The active profile can't be deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.hasRecord(workId, TestApps.CAMERA));
        assertEquals(Arrays.asList("Default profile", "Work"), rowTitles());
    }

    @Test
    public void aNewProfileWithTwoLockedAppsIsListedAndStoredThoughASearchHidesOne() {
        // The add button opens the editor with no profile, so saving creates a new one.
        profiles.get().findViewById(R.id.profilleryeniprofilkayitfab).performClick();
        ProfillerDetay editor = openEditor(shadowOf(profiles.get()).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.profillerdetay_baslik)).setText("Kids");
        // Camera is selected before the search. "Camera" has no "ma" in it, so the search then
        // hides it.
        tapApp(editor, "Camera");
        // saved with the search still typed: Camera is hidden by it
        ((EditText) editor.findViewById(R.id.profillerdetay_ara)).setText("ma");
        // Maps is still found with the lowercase "ma" only if the search ignores case.
        tapApp(editor, "Maps");
        // Camera, though hidden by the search, is stored along with Maps, so the selection covers
        // apps the filter leaves out.
        editor.findViewById(R.id.profillerdetay_kaydet).performClick();

        reloadProfiles();
        assertEquals(Arrays.asList("Default profile", "Work", "Kids"), rowTitles());
        DbPackage db = new DbPackage(main);
        db.openDatabase();
        // Index 2 is the third header, matching the list order Default profile, Work, Kids.
        Profil_header_data kids = db.getProfileHeaders().get(2);
        db.closeDatabase();
        assertTrue(Utils.hasRecord(kids.getRowId(), TestApps.CAMERA));
        assertTrue(Utils.hasRecord(kids.getRowId(), TestApps.MAPS));
        assertFalse(Utils.hasRecord(kids.getRowId(), TestApps.CLOCK));
    }

    @Test
    public void searchTypedWhileTheEditorLoadsLeavesTheListToTheUiThread() {
        List<Runnable> loading = new ArrayList<Runnable>();
        // Background work is queued instead of run, so the search text is set while the app list
        // is still loading.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        profiles.get().findViewById(R.id.profilleryeniprofilkayitfab).performClick();
        ProfillerDetay editor = Robolectric.buildActivity(ProfillerDetay.class, shadowOf(profiles.get()).getNextStartedActivity()).setup().visible().get();
        ((EditText) editor.findViewById(R.id.profillerdetay_ara)).setText("ma");

        ListView apps = (ListView) editor.findViewById(R.id.profillerdetay_liste);
        while (!loading.isEmpty()) loading.remove(0).run();
        // The ListView's count only changes when the adapter reports a change to it. Equal counts
        // show the loaded data was handed over together with that report.
        assertEquals(apps.getCount(), apps.getAdapter().getCount());
        TestApps.idle();
        // After idling, Maps can be tapped, so the filtered list is in place.
        tapApp(editor, "Maps");
    }

    @Test
    public void anEmptyTitleIsRefusedAndNothingStored() {
        profiles.get().findViewById(R.id.profilleryeniprofilkayitfab).performClick();
        ProfillerDetay editor = openEditor(shadowOf(profiles.get()).getNextStartedActivity());
        tapApp(editor, "Maps");
        // With the title left empty, saving is refused, the editor stays open and no profile is
        // added.
        editor.findViewById(R.id.profillerdetay_kaydet).performClick();

        assertEquals("Enter a profile name", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        reloadProfiles();
        assertEquals(Arrays.asList("Default profile", "Work"), rowTitles());
    }

    @Test
    public void editorSearchKeepsTheHeaderOfEachMatchingGroup() {
        shadowOf(openRowMenu(1)).performItemClick(0);
        ProfillerDetay editor = openEditor(shadowOf(profiles.get()).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.profillerdetay_ara)).setText("s");

        ListView apps = (ListView) editor.findViewById(R.id.profillerdetay_liste);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < apps.getAdapter().getCount(); i++) shown.add(((AppListElement) apps.getAdapter().getItem(i)).title);
        // Each matching app keeps its group header in front of it, and no other row of the group
        // is kept.
        assertEquals(Arrays.asList("System", "Settings", "Applications", "Maps"), shown);
    }
}
