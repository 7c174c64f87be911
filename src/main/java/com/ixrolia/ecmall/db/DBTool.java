package com.ixrolia.ecmall.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database; it holds the search history (table search_history). The application
 * calls init once at start, before anything asks for the database.
 */
public class DBTool {

    private static final String DB_NAME = "ecmall.db";
    private static final int DB_VERSION = 1;

    private static DBTool instance;

    private final SQLiteOpenHelper helper;

    private DBTool(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table search_history(id integer primary key autoincrement, search_content text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DBTool(context.getApplicationContext());
        }
    }

    /**
     * Throws IllegalStateException when init has not run.
     */
    public static synchronized DBTool getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DBTool.init(Context) has not been called");
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
