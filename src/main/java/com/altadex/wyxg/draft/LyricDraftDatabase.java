/*
 * Keeps lyric drafts (time, title, lyric) as rows of the SQLite table draft in lyric_draft.db,
 * through one shared helper built on the first getInstance call. The db field is opened once in
 * the constructor and used by every method. insertDraft adds a row; getAllDrafts and getDraft turn
 * rows into LyricDraftEntity objects; deleteDraft removes a row by its _id, which the entity
 * carries as draftId. A schema version rise drops and recreates the table, so stored drafts do not
 * survive it.
 */
package com.altadex.wyxg.draft;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class LyricDraftDatabase extends SQLiteOpenHelper {

    private static LyricDraftDatabase instance;

    public SQLiteDatabase db;

    /**
     * The outer null check skips the lock once the helper exists; the inner check, under the lock,
     * makes a thread that waited behind another reuse the helper that thread built.
     */
    public static LyricDraftDatabase getInstance() {
        if (instance == null) {
            synchronized (LyricDraftDatabase.class) {
                if (instance == null) {
                    instance = new LyricDraftDatabase(BaseApplication.a());
                }
            }
        }
        return instance;
    }

    private LyricDraftDatabase(Context context) {
        // Version 2: opening a file made at version 1 runs onUpgrade, which empties the table.
        super(context, "lyric_draft.db", null, 2);
        db = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    private void createTable(SQLiteDatabase db) {
        // create table
        db.execSQL("CREATE TABLE draft ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TIME INT,"
                + "TITLE TEXT,"
                + "LYRIC TEXT"
                + " );");
    }

    private void dropTable(SQLiteDatabase db) {
        // if the table exists, delete it.
        db.execSQL("DROP TABLE IF EXISTS draft");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop then recreate, so no row survives: a file at version 1 opened at version 2 ends
        // with an empty draft table.
        if (newVersion > oldVersion) {
            dropTable(sqLiteDatabase);
            createTable(sqLiteDatabase);
        }
    }

    /**
     * Values are bound as arguments, so quotes in a title or lyric go in as plain text.
     */
    public void insertDraft(long time, String title, String lyric) {
        String sql = "INSERT INTO draft"
                + " (TIME,TITLE,LYRIC)"
                + " VALUES (?,?,?)";
        db.execSQL(sql, new Object[]{time, title, lyric});
    }

    /**
     * Returns one entity per row, in query order; an empty table gives an empty list, and a
     * failure mid-read is printed and returns the rows read so far, with the cursor closed in
     * finally.
     */
    public List<Draft> getAllDrafts() {
        List<Draft> entities = new ArrayList<>();
        Cursor c = null;
        try {
            String sql = "SELECT * FROM draft";
            c = db.rawQuery(sql, null);
            int _id;
            long time;
            String title, lyric;
            while (c.moveToNext()) {
                _id = c.getInt(c.getColumnIndex("_id"));
                time = c.getLong(c.getColumnIndex("TIME"));
                title = c.getString(c.getColumnIndex("TITLE"));
                lyric = c.getString(c.getColumnIndex("LYRIC"));
                LyricDraftEntity entity = new LyricDraftEntity();
                entity.draftId = _id;
                entity.time = time;
                entity.title = title;
                entity.lyric = lyric;
                entities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
        return entities;
    }

    public void deleteDraft(int id) {
        String sql = "DELETE FROM draft WHERE _id = " + id;
        db.execSQL(sql);
    }

    /**
     * id is bound as text to the _id placeholder; null comes back when no row matches or the read
     * fails. _id is the primary key, so at most one row matches.
     */
    public LyricDraftEntity getDraft(String id) {
        LyricDraftEntity entity = null;
        Cursor c = null;
        try {
            String sql = "SELECT * FROM draft WHERE _id = ?";
            c = db.rawQuery(sql, new String[]{id});
            int _id;
            long time;
            String title, lyric;
            while (c.moveToNext()) {
                _id = c.getInt(c.getColumnIndex("_id"));
                time = c.getLong(c.getColumnIndex("TIME"));
                title = c.getString(c.getColumnIndex("TITLE"));
                lyric = c.getString(c.getColumnIndex("LYRIC"));
                entity = new LyricDraftEntity();
                entity.draftId = _id;
                entity.time = time;
                entity.title = title;
                entity.lyric = lyric;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
        return entity;
    }

}
