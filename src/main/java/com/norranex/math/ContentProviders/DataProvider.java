package com.norranex.math.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.norranex.math.Database.CategoryDB;
import com.norranex.math.Database.DataDB;
import com.norranex.math.Database.DataPartDB;
import com.norranex.math.Database.DatabaseHelper;

/**
 * Serves read-only queries over the categories, data and dataparts tables, plus single-row updates
 * of data rows addressed as data/<id>.
 */
public class DataProvider extends ContentProvider {
	private DatabaseHelper database;

	// Used for the UriMacher
	private static final int CATEGORIES = 1;
	private static final int SUBCATEGORIES = 2;
	private static final int DATA = 3;
	private static final int DATAID = 4;
	private static final int DATAPART = 5;

	/**
	 * Android routes content URIs to this provider only when the manifest declares the same
	 * authority string.
	 */
	private static final String AUTHORITY = "com.norranex.math.ContentProviders.DataProvider";

	private static final String PATH_CATEGORY = "categories";
	private static final String PATH_SUBCATEGORY = "subcategories";
	private static final String PATH_DATA = "data";
	private static final String PATH_DATAPART = "dataparts";

	public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://"+ AUTHORITY + "/"+ PATH_CATEGORY);
	public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://"+ AUTHORITY + "/"+ PATH_SUBCATEGORY);
	public static final Uri CONTENT_URI_DATA = Uri.parse("content://"+ AUTHORITY + "/"+ PATH_DATA);
	public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://"+ AUTHORITY + "/"+ PATH_DATAPART);

	/**
	 * Unmatched URIs return NO_MATCH, which every switch below turns into an
	 * IllegalArgumentException.
	 */
	private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
		// categories/<id> maps to the same code as the plain path, so the id in the URI does not
		// restrict rows; only the selection does.
		sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY+"/#",CATEGORIES);
		// Subcategories read the same categories table; callers tell them apart through their
		// selection.
		sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
		sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
		sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
		sURIMatcher.addURI(AUTHORITY, PATH_DATA+"/#", DATAID);
	}


	@Override
	public boolean onCreate() {
		database = new DatabaseHelper(getContext());
		return false;
	}

	/**
	 * Query function
	 * 
	 * @return a cursor pointing towards the elements that were selected
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor;
		// Create the query builder
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// Define the table we are going to query
		queryBuilder.setTables(CategoryDB.DATABASE_TABLE);
		// Get the type from the URI using the UriMacher
		int uriType = sURIMatcher.match(uri);

		// Set the query table of the query builder according to the path we
		// gave
		switch (uriType) {
		case CATEGORIES:
			queryBuilder.setTables(CategoryDB.DATABASE_TABLE);
			break;
		case SUBCATEGORIES:
			queryBuilder.setTables(CategoryDB.DATABASE_TABLE);
			break;
		case DATA:
			queryBuilder.setTables(DataDB.DATABASE_TABLE);
			break;
		case DATAPART:
			queryBuilder.setTables(DataPartDB.DATABASE_TABLE);
			break;

		// data/<id> has no case here, so querying a single data row by URI throws.
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		// Get the database
		SQLiteDatabase db = database.getWritableDatabase();
		// Run the query
		cursor = queryBuilder.query(db, projection, selection, selectionArgs,
				null, null, sortOrder);
		// Make sure we will get notified when the data at this URI changes
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * Update a row
	 * 
	 * @param uri
	 *            content URI
	 * @param values
	 *            Which values change (columns)
	 * @param selection
	 *            Where (WHERE)
	 * @param selectionArgs
	 *            Which ID
	 * @return the number of rows updated
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int uriType = sURIMatcher.match(uri);
		SQLiteDatabase sqlDB = database.getWritableDatabase();
		int rowsUpdated = 0;
		switch (uriType) {
		// The # pattern guarantees the last segment is all digits; it is bound as an argument, not
		// spliced into SQL.
		case DATAID:
			String id = uri.getLastPathSegment();
			Log.d("UPDATINGDATA", id);
			// Rows are only updated when no selection is passed; with a selection the call updates
			// nothing and returns 0.
			if (TextUtils.isEmpty(selection)) {
				rowsUpdated = sqlDB.update(DataDB.DATABASE_TABLE, values,
						DataDB.KEY_ROWID + "=?", new String[] { id });
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		// Observers are notified even when zero rows changed. Cursors from query() on the data URI
		// also watch its descendants, so they are told about this row.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsUpdated;
	}
}
