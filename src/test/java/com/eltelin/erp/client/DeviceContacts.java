/*
 * Serves a fixed set of three contacts to tests in the shape of a contacts provider. Every query
 * first requires the READ_CONTACTS permission. Paths starting with /contacts return id and name
 * rows. Any other path returns phone rows in the requested projection, filtered by the selection.
 * Writes change nothing.
 */
package com.eltelin.erp.client;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.List;

/** The device's contacts, as the host's contacts provider answers them, for the tests. */
public class DeviceContacts extends ContentProvider {
    /**
     * Each row holds the id, name and number, in the same order as the columns list in query, so a
     * column's index there picks its field here.
     */
    static final String[][] CONTACTS = {{"1", "赵敏", "+86 138 0013 8001"}, {"2", "Bob", "13900139002"}, {"3", "阿强", "13700137003"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The check runs before any path handling, so a caller without the permission gets a
        // SecurityException on every URI.
        if (getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: reading contacts requires " + Manifest.permission.READ_CONTACTS);
        }
        if (uri.getPath().startsWith("/contacts")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (String[] contact : CONTACTS) {
                // A last segment of "contacts" returns all rows, "2" returns only id 2, and any
                // other segment returns an empty cursor.
                if (uri.getLastPathSegment().equals(contact[0]) || uri.getLastPathSegment().equals("contacts")) {
                    cursor.addRow(new Object[]{contact[0], contact[1]});
                }
            }
            return cursor;
        }
        List<String> columns = Arrays.asList(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER);
        // A null projection means all three phone columns.
        String[] asked = projection == null ? columns.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(asked);
        for (String[] contact : CONTACTS) {
            // The match is a suffix test, so "contact_id=3" keeps only id 3. The selectionArgs are
            // never read.
            if (selection == null || selection.endsWith("=" + contact[0])) {
                Object[] row = new Object[asked.length];
                for (int i = 0; i < asked.length; i++) {
                    // A requested column outside the list gives indexOf -1, which throws
                    // ArrayIndexOutOfBoundsException.
                    row[i] = contact[columns.indexOf(asked[i])];
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts return null, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
