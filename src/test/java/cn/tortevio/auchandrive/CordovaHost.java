/*
 * Lets Robolectric tests drive the Cordova bridge without a page. Protected fields are read by
 * reflection. exec switches the web view's outgoing queue to polling and calls the plug-in through
 * PluginManager. It then runs the main looper until it is idle, and pops everything the plug-in
 * queued as one encoded string. Each call takes a host activity that has already been set up.
 */
package cn.tortevio.auchandrive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;

/**
 * Reaches what CordovaActivity keeps protected, and sends a page's cordova.exec through Cordova's
 * PluginManager, returning what the page would then read from the bridge.
 */
public final class CordovaHost {

	public static CordovaWebView appView(CordovaActivity activity) {
		// appView is declared on CordovaActivity itself, so that class is named, not the subclass.
		return (CordovaWebView) field(CordovaActivity.class, activity, "appView");
	}

	public static PluginManager pluginManager(CordovaActivity activity) {
		return appView(activity).getPluginManager();
	}

	/**
	 * The messages for the page, encoded as the bridge's polling mode hands them over: each is its
	 * length, then S (success) or F, the keep-callback flag, the PluginResult.Status ordinal (1 OK,
	 * 7 INVALID_ACTION), the callback id and the payload ("s" then a string, or JSON). A kept
	 * NO_RESULT sends nothing.
	 */
	public static String exec(CordovaActivity activity, String service, String action, String args) {
		CordovaWebView appView = appView(activity);
		// The queue is looked up on the web view's runtime class, because getDeclaredField does
		// not search superclasses.
		NativeToJsMessageQueue queue = (NativeToJsMessageQueue) field(appView.getClass(), appView,
				"nativeToJsMessageQueue");
		// In polling mode results stay in the queue until popAndEncode takes them, instead of
		// being pushed into the web view.
		queue.setBridgeMode(0);
		// The callback id is always "callback", which is why every encoded message contains that
		// word.
		pluginManager(activity).exec(service, action, "callback", args);
		// Plug-ins may post their reply to the main thread; idling runs those tasks so the reply
		// is queued before it is popped.
		shadowOf(Looper.getMainLooper()).idle();
		// The number at the front counts the characters after the space: "S01 callback ssuccess"
		// is 21 characters, so it is sent as "21 S01 callback ssuccess".
		return queue.popAndEncode(false);
	}

	private static Object field(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become an AssertionError, so a renamed field fails the test
			// without checked exceptions spreading to the callers.
			throw new AssertionError(e);
		}
	}
}
