/*
 * Keeps one process-wide instance around the search-history database helper, created on the first
 * getInstance call. insertSearchHistory looks a term up first: a known term only gets its time
 * refreshed, and a new one is trimmed, dated now and inserted. Each lookup moves a cursor to its
 * first row, copies that row out and closes the cursor.
 */
package cn.tortevio.auchandrive.dao;

import android.content.Context;

import java.util.Date;

public class SearchHistoryManager {
	private static final String TAG = "SearchHistoryManager";

	private static SearchHistoryManager sSearchHistoryManager;

	private Context mAppContext;

	private SearchHistoryDatabaseHelper mHelper;

	private SearchHistoryManager(Context ctx) {
		mAppContext = ctx;
		mHelper = new SearchHistoryDatabaseHelper(ctx);
	}

	public static SearchHistoryManager getInstance(Context ctx) {
		if (sSearchHistoryManager == null) {
			// The application context is kept instead of the caller's, so the long-lived singleton
			// holds no reference to an activity.
			sSearchHistoryManager = new SearchHistoryManager(ctx.getApplicationContext());
		}

		return sSearchHistoryManager;
	}

	public void insertSearchHistory(String content) {
		// The lookup trims the term, so "milk " and "milk" count as the same entry and only its
		// time is refreshed.
		SearchHistory searchHistory = getSearchHistory(content);
		if (searchHistory != null) {
			mHelper.update(searchHistory);
		} else {
			SearchHistory search = new SearchHistory();
			search.setContent(content.trim());
			search.setCreateDate(new Date());

			search.setId(mHelper.insertSearchHistory(search));
		}
	}

	public void clear() {
		mHelper.delete();
	}

	public SearchHistoryDatabaseHelper.SearchHistoryCursor querySearchHistories() {
		return mHelper.querySearchHistories();
	}

	public SearchHistory getSearchHistory(long id) {
		SearchHistory searchHistory = null;
		SearchHistoryDatabaseHelper.SearchHistoryCursor searchHistoryCursor = mHelper
				.querySearchHistory(id);
		// On an empty result the cursor ends up after the last row, so the check below leaves
		// searchHistory as null.
		searchHistoryCursor.moveToFirst();
		// take the first row, if any
		if (!searchHistoryCursor.isAfterLast())
			searchHistory = searchHistoryCursor.getSearchHistory();
		searchHistoryCursor.close();
		return searchHistory;
	}

	public SearchHistory getSearchHistory(String content) {
		SearchHistory searchHistory = null;
		SearchHistoryDatabaseHelper.SearchHistoryCursor searchHistoryCursor = mHelper
				.querySearchHistory(content);
		searchHistoryCursor.moveToFirst();
		// take the first row, if any
		if (!searchHistoryCursor.isAfterLast())
			searchHistory = searchHistoryCursor.getSearchHistory();
		searchHistoryCursor.close();
		return searchHistory;
	}

}
