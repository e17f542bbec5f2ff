/*
 * Tests Ayarlar's preference screen, reached from the main screen's drawer. tap clicks a
 * preference by its row in the list, pick chooses an entry in the latest list dialog, and
 * preference looks a preference up by key in the first fragment. Tests check stored values through
 * Ayarlar.SettingsFragment's static getters or Utils. Where a screen starts another one, the test
 * follows the intent: the restart after a language change, the pattern and PIN editors, and the
 * security screen.
 */
package com.melnetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.melnetro.TestApps;
import com.melnetro.applock.Menu_Giris;
import com.melnetro.applock.NavDrawerItem;
import com.melnetro.applock.R;
import com.melnetro.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are rows in the preference ListView, in screen order. They must be changed if the
     * preferences are reordered.
     */
    private static final int LANGUAGE = 0, HIDE = 1, PASSWORD = 2, SECURITY = 3, EXIT = 4, BACKGROUND = 5;
    private ActivityController<Menu_Giris> main;
    private ActivityController<Ayarlar> settings;

    @Before
    public void openSettingsFromTheMainScreen() {
        TestApps.install();
        main = TestApps.startFromAppLock();
        settings = TestApps.openSettings(main.get());
    }

    private void tap(int preference) {
        shadowOf((ListView) settings.get().findViewById(android.R.id.list)).performItemClick(preference);
        TestApps.idle();
    }

    private void pick(int index) {
        // The cast is to the framework AlertDialog, which is the one a list preference shows.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(index);
        TestApps.idle();
    }

    private Preference preference(String key) {
        // Assumes SettingsFragment is the first fragment the support fragment manager holds.
        return ((Ayarlar.SettingsFragment) settings.get().getSupportFragmentManager().getFragments().get(0))
                .getPreferenceManager().findPreference(key);
    }

    private Intent nextStarted() {
        return shadowOf(settings.get()).getNextStartedActivity();
    }

    @Test
    public void pickingALanguageStoresAppliesAndRestarts() {
        tap(LANGUAGE);
        pick(2);

        // Entry 2 stores "3": the stored value is the entry index plus one, as a string.
        assertEquals("3", Ayarlar.SettingsFragment.getLanguageSetting(settings.get()));
        assertEquals("Deutsch", preference("dil_secenek").getSummary());
        assertEquals(new Locale("de"), settings.get().getResources().getConfiguration().locale);
        assertTrue(Menu_Giris.languageChanged);
        assertTrue(settings.get().isFinishing());
        Intent restart = nextStarted();
        assertEquals(Ayarlar.class.getName(), restart.getComponent().getClassName());
        // The restarted Ayarlar picks up the German locale, so its title is the German string.
        Ayarlar german = Robolectric.buildActivity(Ayarlar.class, restart).setup().get();
        assertEquals("Einstellungen", german.getSupportActionBar().getTitle().toString());

        // back on the main screen, it rebuilds itself once, in German
        Menu_Giris before = main.get();
        // Resume sees the flag set by the language pick, recreates the main screen and clears the
        // flag. That is why the instance differs and the drawer's first title is now German.
        main.pause().resume();
        TestApps.idle();
        assertFalse(Menu_Giris.languageChanged);
        assertNotSame(before, main.get());
        assertEquals("Profile", ((NavDrawerItem) ((ListView) main.get().findViewById(R.id.list_slidermenu)).getItemAtPosition(0)).getTitle());
    }

    @Test
    public void hidingDisablesTheLauncherEntryAndShowingEnablesIt() {
        PackageManager pm = settings.get().getPackageManager();
        ComponentName appLock = new ComponentName(settings.get(), AppLock.class);

        tap(HIDE);
        assertTrue(Ayarlar.SettingsFragment.isHideEnabled(settings.get()));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(appLock));
        // Index 0 is the first broadcast of this test: the request to remove the launcher shortcut
        // named "App Lock".
        Intent removal = shadowOf(settings.get().getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", removal.getAction());
        assertEquals("App Lock", removal.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        // A second tap undoes the hide and enables the launcher component again.
        tap(HIDE);
        assertFalse(Ayarlar.SettingsFragment.isHideEnabled(settings.get()));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(appLock));
    }

    @Test
    public void aPatternOfFourCellsIsSavedAndNamedInTheSummary() {
        tap(PASSWORD);
        pick(0);
        Ayarlar_SifreDesen pattern = Robolectric.buildActivity(Ayarlar_SifreDesen.class, nextStarted()).setup().get();
        GridLayout grid = (GridLayout) pattern.findViewById(R.id.desen_grid);
        // Only three cells are picked here, and the save is refused.
        for (int cell : new int[]{0, 4, 8}) grid.getChildAt(cell).performClick();
        pattern.findViewById(R.id.desen_kaydet).performClick();
        assertEquals("At least 4 are needed", ShadowToast.getTextOfLatestToast());
        assertFalse(pattern.isFinishing());

        grid.getChildAt(5).performClick();
        pattern.findViewById(R.id.desen_kaydet).performClick();
        // The stored pattern is each cell index plus one, in the order tapped: 0, 4, 8 and 5 give
        // "1596". The type is 1 for a pattern.
        assertEquals("1596", Utils.getPassword());
        assertEquals(1, Utils.getPasswordType());
        assertTrue(pattern.isFinishing());

        // The summary is read after a pause and resume of the settings screen, and it now names
        // the saved kind.
        settings.pause().resume();
        assertEquals("Pattern", preference("sifre").getSummary());
    }

    @Test
    public void aPinIsTypedOnTheKeypadSavedAndNamedInTheSummary() {
        tap(PASSWORD);
        pick(1);
        Ayarlar_SifrePIN pin = Robolectric.buildActivity(Ayarlar_SifrePIN.class, nextStarted()).setup().visible().get();
        GridView keypad = (GridView) pin.findViewById(R.id.pin_keypad);
        // keys: 0-8 are 1-9, 9 is X, 10 is 0, 11 is <
        for (int key : new int[]{0, 1, 2}) shadowOf(keypad).performItemClick(key);
        // Only "123" has been typed, so the save is refused and the screen stays open.
        pin.findViewById(R.id.pin_kaydet).performClick();
        assertFalse(pin.isFinishing());

        // Traced: 3 and 4 extend "123" to "12345", < gives "1234", and X clears the entry. 1, 4, 7
        // and 10 then give "2580", 8 makes "25809", and < gives "2580" again.
        for (int key : new int[]{3, 4, 11, 9, 1, 4, 7, 10, 8, 11}) shadowOf(keypad).performItemClick(key);
        pin.findViewById(R.id.pin_kaydet).performClick();
        assertEquals("2580", Utils.getPassword());
        // The type is 2 for a PIN, against 1 for a pattern.
        assertEquals(2, Utils.getPasswordType());
        assertTrue(pin.isFinishing());

        settings.pause().resume();
        assertEquals("PIN", preference("sifre").getSummary());
    }

    @Test
    public void securityOpensTheSecuritySettings() {
        tap(SECURITY);
        assertEquals(GuvenlikAyarlari.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theGettersReadWhatTheScreenStored() {
        // The defaults, before any tap, are exit on and background 1.
        assertTrue(Ayarlar.SettingsFragment.isExitEnabled(settings.get()));
        assertEquals(1, Ayarlar.SettingsFragment.getBackgroundSetting(settings.get()));

        tap(EXIT);
        tap(BACKGROUND);
        // Picking entry 1 stores background 2 and, below, entry 4 stores language "5": each is the
        // index plus one.
        pick(1);
        tap(LANGUAGE);
        pick(4);

        assertFalse(Ayarlar.SettingsFragment.isExitEnabled(settings.get()));
        assertEquals(2, Ayarlar.SettingsFragment.getBackgroundSetting(settings.get()));
        assertEquals("5", Ayarlar.SettingsFragment.getLanguageSetting(settings.get()));
        // The static flag is left set by the language pick, so it is cleared here so that no later
        // test starts with a rebuild pending.
        Menu_Giris.languageChanged = false;
    }
}
