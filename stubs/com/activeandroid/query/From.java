/*
 * Stand-in for ActiveAndroid's query.From (no registry serves that library): the table part of a Select or
 * Delete, with an optional where clause whose values go as SQL parameters. A Delete's execute() gives an
 * empty list and executeSingle() null (no rows are read).
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> table;
    private final boolean delete;
    private String where;
    private Object[] args = new Object[0];

    From(Class<? extends Model> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = args;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = Cache.openDatabase(table);
        String name = TableInfo.of(table).getTableName();
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        List<T> rows = new ArrayList<>();
        if (delete) {
            db.delete(name, where, values);
            return rows;
        }
        // Rows come ordered by Id here; the library adds no ORDER BY unless orderBy is called.
        try (Cursor cursor = db.query(name, null, where, values, null, null, "Id")) {
            while (cursor.moveToNext()) {
                rows.add((T) Model.load(table, cursor));
            }
        }
        return rows;
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
