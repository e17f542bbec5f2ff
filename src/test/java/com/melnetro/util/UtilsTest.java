/*
 * Tests the secrets, profile settings, reset-code timing and view animation kept by `Utils` in the
 * "com.melnetro.util" shared preferences. Each test builds a fresh `Utils` on the application
 * context before calling its static methods. Secrets must round-trip exactly, including the empty
 * string, but must not be stored as plain text. Warning messages fall back to a fixed text until
 * settings are stored.
 */
package com.melnetro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Text returned by both warning-message getters before any message has been stored.
     */
    private static final String FALLBACK = "This app can't be opened without permission";
    private Context context;
    private Utils utils;

    @Before
    public void createUtils() {
        context = RuntimeEnvironment.getApplication();
        utils = new Utils(context);
    }

    @Test
    public void secretsAreStoredEncryptedAndReadBack() {
        // Six secrets are written through their setters. Each must read back unchanged, and
        // `getMail` is the only instance method among the getters.
        Utils.setPassword("2580");
        Utils.setMail("me@example.com");
        Utils.saveSecurityData("First pet?", "Rex");
        Utils.saveCallNumber("5551234");
        Utils.setPasswordResetCode("918273", "now");

        assertEquals("2580", Utils.getPassword());
        assertEquals("me@example.com", utils.getMail());
        assertEquals("First pet?", Utils.getSecurityQuestion());
        assertEquals("Rex", Utils.getSecurityAnswer());
        assertEquals("5551234", Utils.getCallNumber());
        assertEquals("918273", Utils.getPasswordResetCode());
        // The map's text covers every stored key and value. None of the plain secrets may appear
        // anywhere in it.
        String stored = context.getSharedPreferences("com.melnetro.util", 0).getAll().toString();
        for (String plain : new String[]{"2580", "me@example.com", "First pet?", "Rex", "5551234", "918273"}) {
            assertFalse(stored.contains(plain));
        }
    }

    @Test
    public void anEmptySecretStaysEmpty() {
        // An empty input must come back as an empty string from every getter, not as null or as
        // some other text.
        Utils.setPassword("");
        Utils.setMail("");
        Utils.saveSecurityData("", "");
        Utils.saveCallNumber("");
        Utils.setPasswordResetCode("", "");

        assertEquals("", Utils.getPassword());
        assertEquals("", utils.getMail());
        assertEquals("", Utils.getSecurityQuestion());
        assertEquals("", Utils.getSecurityAnswer());
        assertEquals("", Utils.getCallNumber());
        assertEquals("", Utils.getPasswordResetCode());
    }

    @Test
    public void warningMessagesFallBackUntilSettingsAreStored() {
        assertEquals(FALLBACK, Utils.getDefaultWarningMessage());
        assertEquals(FALLBACK, Utils.getWarningMessage());

        // `setProfileSettings` stores the active profile number, lock type and message.
        // `setDefaultLock` stores only the default lock type and message.
        Utils.setProfileSettings(3, 2, "Keep out");
        Utils.setDefaultLock(2, "Private");

        assertEquals(3, Utils.getProfileNo());
        assertEquals(2, Utils.getLockType());
        assertEquals("Keep out", Utils.getWarningMessage());
        assertEquals(2, Utils.getDefaultLockType());
        assertEquals("Private", Utils.getDefaultWarningMessage());
    }

    @Test
    public void theResetTimeExpiresOnlyWhenNoneIsStored() {
        // With no stored reset time, the reset window counts as expired. Storing a code with its
        // time makes it unexpired.
        assertTrue(Utils.isResetTimeExpired());
        Utils.setPasswordResetCode("918273", "now");
        assertFalse(Utils.isResetTimeExpired());
    }

    @Test
    public void animateViewEndsAtFullScaleAndAFullTurn() {
        View view = new View(context);
        Utils.animateView(view);
        // Advancing the main looper by one second lets the animation finish. The end state must be
        // exactly scale 1 on both axes and a 360-degree rotation, with zero tolerance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);
        assertEquals(360f, view.getRotation(), 0f);
    }
}
