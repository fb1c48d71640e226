/*
 * Opens the local SQLite database and hands table creation to DBManger.createDatabase, both on
 * first creation and on upgrade.
 */
package com.java.onebuy.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索记录和购物车的数据库，表由DBManger.createDatabase建立
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for databases created with an
     * older version.
     */
    private static final int VERSION = 1;//数据库版本号
    private static final String DB_NAME = "onebuy";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//只被调用一次
        DBManger.createDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades reuse the creation path, so whatever createDatabase does with existing tables
        // applies here too.
        onCreate(db);
    }
}
