/*
 * Keeps drafts in the table draft_zy of lyric_zy_draft.db, with the same columns as the lyric
 * draft table plus ITEM. ITEM holds a ZyTempleteEntity.ItemsBean turned into text by serialize
 * (Java serialization, then Base64); getAllDrafts and getDraft turn it back with deserialize into
 * ZyDraftEntity.item. One shared helper opens db once and every method uses it. A rise to schema
 * version 3 drops and recreates the table, discarding stored drafts.
 */
package com.altadex.wyxg.draft;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.altadex.wyxg.app.zy.ZyTempleteEntity;
import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class ZyDraftDatabase extends SQLiteOpenHelper {

    private static ZyDraftDatabase instance;

    public SQLiteDatabase db;

    /**
     * The inner check, under the lock, makes a thread that waited behind another reuse the helper
     * that thread built.
     */
    public static ZyDraftDatabase getInstance() {
        if (instance == null) {
            synchronized (ZyDraftDatabase.class) {
                if (instance == null) {
                    instance = new ZyDraftDatabase(BaseApplication.a());
                }
            }
        }
        return instance;
    }

    private ZyDraftDatabase(Context context) {
        // Version 3: a file made at version 1 or 2 is emptied by onUpgrade when opened.
        super(context, "lyric_zy_draft.db", null, 3);
        db = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    private void createTable(SQLiteDatabase db) {
        // create table
        db.execSQL("CREATE TABLE draft_zy ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TIME INT,"
                + "TITLE TEXT,"
                + "LYRIC TEXT,"
                + "ITEM TEXT"
                + " );");
    }

    private void dropTable(SQLiteDatabase db) {
        // if the table exists, delete it.
        db.execSQL("DROP TABLE IF EXISTS draft_zy");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            dropTable(sqLiteDatabase);
            createTable(sqLiteDatabase);
        }
    }

    /**
     * If serialize returns null, the row is still inserted with ITEM null, and reads then give
     * this draft a null item.
     */
    public void insertDraft(long time, String title, String lyric, ZyTempleteEntity.ItemsBean item) {
        String sql = "INSERT INTO draft_zy"
                + " (TIME,TITLE,LYRIC,ITEM)"
                + " VALUES (?,?,?,?)";
        db.execSQL(sql, new Object[]{time, title, lyric, serialize(item)});
    }

    /**
     * One entity per row, in query order; a failure outside the item step stops the loop and
     * returns the rows read so far.
     */
    public List<Draft> getAllDrafts() {
        List<Draft> entities = new ArrayList<>();
        Cursor c = null;
        try {
            String sql = "SELECT * FROM draft_zy";
            c = db.rawQuery(sql, null);
            int _id;
            long time;
            String title, lyric;
            ZyDraftEntity entity;
            while (c.moveToNext()) {
                _id = c.getInt(c.getColumnIndex("_id"));
                time = c.getLong(c.getColumnIndex("TIME"));
                title = c.getString(c.getColumnIndex("TITLE"));
                lyric = c.getString(c.getColumnIndex("LYRIC"));
                entity = new ZyDraftEntity();
                entity.draftId = _id;
                entity.time = time;
                entity.title = title;
                entity.lyric = lyric;
                // A bad ITEM costs only that row its item: the runtime exception is printed, item
                // stays null and the draft is still added.
                try {
                    entity.item = deserialize(c.getString(c.getColumnIndex("ITEM")), ZyTempleteEntity.ItemsBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                entities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
        return entities;
    }

    /**
     * id is an entity's draftId; a value matching no row deletes nothing.
     */
    public void deleteDraft(int id) {
        String sql = "DELETE FROM draft_zy WHERE _id = " + id;
        db.execSQL(sql);
    }

    /**
     * Returns null when no row matches; _id is the primary key, so the loop runs at most once.
     */
    public ZyDraftEntity getDraft(String id) {
        ZyDraftEntity entity = null;
        Cursor c = null;
        try {
            String sql = "SELECT * FROM draft_zy WHERE _id = ?";
            c = db.rawQuery(sql, new String[]{id});
            int _id;
            long time;
            String title, lyric;
            while (c.moveToNext()) {
                _id = c.getInt(c.getColumnIndex("_id"));
                time = c.getLong(c.getColumnIndex("TIME"));
                title = c.getString(c.getColumnIndex("TITLE"));
                lyric = c.getString(c.getColumnIndex("LYRIC"));
                entity = new ZyDraftEntity();
                entity.draftId = _id;
                entity.time = time;
                entity.title = title;
                entity.lyric = lyric;
                // An exception here is caught outside the loop, after the entity is built, so it
                // comes back with item left null.
                entity.item = deserialize(c.getString(c.getColumnIndex("ITEM")), ZyTempleteEntity.ItemsBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
        return entity;
    }

    /**
     * 序列化
     */
    public String serialize(Object obj) {
        // Serializes obj into an in-memory buffer and returns it as Base64 text; an IOException,
        // such as for an object that is not Serializable, gives null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // 将对象放到OutputStream中
            return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 反序列化
     */
    public <T> T deserialize(String str, Class<T> clazz) {
        // Reverses serialize: decodes the Base64 text and reads one object. clazz only fixes T,
        // and the cast is unchecked. Stream, IO and missing-class errors give null; a null str or
        // undecodable Base64 throws to the caller.
        byte[] buffer = android.util.Base64.decode(str, android.util.Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            Object o = ois.readObject();
            T t = (T) o;
            return t;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
