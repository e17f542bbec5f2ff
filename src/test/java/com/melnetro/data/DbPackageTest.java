/*
 * Tests the profile and locked-package records kept by `Utils` and read back through `DbPackage`.
 * `Utils` is constructed before each test only for its effect on the static helpers the test then
 * calls. Profile 0 is the built-in default profile. Other profiles are created with id -1, and a
 * package is locked per profile.
 */
package com.melnetro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melnetro.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbPackageTest {
    private static final String CLOCK = "com.example.clock";
    private Context context;

    @Before
    public void createUtils() {
        context = RuntimeEnvironment.getApplication();
        new Utils(context);
    }

    /**
     * Opens a `DbPackage`, reads all profile headers and closes it again, so each call sees the
     * current rows.
     */
    private List<Profil_header_data> headers() {
        DbPackage db = new DbPackage(context);
        db.openDatabase();
        List<Profil_header_data> headers = db.getProfileHeaders();
        db.closeDatabase();
        return headers;
    }

    @Test
    public void aHeaderIsSavedUpdatedAndReadBesideTheDefaultProfile() {
        // -1 inserts a new header and returns its id. Passing that id back updates the same row
        // and returns the same id.
        int id = Utils.insertRecord(-1, "Work", 2, "Keep out");
        assertEquals(id, Utils.insertRecord(id, "Office", 1, "Private"));

        List<Profil_header_data> headers = headers();
        // The default profile, row 0, is listed first beside the one saved header.
        assertEquals(2, headers.size());
        assertEquals(0, headers.get(0).getRowId());
        assertEquals("Default profile", headers.get(0).getTitle());
        Profil_header_data office = headers.get(1);
        assertEquals(id, office.getRowId());
        assertEquals("Office", office.getTitle());
        assertEquals(1, office.getLockType());
        assertEquals("Private", office.getMessage());
    }

    @Test
    public void aPackageIsLockedFoundAndUnlockedInOneProfileOnly() {
        int work = Utils.insertRecord(-1, "Work", 1, "");
        Utils.saveRecord(work, CLOCK);
        // Saving the same package twice is accepted. After one removal, `hasRecord` is false and a
        // second removal returns false.
        Utils.saveRecord(work, CLOCK);
        assertTrue(Utils.hasRecord(work, CLOCK));
        // The lock belongs only to profile "work": profile 0 does not see it, and neither does the
        // active profile here.
        assertFalse(Utils.hasRecord(0, CLOCK));
        assertFalse(Utils.hasRecordForProfile(CLOCK));

        assertTrue(Utils.removeRecord(work, CLOCK));
        assertFalse(Utils.hasRecord(work, CLOCK));
        assertFalse(Utils.removeRecord(work, CLOCK));
    }

    @Test
    public void removeRecordWithMinusOneUnlocksInTheActiveProfile() {
        int work = Utils.insertRecord(-1, "Work", 1, "");
        Utils.saveRecord(work, CLOCK);
        // The active profile is still 0 at this point, so this locks Clock in profile 0 as well.
        Utils.saveRecordForProfile(CLOCK);
        // This makes "work" the active profile, and -1 below resolves to it.
        Utils.setProfileSettings(work, 1, "");

        // Only the active profile's record goes. The lock in profile 0 remains.
        assertTrue(Utils.removeRecord(-1, CLOCK));
        assertFalse(Utils.hasRecord(work, CLOCK));
        assertTrue(Utils.hasRecord(0, CLOCK));
    }

    @Test
    public void deletingAHeaderDropsItsPackages() {
        int work = Utils.insertRecord(-1, "Work", 1, "");
        Utils.saveRecord(work, CLOCK);
        Utils.saveRecord(0, CLOCK);

        // Deleting the header also removes its packages. Profile 0's lock on the same package is
        // kept, and only the default header is left.
        Utils.deleteRecord(work);

        assertEquals(1, headers().size());
        assertFalse(Utils.hasRecord(work, CLOCK));
        assertTrue(Utils.hasRecord(0, CLOCK));
    }
}
