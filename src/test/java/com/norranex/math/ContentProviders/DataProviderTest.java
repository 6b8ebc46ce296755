/*
 * The tests seed a small tree before each test: two top-level categories, with Geometry holding
 * Circles and Triangles, four data items and three parts. Each query sorts by _id, so cursor
 * positions map to known rows. The tests then check reads by selection, a single-row update with
 * its change notification, and the URIs and selections the provider refuses.
 */
package com.norranex.math.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.norranex.math.Database.CategoryDB;
import com.norranex.math.Database.DataDB;
import com.norranex.math.Database.DataPartDB;
import com.norranex.math.Database.DatabaseHelper;
import com.norranex.math.Models.Category;
import com.norranex.math.Models.Data;
import com.norranex.math.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each job goes through the resolver to the DataProvider that Robolectric creates from the
 * manifest, on rows inserted with DatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

	private ContentResolver resolver;
	/**
	 * Rows are written straight to the helper's database, and the assertions expect the provider
	 * to see them.
	 */
	private SQLiteDatabase db;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		resolver = context.getContentResolver();
		// Opening for writing creates the three tables through onCreate before the inserts below
		// run.
		db = new DatabaseHelper(context).getWritableDatabase();
		// Parent 0 marks Algebra and Geometry as top level; Circles and Triangles sit under
		// Geometry with type 2.
		insert("categories (_id, parentcategoryid, categorytypeid, categoryname)", 1, 0, 1, "Algebra");
		insert("categories (_id, parentcategoryid, categorytypeid, categoryname)", 2, 0, 1, "Geometry");
		insert("categories (_id, parentcategoryid, categorytypeid, categoryname)", 3, 2, 2, "Circles");
		insert("categories (_id, parentcategoryid, categorytypeid, categoryname)", 4, 2, 2, "Triangles");
		// Category 3 gets items 10, 11 and 13, and category 4 gets item 12.
		insert("data (_id, categoryid, title, isbookmarked)", 10, 3, "Area", 1);
		insert("data (_id, categoryid, title, isbookmarked)", 11, 3, "Circumference", 0);
		insert("data (_id, categoryid, title, isbookmarked)", 12, 4, "Pythagoras", 1);
		// 2 is not exactly 1, so it does not count as bookmarked.
		insert("data (_id, categoryid, title, isbookmarked)", 13, 3, "Radius", 2);
		// Item 10 gets two parts, with 21 all null; item 12 gets one part with a null subheader
		// and image.
		insert("dataparts (_id, dataid, header, subheader, imagefile, content)", 20, 10, "Formula", "Circle", "area.png", "A = pi r^2");
		insert("dataparts (_id, dataid, header, subheader, imagefile, content)", 21, 10, null, null, null, null);
		insert("dataparts (_id, dataid, header, subheader, imagefile, content)", 22, 12, "Theorem", null, null, "a^2 + b^2 = c^2");
	}

	private void insert(String tableAndColumns, Object... values) {
		// Builds one placeholder per value: four values give "?, ?, ?, ?". At least one value is
		// needed, because repeat with a count of -1 throws IllegalArgumentException. A null value
		// binds as SQL NULL.
		db.execSQL("INSERT INTO " + tableAndColumns + " VALUES (?" + ", ?".repeat(values.length - 1) + ")", values);
	}

	private Cursor query(Uri uri, String selection, String... selectionArgs) {
		// A null projection returns every column, and sorting by "_id" fixes the row order that
		// the position-based reads rely on.
		return resolver.query(uri, null, selection, selectionArgs, "_id");
	}

	@Test
	public void categoriesAndSubcategoriesAreReadBySelection() {
		List<String> names = new ArrayList<String>();
		// Only ids 1 and 2 have parent 0, so the names come back in id order.
		try (Cursor c = query(DataProvider.CONTENT_URI_CATEGORY, "parentcategoryid=?", "0")) {
			while (c.moveToNext()) {
				names.add(CategoryDB.fromCursor(c).getCategoryName());
			}
		}
		assertEquals(List.of("Algebra", "Geometry"), names);

		// The id in categories/<id> does not restrict rows; the selection does.
		try (Cursor c = query(ContentUris.withAppendedId(DataProvider.CONTENT_URI_CATEGORY, 1), "categorytypeid=?", "2")) {
			// Type 2 matches ids 3 and 4, not the id 1 in the URI.
			assertEquals(2, c.getCount());
		}

		try (Cursor c = query(DataProvider.CONTENT_URI_SUBCATEGORY, "parentcategoryid=?", "2")) {
			assertEquals(2, c.getCount());
			// Sorting by _id puts Circles (3) first and Triangles (4) last.
			c.moveToLast();
			Category triangles = CategoryDB.fromCursor(c);
			assertEquals(4, triangles.getId());
			assertEquals("Triangles", triangles.getCategoryName());
			assertEquals(2, triangles.getParentCategory());
			assertEquals(2, triangles.getCategoryTypeID());
		}
	}

	@Test
	public void dataItemsAreReadByCategoryAndBookmark() {
		try (Cursor c = query(DataProvider.CONTENT_URI_DATA, "categoryid=?", "3")) {
			assertEquals(3, c.getCount());
			// Called on a fresh cursor, it still returns the first row (10), so it positions the
			// cursor itself.
			Data first = DataDB.oneFromCursor(c);
			assertEquals(10, first.getId());
			assertEquals(3, first.getCategoryID());
			assertEquals("Area", first.getTitle());
			assertTrue(first.isBookmarked());
			// Position 2 is item 13, whose stored 2 maps to false.
			assertFalse(DataDB.fromCursor(c, 2).isBookmarked());
			c.moveToPosition(1);
			// With no position argument, fromCursor reads the current row, here position 1, which
			// is item 11.
			assertEquals("Circumference", DataDB.fromCursor(c).getTitle());
		}

		try (Cursor c = query(DataProvider.CONTENT_URI_DATA, "isbookmarked=?", "1")) {
			assertEquals(2, c.getCount());
			// Items 10 and 12 match, and item 13 does not; position 1 is 12.
			assertEquals("Pythagoras", DataDB.fromCursor(c, 1).getTitle());
		}
	}

	@Test
	public void partsOfADataItemKeepNullColumnsAsNull() {
		try (Cursor c = query(DataProvider.CONTENT_URI_DATAPART, "dataid=?", "10")) {
			// The list holds parts 20 and 21 in id order. The cursor is moved back to the first
			// row afterwards before a single part is read.
			List<DataPart> parts = DataPartDB.ListFromromCursor(c);
			assertEquals(2, parts.size());
			DataPart empty = parts.get(1);
			assertEquals(21, empty.getId());
			assertEquals(10, empty.getDataID());
			assertNull(empty.getHeader());
			assertNull(empty.getSubHeader());
			assertNull(empty.getImagefile());
			assertNull(empty.getContent());

			c.moveToFirst();
			DataPart formula = DataPartDB.fromCursor(c);
			assertEquals("Formula", formula.getHeader());
			assertEquals("Circle", formula.getSubHeader());
			assertEquals("area.png", formula.getImagefile());
			assertEquals("A = pi r^2", formula.getContent());
		}
	}

	@Test
	public void bookmarkUpdatesOneRowAndNotifiesDataObservers() {
		List<Uri> changed = new ArrayList<Uri>();
		// Passing true for descendants lets the observer hear changes on item URIs below data,
		// such as data/11.
		resolver.registerContentObserver(DataProvider.CONTENT_URI_DATA, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				changed.add(uri);
			}
		});
		ContentValues values = new ContentValues();
		values.put(DataDB.KEY_ISBOOKMARKED, 1);
		Uri circumference = ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 11);

		// An update through an item URI changes only that id and reports one row.
		assertEquals(1, resolver.update(circumference, values, null, null));

		try (Cursor c = query(DataProvider.CONTENT_URI_DATA, "isbookmarked=?", "1")) {
			// Items 10, 11 and 12 are now bookmarked; 11 sits at position 1.
			assertEquals(3, c.getCount());
			assertEquals("Circumference", DataDB.fromCursor(c, 1).getTitle());
		}
		// Exactly one notification arrives, and it carries the item URI rather than the bare data
		// URI.
		assertEquals(List.of(circumference), changed);
	}

	@Test
	public void refusalsStayAsWritten() {
		assertThrows(IllegalArgumentException.class,
				() -> query(Uri.parse("content://com.norranex.math.ContentProviders.DataProvider/unknown"), null));
		// An item URI is accepted for update but refused for query.
		assertThrows(IllegalArgumentException.class,
				() -> query(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 10), null));
		ContentValues values = new ContentValues();
		values.put(DataDB.KEY_ISBOOKMARKED, 0);
		// An update through the bare data URI is refused, not applied to every row.
		assertThrows(IllegalArgumentException.class,
				() -> resolver.update(DataProvider.CONTENT_URI_DATA, values, null, null));

		// Combining an item URI with a selection updates nothing, and item 10 keeps its bookmark,
		// as the query below confirms.
		assertEquals(0, resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, 10), values, "_id=?", new String[] { "10" }));
		try (Cursor c = query(DataProvider.CONTENT_URI_DATA, "_id=?", "10")) {
			assertTrue(DataDB.oneFromCursor(c).isBookmarked());
		}
	}
}
