/*
 * An immutable value for one profil_header row, filled by DbPackage.getProfileHeaders from the
 * row_id, title, kilit_tipi and mesaj columns. The lock type is stored by the editor as 1 for
 * pattern and 2 for PIN.
 */
package com.melnetro.data;

/**
 * One stored profile header: its row id, title, lock type and warning message.
 */
public class Profil_header_data {
    private final int rowId;
    private final String title;
    private final int lockType;
    private final String message;

    public Profil_header_data(int rowId, String title, int lockType, String message) {
        this.rowId = rowId;
        this.title = title;
        this.lockType = lockType;
        this.message = message;
    }

    public int getRowId() {
        return rowId;
    }

    public String getTitle() {
        return title;
    }

    public int getLockType() {
        return lockType;
    }

    public String getMessage() {
        return message;
    }
}
