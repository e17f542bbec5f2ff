/*
 * Stores profiles in SQLite. A header table holds each profile's id, title, lock type and message,
 * and a detail table holds one (header id, package name) row per locked package. openDatabase must
 * be called before any query or write, because they all use the db field it sets. saveHeader
 * creates or updates a profile, the detail methods add, test and remove single locks, and
 * deleteHeader removes a profile together with its locks.
 */
package com.melnetro.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnetro.applock.R;

import java.util.ArrayList;

/**
 * Profile headers and the packages each profile locks. The default profile, row 0, is made with
 * the tables.
 */
public class DbPackage extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "profiller.db";
    private static final int DATABASE_VERSION = 1;
    private static final String HEADER_TABLE = "profil_header";
    private static final String DETAIL_TABLE = "profil_detail";

    private final Context context;
    private SQLiteDatabase db;

    public DbPackage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + HEADER_TABLE + " (row_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, kilit_tipi INTEGER, mesaj TEXT)");
        // The UNIQUE pair is what lets insertDetail ignore a repeated lock instead of storing a
        // duplicate row.
        db.execSQL("CREATE TABLE " + DETAIL_TABLE + " (header_id INTEGER, package_name TEXT, "
                + "UNIQUE (header_id, package_name))");
        ContentValues values = headerValues(context.getString(R.string.varsayilan_profil), 1, "");
        // Forcing row_id 0 gives the default profile a fixed id, and later AUTOINCREMENT inserts
        // get ids above it.
        values.put("row_id", 0);
        db.insert(HEADER_TABLE, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        db = getWritableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    public ArrayList<Profil_header_data> getProfileHeaders() {
        ArrayList<Profil_header_data> headers = new ArrayList<Profil_header_data>();
        // Sorting by row_id puts the default profile 0 first and later profiles in the order they
        // were created.
        Cursor cursor = db.query(HEADER_TABLE, new String[]{"row_id", "title", "kilit_tipi", "mesaj"},
                null, null, null, null, "row_id");
        while (cursor.moveToNext()) {
            headers.add(new Profil_header_data(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getString(3)));
        }
        cursor.close();
        return headers;
    }

    /**
     * Updates the header of an existing id and returns it; for -1 inserts one and returns its id.
     */
    public int saveHeader(int rowId, String title, int lockType, String message) {
        ContentValues values = headerValues(title, lockType, message);
        if (rowId == -1) {
            // insert returns -1 when it fails, so a failed insert comes back as -1, the same value
            // that means a new profile.
            return (int) db.insert(HEADER_TABLE, null, values);
        }
        // An id that matches no row updates nothing and is still returned as given.
        db.update(HEADER_TABLE, values, "row_id = ?", new String[]{String.valueOf(rowId)});
        return rowId;
    }

    public void deleteHeader(int rowId) {
        String[] args = new String[]{String.valueOf(rowId)};
        // The lock rows go first, using the same id argument, so none are left behind without a
        // header.
        db.delete(DETAIL_TABLE, "header_id = ?", args);
        db.delete(HEADER_TABLE, "row_id = ?", args);
    }

    public void insertDetail(int headerId, String packageName) {
        ContentValues values = new ContentValues();
        values.put("header_id", headerId);
        values.put("package_name", packageName);
        // CONFLICT_IGNORE turns locking an already locked package into a no-op.
        db.insertWithOnConflict(DETAIL_TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean hasDetail(int headerId, String packageName) {
        // queryNumEntries counts the matching rows, and with the UNIQUE pair the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(db, DETAIL_TABLE, "header_id = ? AND package_name = ?",
                new String[]{String.valueOf(headerId), packageName}) > 0;
    }

    public boolean deleteDetail(int headerId, String packageName) {
        // Returns true only if a row was removed, so false means the package was not locked in
        // that profile.
        return db.delete(DETAIL_TABLE, "header_id = ? AND package_name = ?",
                new String[]{String.valueOf(headerId), packageName}) > 0;
    }

    private ContentValues headerValues(String title, int lockType, String message) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("kilit_tipi", lockType);
        values.put("mesaj", message);
        return values;
    }
}
