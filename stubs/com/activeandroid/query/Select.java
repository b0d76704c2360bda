/*
 * Stand-in for ActiveAndroid's query.Select (no registry serves that library): new Select().from(Model)
 * [.where(..)] .execute() reads the model's rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
