/*
 * Opens the SQLite file "ddc" at version 3 and hands table creation to DBV4Manger.createDatabase.
 * On a version change it drops a table with the file's name, if present, and runs creation again.
 */
package com.java.onebuy.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBV4Helper extends SQLiteOpenHelper {
		private static final int VERSION = 3;//数据库版本号
		private static final String DB_NAME = "ddc";
	public DBV4Helper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {//只被调用一次
		DBV4Manger.createDatabase(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {//只有在版本号变化的时候才被调用,就是当安了老版本的apk，再安新apk的时候才会被调用，卸载了再装是不会被调用的
		db.execSQL("DROP TABLE IF EXISTS " + DB_NAME);
		onCreate(db);
	}

}
