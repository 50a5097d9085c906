/*
 * Wraps the bundled Bible SQLite file. open() creates the file from the bible.sql asset on first
 * use and stores the connection in db. Each query method opens, reads or writes, then closes that
 * connection, so no caller should keep db across these calls. Reads return Verse lists or chapter
 * numbers. Writes go through update, which turns any runtime failure into -1.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.Verse;

/**
 * The Bible database. open() (re)opens db, and callers close it after each query. The first open
 * creates the file from assets/bible.sql.
 */
public class BibleDatabase {
    /**
     * Shared instance, assigned by callers such as AlarmReceiver; nothing in this class sets it.
     */
    public static BibleDatabase instance;
    public final Context context;
    public Object db;
    public Object cursor;

    public BibleDatabase(Context context) {
        this.context = context;
    }

    public void open() {
        File file = context.getDatabasePath("bible.db");
        // This is checked before openOrCreateDatabase, which would create the file and hide that
        // it is new.
        boolean create = !file.exists();
        // The databases directory may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        if (create) {
            try (InputStream in = context.getAssets().open("bible.sql")) {
                String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // All statements run in one transaction, so there is no commit per statement.
                database.beginTransaction();
                // Lines starting with -- are blanked first. Statements split only where a
                // semicolon ends a line, so a semicolon inside a line stays part of its statement.
                for (String statement : script.replaceAll("(?m)^--.*$", "").split(";\n")) {
                    if (!statement.trim().isEmpty()) {
                        database.execSQL(statement);
                    }
                }
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (IOException e) {
                database.close();
                file.delete();
                throw new IllegalStateException("Cannot read bible.sql", e);
            }
        }
        db = database;
    }

    /** The chapter numbers 1..N of a book. */
    public ArrayList<Integer> getChapters(int book) {
        open();
        Cursor c = ((SQLiteDatabase) db).rawQuery("SELECT chapters FROM bible_rv60_books WHERE id = ?",
                new String[]{String.valueOf(book)});
        // An unknown book gives count 0 and an empty list; a book with 50 chapters gives 1..50.
        int count = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        ((SQLiteDatabase) db).close();
        ArrayList<Integer> chapters = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            chapters.add(i);
        }
        return chapters;
    }

    /** The verses of one chapter, in verse order. */
    public ArrayList<Verse> getVerses(int chapter, int book) {
        open();
        Cursor c = ((SQLiteDatabase) db).rawQuery(
                "SELECT id, verse, text, favorito, marcado, nota FROM bible_rv60 WHERE chapter = ? AND book = ? ORDER BY verse",
                new String[]{String.valueOf(chapter), String.valueOf(book)});
        ArrayList<Verse> verses = new ArrayList<>();
        while (c.moveToNext()) {
            Verse verse = new Verse();
            verse.id = c.getInt(0);
            verse.verseNumber = c.getInt(1);
            verse.text = c.getString(2);
            verse.favorite = c.getInt(3);
            verse.colorIndex = c.getInt(4);
            verse.note = c.getString(5);
            verse.chapter = chapter;
            verse.book = book;
            verses.add(verse);
        }
        c.close();
        ((SQLiteDatabase) db).close();
        return verses;
    }

    /** Sets one column of a verse; returns the rows changed, or -1 on failure. */
    public int updateField(int value, int id, String column) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return update(values, id);
    }

    /** Sets or clears (null) a verse's note; returns the rows changed, or -1 on failure. */
    public int updateNote(String note, int id) {
        ContentValues values = new ContentValues();
        values.put("nota", note);
        return update(values, id);
    }

    public int update(ContentValues values, int id) {
        try {
            open();
            return ((SQLiteDatabase) db).update("bible_rv60", values, "id = ?", new String[]{String.valueOf(id)});
        } catch (RuntimeException e) {
            return -1;
        } finally {
            // db is null only if no open has ever succeeded on this object.
            if (db != null) {
                ((SQLiteDatabase) db).close();
            }
        }
    }
}
