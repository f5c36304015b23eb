/*
 * Tests SearchHistoryManager against Robolectric's application context. Each test starts from a
 * new manager: the static instance is cleared first, then getInstance builds it again. Terms are
 * added with short pauses and read back through querySearchHistories. The tests cover trimming,
 * one row per term, newest-first order, lookup by term and by id, and clear.
 */
package cn.tortevio.auchandrive.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {
	private SearchHistoryManager manager;

	@Before
	public void freshManager() throws Exception {
		// The process-wide instance would carry a previous test's rows into this one.
		Field instance = SearchHistoryManager.class.getDeclaredField("sSearchHistoryManager");
		instance.setAccessible(true);
		// The field is static, so the owner argument is null; the getInstance below then has to
		// build a new manager.
		instance.set(null, null);
		
		manager = SearchHistoryManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Records a term a little later than the previous one, so that the order is plain. */
	private void record(String term) throws InterruptedException {
		// Without the pause two inserts could fall in the same millisecond and tie in the
		// newest-first order.
		Thread.sleep(5);
		manager.insertSearchHistory(term);
	}

	private List<String> listed() {
		List<String> terms = new ArrayList<String>();
		SearchHistoryDatabaseHelper.SearchHistoryCursor cursor = manager.querySearchHistories();
		while (cursor.moveToNext()) {
			terms.add(cursor.getSearchHistory().getContent());
		}
		// Closing the cursor gives its database resources back once every row has been read.
		cursor.close();
		return terms;
	}

	@Test
	public void recordsEachTermOnceNewestFirst() throws Exception {
		// Trace: "milk", then " bread " stored trimmed as "bread", then "milk" again, which adds
		// no second row and moves "milk" back to the top.
		record("milk");
		record(" bread ");
		record("milk");
		assertEquals(List.of("milk", "bread"), listed());

		// Recording an existing term again with spaces still matches "bread" and brings it to the
		// top.
		record(" bread ");
		assertEquals(List.of("bread", "milk"), listed());
	}

	@Test
	public void findsByTermAndByIdOrReturnsNull() throws Exception {
		record("milk");
		SearchHistoryDatabaseHelper.SearchHistoryCursor cursor = manager.querySearchHistories();
		cursor.moveToFirst();
		// The row id is read from the _id column; getSearchHistory(long) looks rows up by this
		// key.
		long id = cursor.getLong(cursor.getColumnIndex("_id"));
		cursor.close();

		// A lookup by term trims its argument as an insert does.
		assertEquals("milk", manager.getSearchHistory(" milk ").getContent());
		assertEquals("milk", manager.getSearchHistory(id).getContent());
		assertNull(manager.getSearchHistory("cheese"));
		// There is only one row, so id + 1 matches none and the lookup gives null.
		assertNull(manager.getSearchHistory(id + 1));
	}

	@Test
	public void clearEmptiesTheListAndLaterTermsAreListed() throws Exception {
		record("milk");
		manager.clear();
		// List.of() is an empty list, so nothing may survive clear().
		assertEquals(List.of(), listed());

		record("bread");
		assertEquals(List.of("bread"), listed());
	}
}
