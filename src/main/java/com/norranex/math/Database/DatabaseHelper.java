/*
 * Gives SQLiteOpenHelper the file name and schema version, so the helper runs onCreate only when
 * the database file does not yet exist; later opens reuse the stored tables. Table and column
 * names come from the constants in CategoryDB, DataDB and DataPartDB, so the schema and the
 * classes that read it share one spelling.
 */
package com.norranex.math.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates the categories, data and dataparts tables with the
 * columns that CategoryDB, DataDB and DataPartDB read. No rows are seeded.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "math.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; a higher number sends an
	 * existing database to onUpgrade instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// In SQLite, INTEGER PRIMARY KEY makes _id the rowid, so rows inserted with an explicit id
		// keep it. No column is NOT NULL, so every other column accepts null.
		db.execSQL("CREATE TABLE " + CategoryDB.DATABASE_TABLE + " ("
				+ CategoryDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
				+ CategoryDB.KEY_PARENTCATEGORY + " INTEGER, "
				+ CategoryDB.KEY_CATEGORYTYPEID + " INTEGER, "
				+ CategoryDB.KEY_CATEGORY_NAME + " TEXT)");
		db.execSQL("CREATE TABLE " + DataDB.DATABASE_TABLE + " ("
				+ DataDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
				+ DataDB.KEY_CATEGORYID + " INTEGER, "
				+ DataDB.KEY_TITLE + " TEXT, "
				+ DataDB.KEY_ISBOOKMARKED + " INTEGER)");
		db.execSQL("CREATE TABLE " + DataPartDB.DATABASE_TABLE + " ("
				+ DataPartDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
				+ DataPartDB.KEY_DATAID + " INTEGER, "
				+ DataPartDB.KEY_HEADER + " TEXT, "
				+ DataPartDB.KEY_SUBHEADER + " TEXT, "
				+ DataPartDB.KEY_IMAGEFILE + " TEXT, "
				+ DataPartDB.KEY_CONTENT + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists, so there is nothing to upgrade.
	}
}
