/*
 * Stand-in for ActiveAndroid's Model (no registry serves that library): a row of the model's SQLite table
 * (see TableInfo); save() writes it under its id (a new id the first time), delete() removes it.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        SQLiteDatabase db = Cache.openDatabase(getClass());
        TableInfo info = TableInfo.of(getClass());
        try {
            ContentValues values = info.values(this);
            if (mId != null) {
                values.put("Id", mId);
            }
            mId = db.insertWithOnConflict(info.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return mId;
    }

    public final void delete() {
        delete(getClass(), mId);
    }

    public static void delete(Class<? extends Model> type, long id) {
        Cache.openDatabase(type).delete(TableInfo.of(type).name, "Id=?", new String[]{String.valueOf(id)});
    }

    /** A new model of the given class holding the cursor's current row (used by the queries). */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            // A new object on every load; the library reuses its cached instance for the same id.
            T model = constructor.newInstance();
            TableInfo.of(type).load(model, cursor);
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
