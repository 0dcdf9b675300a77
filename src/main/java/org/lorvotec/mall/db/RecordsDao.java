/*
 * Keeps each user name's search keywords in one local SQLite table, where the (username, keyword)
 * pair is unique, so a keyword is stored once per user. addRecords stamps a strictly rising time
 * and updates a matching row before it falls back to an insert. getRecordsByNumber reads rows back
 * by that time, newest first, and each write ends in notifyChanged. The data methods and
 * closeDatabase are synchronized on the instance, so they do not interleave on one RecordsDao.
 */
package org.lorvotec.mall.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history per user name, kept in a local SQLite database: newest first, each keyword once.
 * Every change is reported to the {@link NotifyDataChanged} listener.
 */
public class RecordsDao {

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";
    private static final String COL_ID = "_id";
    private static final String COL_USERNAME = "username";
    private static final String COL_KEYWORD = "keyword";
    private static final String COL_TIME = "time";

    private final RecordsHelper helper;
    private final String username;
    private NotifyDataChanged notifyDataChanged;

    /**
     * Told after a record is added or deleted.
     */
    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public RecordsDao(Context context, String username) {
        this.helper = new RecordsHelper(context.getApplicationContext());
        // A null name becomes an empty string, so the NOT NULL username column and every query
        // argument get a value, and all callers that pass null share the same rows.
        this.username = username == null ? "" : username;
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        this.notifyDataChanged = null;
    }

    /**
     * Saves a keyword as the newest record; a keyword already saved moves to the front.
     */
    public synchronized void addRecords(String keyword) {
        // Null, empty and blank keywords are ignored and send no change notice; a keyword with
        // spaces around it is stored untrimmed.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_USERNAME, username);
        values.put(COL_KEYWORD, keyword);
        // Strictly after every saved record, so even two saves in one millisecond keep their order.
        long latest = 0;
        // The maximum covers the whole table, every user included. Example: the clock reads 1000
        // and the latest stored time is 1000, so the new row gets 1001.
        try (Cursor cursor = db.rawQuery("SELECT MAX(" + COL_TIME + ") FROM " + TABLE, null)) {
            if (cursor.moveToFirst()) {
                latest = cursor.getLong(0);
            }
        }
        values.put(COL_TIME, Math.max(System.currentTimeMillis(), latest + 1));
        String where = COL_USERNAME + " = ? AND " + COL_KEYWORD + " = ?";
        String[] args = {username, keyword};
        // A matching row only has its time rewritten, which moves it to the front; the insert runs
        // only when no row matched, so the UNIQUE pair is never hit twice.
        if (db.update(TABLE, values, where, args) == 0) {
            db.insert(TABLE, null, values);
        }
        notifyChanged();
    }

    /**
     * @return up to count keywords, newest first
     */
    public synchronized List<String> getRecordsByNumber(int count) {
        List<String> list = new ArrayList<>();
        // Zero or a negative count returns an empty list without opening the database.
        if (count <= 0) {
            return list;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        // The count becomes the SQL LIMIT, so a user with fewer rows gets fewer back.
        try (Cursor cursor = db.query(TABLE, new String[]{COL_KEYWORD}, COL_USERNAME + " = ?",
                new String[]{username}, null, null, COL_TIME + " DESC",
                String.valueOf(count))) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public synchronized void deleteRecord(String keyword) {
        // A null keyword is ignored without a notice; a keyword that is not stored deletes nothing
        // but still notifies.
        if (keyword == null) {
            return;
        }
        helper.getWritableDatabase().delete(TABLE, COL_USERNAME + " = ? AND " + COL_KEYWORD + " = ?",
                new String[]{username, keyword});
        notifyChanged();
    }

    /**
     * Deletes every record of this user name.
     */
    public synchronized void deleteUsernameAllRecords() {
        helper.getWritableDatabase().delete(TABLE, COL_USERNAME + " = ?", new String[]{username});
        notifyChanged();
    }

    /**
     * Closes the database; a later call opens it again.
     */
    public synchronized void closeDatabase() {
        helper.close();
    }

    private void notifyChanged() {
        // Read once into a local, so a removeNotifyDataChanged between the check and the call
        // cannot leave a null to be called.
        NotifyDataChanged listener = notifyDataChanged;
        if (listener != null) {
            listener.notifyDataChanged();
        }
    }

    private static class RecordsHelper extends SQLiteOpenHelper {

        RecordsHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_USERNAME + " TEXT NOT NULL, "
                    + COL_KEYWORD + " TEXT NOT NULL, "
                    + COL_TIME + " INTEGER NOT NULL, "
                    + "UNIQUE (" + COL_USERNAME + ", " + COL_KEYWORD + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version rise drops and rebuilds the table, so all stored history is lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
