/*
 * Names the columns of the dataparts table and maps cursor rows to DataPart objects, either the
 * current row alone or every remaining row into a list. Header, subheader, image file and content
 * may be NULL and are passed on as null, while the two ids are read as longs.
 */
package com.norranex.math.Database;

import android.database.Cursor;

import com.norranex.math.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {
public static final String KEY_ROWID = "_id";
public static final String KEY_DATAID = "dataid";
public static final String KEY_HEADER = "header";
public static final String KEY_SUBHEADER = "subheader";
public static final String KEY_CONTENT = "content";
public static final String KEY_IMAGEFILE = "imagefile";

public static final String DATABASE_TABLE = "dataparts";

	public static DataPart fromCursor(Cursor c){
		long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
		long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));
		// Each optional text column is tested with isNull, so a NULL value becomes a Java null
		// without depending on what getString returns for NULL.
		String Header = c.isNull(c.getColumnIndex(KEY_HEADER)) ? null : c
				.getString(c.getColumnIndex(KEY_HEADER));
		String SubHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER)) ? null
				: c.getString(c.getColumnIndex(KEY_SUBHEADER));
		String Imagefile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE)) ? null
				: c.getString(c.getColumnIndex(KEY_IMAGEFILE));
		String content = c.isNull(c.getColumnIndex(KEY_CONTENT)) ? null : c
				.getString(c.getColumnIndex(KEY_CONTENT));
		
		// The constructor takes the image file before the content, which is not the order in which
		// the column keys are declared.
		return new DataPart(ID, DataID, Header, SubHeader, Imagefile,
					content);
	}
	/**
	 * Walks forward with moveToNext from the cursor's current position. A fresh cursor, before its
	 * first row, yields every row, while one already on the third row yields only the rows after
	 * it. An empty cursor gives an empty list, and the cursor is neither reset nor closed here.
	 */
	public static List<DataPart> ListFromromCursor(Cursor c){
		ArrayList<DataPart> listDataParts = new ArrayList<DataPart>();
		while(c.moveToNext()){
			long ID = c.getLong(c.getColumnIndex(KEY_ROWID));
			long DataID = c.getLong(c.getColumnIndex(KEY_DATAID));
			String Header = c.isNull(c.getColumnIndex(KEY_HEADER)) ? null : c
					.getString(c.getColumnIndex(KEY_HEADER));
			String SubHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER)) ? null
					: c.getString(c.getColumnIndex(KEY_SUBHEADER));
			String Imagefile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE)) ? null
					: c.getString(c.getColumnIndex(KEY_IMAGEFILE));
			String content = c.isNull(c.getColumnIndex(KEY_CONTENT)) ? null : c
					.getString(c.getColumnIndex(KEY_CONTENT));
			listDataParts.add(new DataPart(ID, DataID, Header, SubHeader, Imagefile,
					content));
			
		}
		return listDataParts;
	}
}
