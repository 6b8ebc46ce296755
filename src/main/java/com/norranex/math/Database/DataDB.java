/*
 * Names the columns of the data table and builds Data objects from cursor rows. Three readers
 * share one mapping: one uses the cursor's current row, one moves to the first row, and one moves
 * to a given position before reading.
 */
package com.norranex.math.Database;

import android.database.Cursor;

import com.norranex.math.Models.Data;

public class DataDB {
public static final String KEY_ROWID = "_id";
public static final String KEY_CATEGORYID = "categoryid";
public static final String KEY_TITLE = "title";
public static final String KEY_ISBOOKMARKED = "isbookmarked";

public static final String DATABASE_TABLE = "data";


public static Data fromCursor(Cursor c){
	long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
	long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
	String Title = c.getString(c.getColumnIndex(KEY_TITLE));
	// The bookmark flag is stored as an integer; only 1 gives true, so 0, 2 or any other value
	// reads as false.
	boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);
	return new Data(ID,CategoryID,Title,isBookmarked);
	
}
/**
 * Moves to the first row before reading, so it suits a cursor from a single-row query such as one
 * selected by id; any later rows are ignored.
 */
public static Data oneFromCursor(Cursor c){
	c.moveToFirst();
	long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
	long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
	String Title = c.getString(c.getColumnIndex(KEY_TITLE));
	boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);
	return new Data(ID,CategoryID,Title,isBookmarked);
	
}
/**
 * Positions the cursor at pos first, counting from 0, so pos 2 reads the third row; the cursor
 * stays on that row afterwards.
 */
public static Data fromCursor(Cursor c,int pos){
	c.moveToPosition(pos);
	long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
	long CategoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));
	String Title = c.getString(c.getColumnIndex(KEY_TITLE));
	boolean isBookmarked = (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1);
	return new Data(ID,CategoryID,Title,isBookmarked);
	
}
}
