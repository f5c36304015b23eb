/*
 * Robolectric shadow for the Umeng MobclickAgent, installed by SocialTest, which reads the
 * recorded fields directly from the same package. Each onEvent overload overwrites all three
 * fields, so after a call they describe only the latest event. The resetter clears them between
 * tests.
 */
package cn.tortevio.auchandrive.pluginfunction;

import android.content.Context;

import java.util.Map;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Records the last analytics event instead of sending it. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
	/**
	 * Static and package-private so that tests can read them without an instance.
	 */
	static String eventId;
	static Map<String, String> attributes;
	/**
	 * Tells which overload ran, even when the map overload was passed a null map.
	 */
	static boolean withAttributes;

	@Implementation
	protected static void onEvent(Context context, String id) {
		eventId = id;
		// The one-argument overload also clears the map, so an earlier event's attributes cannot
		// remain.
		attributes = null;
		withAttributes = false;
	}

	@Implementation
	protected static void onEvent(Context context, String id, Map<String, String> map) {
		eventId = id;
		attributes = map;
		withAttributes = true;
	}

	@Resetter
	public static void reset() {
		eventId = null;
		attributes = null;
		withAttributes = false;
	}
}
