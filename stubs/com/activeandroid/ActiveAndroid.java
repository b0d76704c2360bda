/*
 * Stand-in for ActiveAndroid's ActiveAndroid (no registry serves that library): the application calls
 * initialize(context) once; the models' tables then live in one SQLite database of that context.
 */
package com.activeandroid;

import android.content.Context;

public final class ActiveAndroid {

    public static void initialize(Context context) {
        Cache.initialize(context);
    }
}
