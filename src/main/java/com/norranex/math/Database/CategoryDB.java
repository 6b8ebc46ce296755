/*
 * Holds the column and table names for the categories table and turns the current row of a cursor
 * into a Category, reading id, name, parent category and category type id by column name.
 */
package com.norranex.math.Database;

import android.database.Cursor;

import com.norranex.math.Models.Category;

public class CategoryDB {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_PARENTCATEGORY = "parentcategoryid";
	public static final String KEY_CATEGORYTYPEID = "categorytypeid";
	public static final String KEY_CATEGORY_NAME = "categoryname";

	public static final String DATABASE_TABLE = "categories";
	
	/**
	 * Reads the row the cursor already points at, so the caller must position it first, and all
	 * four columns must be in the projection.
	 */
	public static Category fromCursor(Cursor c) {
		long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
		String CategoryName = c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
		long ParentCategory = c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
		long CategoryTypeID = c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));

		return new Category(ID, CategoryName, ParentCategory, CategoryTypeID);
	}
}
