/*
 * Tests the CallActivityPlugin actions by sending them through the Cordova bridge of a freshly
 * started MainActivity. startActivity should start BaiduMapActivity with the store bundle and
 * answer "success". A coordinate that is not a number should start nothing and answer with an
 * error. restart should finish the host and start it again with its own intent. The encoded
 * replies come from CordovaHost.exec, so their numbers are message lengths and status ordinals.
 */
package cn.tortevio.auchandrive.pluginfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tortevio.auchandrive.CordovaHost;
import cn.tortevio.auchandrive.MainActivity;
import cn.tortevio.auchandrive.R;
import cn.tortevio.auchandrive.ShadowServiceWorkerController;
import cn.tortevio.auchandrive.activity.BaiduMapActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class CallActivityPluginTest {
	private MainActivity activity;

	@Before
	public void startHost() {
		// A new host for each test, so no started intents or plug-in state carry over between
		// tests.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startActivityOpensStoreLocation() {
		// The arguments are a JSON array holding one object, and the coordinates are sent as
		// strings that the plug-in turns into doubles.
		String sent = CordovaHost.exec(activity, "CallActivityPlugin", "startActivity",
				"[{\"activity\":\"BaiduMapActivity\",\"longitude\":\"121.47\","
						+ "\"latitude\":\"31.23\",\"storeAddress\":\"8 Harbour Road\"}]");
		// OK status (1), no keep-callback flag, and the string payload "success"; 21 is the length
		// of "S01 callback ssuccess".
		assertEquals("21 S01 callback ssuccess", sent);

		// getNextStartedActivity takes the intent off Robolectric's queue of started activities,
		// so each one can be read only once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaiduMapActivity.class.getName(), intent.getComponent().getClassName());
		Bundle bundle = intent.getBundleExtra("store_lat_lng");
		// Delta 0: the string "121.47" must parse to exactly the double 121.47.
		assertEquals(121.47, bundle.getDouble("longitude"), 0);
		assertEquals(31.23, bundle.getDouble("latitude"), 0);
		assertEquals("8 Harbour Road", bundle.getString("storeAddress"));

		// The map screen is built from the very intent the plug-in sent, so this also checks that
		// the bundle is read back under the same keys.
		BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
		String shown = ((TextView) map.findViewById(R.id.baidu_map_view)).getText().toString();
		assertTrue(shown, shown.contains("8 Harbour Road") && shown.contains("31.23")
				&& shown.contains("121.47"));
		map.findViewById(R.id.back_btn).performClick();
		// isFinishing turns true once finish() has been called from the back button's click
		// handler.
		assertTrue(map.isFinishing());
	}

	@Test
	public void startActivityWithBadCoordinateStartsNothing() {
		String sent = CordovaHost.exec(activity, "CallActivityPlugin", "startActivity",
				"[{\"activity\":\"BaiduMapActivity\",\"longitude\":\"121.47\","
						+ "\"latitude\":\"abc\",\"storeAddress\":\"8 Harbour Road\"}]");
		// "abc" cannot be parsed, so the reply is a failure with INVALID_ACTION (7); 28 is the
		// length of "F07 callback sInvalid action".
		assertEquals("28 F07 callback sInvalid action", sent);
		// Null means no intent was started at all, not even one without the bundle.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void restartRelaunchesHostWithItsIntent() {
		// The reply is not checked; only the effect on the host activity matters here.
		CordovaHost.exec(activity, "CallActivityPlugin", "restart", "[]");

		assertTrue(activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// filterEquals compares action, data, type, component and categories, but not extras.
		assertTrue(intent.filterEquals(activity.getIntent()));
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
	}
}
