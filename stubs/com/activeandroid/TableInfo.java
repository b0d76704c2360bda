/*
 * Part of the ActiveAndroid stand-in (no registry serves that library): a model class's table name
 * (@Table, else the class name) and columns (its instance fields, named by @Column, else by the field),
 * with the row id in column "Id".
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> infos = new java.util.HashMap<>();

    final String name;
    final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Any field that is not static, transient or synthetic becomes a column here,
                // annotated or not, unlike ActiveAndroid, which maps only @Column fields.
                Column column = field.getAnnotation(Column.class);
                field.setAccessible(true);
                columns.put(column != null && !column.name().isEmpty() ? column.name() : field.getName(), field);
            }
        }
    }

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = infos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            infos.put(type, info);
        }
        return info;
    }

    public String getTableName() {
        return name;
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Class<?> t = column.getValue().getType();
            String type = t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL"
                    : t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class ? "INTEGER" : "TEXT";
            sql.append(", ").append(column.getKey()).append(' ').append(type);
        }
        return sql.append(')').toString();
    }

    ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Object value = column.getValue().get(model);
            if (value == null) {
                values.putNull(column.getKey());
            } else if (value instanceof Boolean) {
                values.put(column.getKey(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column.getKey(), ((Number) value).longValue());
            } else {
                // A Model field is stored as its toString() text here, whereas ActiveAndroid
                // stores the referenced model's id.
                values.put(column.getKey(), value.toString());
            }
        }
        return values;
    }

    void load(Object model, Cursor cursor) throws IllegalAccessException {
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            int index = cursor.getColumnIndex(column.getKey());
            Field field = column.getValue();
            Class<?> t = field.getType();
            if (index < 0 || (cursor.isNull(index) && !t.isPrimitive())) {
                continue;
            }
            // Only String, numeric and boolean fields are read back; a Model reference stays unset
            // here, whereas ActiveAndroid would load it.
            if (t == String.class) {
                field.set(model, cursor.getString(index));
            } else if (t == int.class || t == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (t == long.class || t == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (t == double.class || t == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else if (t == float.class || t == Float.class) {
                field.set(model, cursor.getFloat(index));
            }
        }
    }
}
