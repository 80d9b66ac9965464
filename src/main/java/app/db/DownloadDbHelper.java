/*
 * Opens a SQLite database whose schema comes from decoded SQL text. The shorter constructors chain
 * down to the full SQLiteOpenHelper one, filling in a null cursor factory, version 10 and the
 * database name "eb" in turn.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import codec.StringDecoder;

public class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * Used only by the constructors that take no version; raising it makes SQLiteOpenHelper run
     * onUpgrade on an existing database opened through them.
     */
    private static final int DB_VERSION = 10;

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DownloadDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DownloadDbHelper(Context context, String name) {
        this(context, name, DB_VERSION);
    }

    public DownloadDbHelper(Context context) {
        this(context, "eb");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String indexsql = StringDecoder.decodeText(
                "");
        String sql = StringDecoder.decodeText(
                "" +
                        "");
        // Both statements share one try, so a failing table statement skips the index statement;
        // the exception is only printed and onCreate returns normally.
        try {
            db.execSQL(sql);
            db.execSQL(indexsql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs one decoded statement and then reruns onCreate, so every upgrade takes the same
        // path whatever oldVersion and newVersion are.
        db.execSQL(StringDecoder.decodeText(""));
        onCreate(db);
    }
}
