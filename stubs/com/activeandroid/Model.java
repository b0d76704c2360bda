/*
 * Stand-in for ActiveAndroid's Model (no registry serves that library): a row of the model's SQLite table
 * (see TableInfo); save() inserts it or updates it by its id, delete() removes it.
 */
package com.activeandroid;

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
            if (mId == null) {
                mId = db.insert(info.name, null, info.values(this));
            } else {
                db.update(info.name, info.values(this), "Id=?", new String[]{String.valueOf(mId)});
            }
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
            T model = constructor.newInstance();
            TableInfo.of(type).load(model, cursor);
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
