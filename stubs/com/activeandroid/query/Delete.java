/*
 * Stand-in for ActiveAndroid's query.Delete (no registry serves that library): new Delete().from(Model)
 * [.where(..)] .execute() removes the model's rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
