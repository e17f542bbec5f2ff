/*
 * Tests GuvenlikAyarlari, opened as item 3 of Ayarlar's preference list after the usual start from
 * AppLock. fill types all four fields and taps save. Each refused save is checked by its toast or
 * focus, and by the "com.melnetro.util" preferences file staying empty. A good save is read back
 * through Utils, must not appear as plain text anywhere in that file, and shows again when the
 * screen is reopened. The ad test switches the shadow connectivity manager's active network off
 * and opens the screen again.
 */
package com.melnetro.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.melnetro.TestApps;
import com.melnetro.applock.R;
import com.melnetro.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {
    private Ayarlar settings;

    @Before
    public void openSettings() {
        TestApps.install();
        // openSettings returns a controller, and get() takes the Ayarlar it holds.
        settings = TestApps.openSettings(TestApps.startFromAppLock().get()).get();
    }

    private GuvenlikAyarlari open() {
        // Each call builds a new screen from the intent Ayarlar starts, so a second call loads the
        // stored values afresh.
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(3);
        return Robolectric.buildActivity(GuvenlikAyarlari.class, shadowOf(settings).getNextStartedActivity()).setup().visible().get();
    }

    private static String text(GuvenlikAyarlari screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void fill(GuvenlikAyarlari screen, String mail, String question, String answer, String number) {
        ((EditText) screen.findViewById(R.id.guvenlikayarlari_emailEdit)).setText(mail);
        ((EditText) screen.findViewById(R.id.guvenlikayarlari_sifre1Edit)).setText(question);
        ((EditText) screen.findViewById(R.id.guvenlikayarlari_sifre2Edit)).setText(answer);
        ((EditText) screen.findViewById(R.id.guvenlikayarlari_numarakurtarmaEdit)).setText(number);
        screen.findViewById(R.id.guvenlikayarlari_kaydetButonu).performClick();
    }

    /**
     * An empty file means a refused save wrote no field at all, not even the valid ones.
     */
    private boolean nothingStored() {
        return settings.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    @Test
    public void theFieldsAreEmptyAtFirst() {
        GuvenlikAyarlari screen = open();
        assertEquals("", text(screen, R.id.guvenlikayarlari_emailEdit));
        assertEquals("", text(screen, R.id.guvenlikayarlari_sifre1Edit));
        assertEquals("", text(screen, R.id.guvenlikayarlari_sifre2Edit));
        assertEquals("", text(screen, R.id.guvenlikayarlari_numarakurtarmaEdit));
    }

    @Test
    public void anEmptyOrMalformedMailIsRefused() {
        GuvenlikAyarlari screen = open();
        // An empty mail is refused first. "someone@nowhere" has an @ but no dot after it, and it
        // is refused as not valid.
        fill(screen, "", "Pet?", "Rex", "555");
        assertEquals("You must fill your e-mail address", ShadowToast.getTextOfLatestToast());
        fill(screen, "someone@nowhere", "Pet?", "Rex", "555");
        assertEquals("The e-mail address is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(nothingStored());
    }

    @Test
    public void aQuestionWithoutAnAnswerMovesTheFocusToTheAnswer() {
        GuvenlikAyarlari screen = open();
        // An empty answer is refused by moving focus to the answer field, and nothing is stored.
        fill(screen, "me@example.com", "Pet?", "", "555");
        assertTrue(screen.findViewById(R.id.guvenlikayarlari_sifre2Edit).hasFocus());
        assertTrue(nothingStored());
    }

    @Test
    public void aGoodSaveIsStoredEncryptedAndShownAgain() {
        fill(open(), "me@example.com", "First pet?", "Rex", "5551234");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // getMail is read through a Utils instance, while the other getters are static.
        assertEquals("me@example.com", new Utils(settings).getMail());
        assertEquals("First pet?", Utils.getSecurityQuestion());
        assertEquals("Rex", Utils.getSecurityAnswer());
        assertEquals("5551234", Utils.getCallNumber());
        // The file's map toString holds every key and value, so finding none of the four typed
        // strings means each one was stored in some other form.
        String stored = settings.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).getAll().toString();
        for (String plain : new String[]{"me@example.com", "First pet?", "Rex", "5551234"}) {
            assertFalse(stored.contains(plain));
        }

        GuvenlikAyarlari again = open();
        assertEquals("me@example.com", text(again, R.id.guvenlikayarlari_emailEdit));
        assertEquals("First pet?", text(again, R.id.guvenlikayarlari_sifre1Edit));
        assertEquals("Rex", text(again, R.id.guvenlikayarlari_sifre2Edit));
        assertEquals("5551234", text(again, R.id.guvenlikayarlari_numarakurtarmaEdit));
    }

    @Test
    public void theAdViewIsAddedOnlyWithANetwork() {
        // The shadow connectivity manager reports an active network by default, so one AdView is
        // the container's only child.
        LinearLayout ads = (LinearLayout) open().findViewById(R.id.guvenlikayarlari_adcontainer);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The fresh screen checks the network when it is created, and with none it adds nothing to
        // the container.
        assertEquals(0, ((LinearLayout) open().findViewById(R.id.guvenlikayarlari_adcontainer)).getChildCount());
    }
}
