package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the LitePal ORM, which no registry serves: the calls this app makes, stored in
 * Android's own SQLite. initialize opens the database that DataSupport keeps its tables in.
 */
public class LitePal {
    private static SQLiteDatabase database;

    /**
     * Fixed name here; LitePal takes it from litepal.xml.
     */
    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
