/*
 * Defines the single money table and its column names, and lets SQLiteOpenHelper create or upgrade
 * the database file when it is first opened. Other classes read the static name constants to build
 * their queries.
 */
package com.mitarix.manageMoney;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DatabaseName = "mymobiledb";
    private static final int DatabaseVersion = 2;

    public static final String TableName = "moneyTable";
    public static final String id = "_id";
    public static final String date = "_date";
    public static final String type = "_type";
    public static final String note = "_note";
    public static final String amount = "_amount";
    private DbHelper dbHelper;
    private static final String tableQuery = "CREATE TABLE moneyTable ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , _date TEXT , _type TEXT , _note TEXT , _amount TEXT );";


    public DbHelper getInstance(Context context){
        if(dbHelper==null){
            dbHelper = new DbHelper(context);
        }

        return dbHelper;
    }


    public DbHelper(Context context) {
        super(context, DatabaseName, null, DatabaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(tableQuery);
        Log.d("ContentValues", "onCreate:---------------------------------------- ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Carries data across a version bump: it renames the old table, creates a fresh one,
        // copies all rows with SELECT *, and drops the renamed table. The copy needs the old and
        // new tables to have the same column count and order.
        if(newVersion>oldVersion){
            db.execSQL("ALTER TABLE " + TableName + " RENAME TO old_" + TableName);
            onCreate(db);
            db.execSQL("INSERT INTO " + TableName + " SELECT * FROM old_" + TableName);
            db.execSQL("DROP TABLE IF EXISTS old_" + TableName);
        }
    }
}
