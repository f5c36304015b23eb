/*
 * Stores search terms in one SQLite table of id, text and creation time, and reads them back
 * through a cursor wrapper that turns the current row into a SearchHistory. Inserts keep the
 * caller's date, while update only resets the time to now for rows with matching text, which moves
 * a repeated term to the top of the newest-first list. Lookups by id or by trimmed text return at
 * most one row, and delete empties the table.
 */
package cn.tortevio.auchandrive.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

public class SearchHistoryDatabaseHelper extends SQLiteOpenHelper {
	private final static int VERSION = 1;
	private final static String DB_NAME = "auchandrive_search_history.sqlite";

	private final static String TABLE_SEARCH_HISTORY = "search_history";
	private final static String COLUMN_SEARCH_ID = "_id";
	private final static String COLUMN_SEARCH_CONTENT = "_content";
	private final static String COLUMN_SEARCH_CREATE_DATE = "create_date";

	public SearchHistoryDatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column names in this SQL are written out by hand and must stay equal to the COLUMN_
		// constants used by the queries and the cursor.
		db.execSQL("create table " + TABLE_SEARCH_HISTORY
				+ " ( _id integer primary key autoincrement, "
				+ " _content varchar(100), create_date integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public long insertSearchHistory(SearchHistory searchHistory) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_SEARCH_CONTENT, searchHistory.getContent());
		// SearchHistoryManager stamps a new term with the current time before it is inserted.
		cv.put(COLUMN_SEARCH_CREATE_DATE, searchHistory.getCreateDate().getTime());

		return getWritableDatabase().insert(TABLE_SEARCH_HISTORY, null, cv);
	}

	public SearchHistoryCursor querySearchHistories() {
		// Ordering by create_date descending puts the most recently searched or refreshed term
		// first.
		Cursor wrapped = getReadableDatabase()
				.query(TABLE_SEARCH_HISTORY, null, null, null, null, null,
						COLUMN_SEARCH_CREATE_DATE + " desc");

		return new SearchHistoryCursor(wrapped);
	}

	public SearchHistoryCursor querySearchHistory(long id) {
		Cursor wrapped = getReadableDatabase().query(TABLE_SEARCH_HISTORY,
				null, COLUMN_SEARCH_ID + " = ?",
				new String[] { String.valueOf(id) }, null, null, null, "1");

		return new SearchHistoryCursor(wrapped);
	}

	public SearchHistoryCursor querySearchHistory(String content) {
		// The text is trimmed before matching, as SearchHistoryManager trims a term before
		// inserting it, so " milk " finds the stored "milk"; the limit "1" keeps at most one row.
		Cursor wrapped = getReadableDatabase().query(TABLE_SEARCH_HISTORY,
				null, COLUMN_SEARCH_CONTENT + " = ?",
				new String[] { content.trim() }, null, null, null, "1");

		return new SearchHistoryCursor(wrapped);
	}

	public void update(SearchHistory search) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_SEARCH_CREATE_DATE, new Date().getTime());
		getReadableDatabase().update(TABLE_SEARCH_HISTORY, values,
				COLUMN_SEARCH_CONTENT + " = ?",
				new String[] { search.getContent() });

	}

	public void delete() {
		getWritableDatabase().delete(TABLE_SEARCH_HISTORY, null, null);
	}

	public static class SearchHistoryCursor extends CursorWrapper {
		public SearchHistoryCursor(Cursor c) {
			super(c);
		}

		public SearchHistory getSearchHistory() {
			// The cursor must already be on a row, for example after moveToFirst as
			// SearchHistoryManager does; otherwise null is returned.
			if (isBeforeFirst() || isAfterLast())
				return null;
			SearchHistory search = new SearchHistory();
			long id = getLong(getColumnIndex(COLUMN_SEARCH_ID));
			search.setId(id);

			String content = getString(getColumnIndex(COLUMN_SEARCH_CONTENT));
			search.setContent(content);

			// create_date holds milliseconds since the epoch, as written by Date.getTime in
			// insertSearchHistory and update.
			long createDate = getLong(getColumnIndex(COLUMN_SEARCH_CREATE_DATE));
			search.setCreateDate(new Date(createDate));

			return search;
		}
	}
}
