/*
 * Stand-in for ActiveAndroid's Cache (no registry serves that library): the application context given to
 * ActiveAndroid.initialize and the SQLite database (android.database.sqlite) that holds the models' tables.
 * A model's table is created the first time the model is used.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class Cache {

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // Fixed name and version; the library reads both from manifest meta-data and runs
        // migration scripts on upgrade.
        helper = new SQLiteOpenHelper(context, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static Context getContext() {
        return context;
    }

    /** The database, with the model's table created if it is not there yet. */
    public static synchronized SQLiteDatabase openDatabase(Class<? extends Model> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(type)) {
            db.execSQL(TableInfo.of(type).createSql());
        }
        return db;
    }
}
