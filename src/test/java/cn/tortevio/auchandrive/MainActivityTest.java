/*
 * Starts MainActivity under Robolectric and checks two results of its startup. The plug-ins named
 * in the config are created under their service names with the app's own classes. The web view was
 * asked to load the index page. The service-worker shadow is needed because building Cordova's web
 * view asks ServiceWorkerController for an instance.
 */
package cn.tortevio.auchandrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.apache.cordova.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tortevio.auchandrive.pluginfunction.CallActivityPlugin;
import cn.tortevio.auchandrive.pluginfunction.Social;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class MainActivityTest {

	@Test
	public void startReadsConfigCreatesPluginsAndLoadsLaunchPage() {
		// setup() drives the activity through create, start and resume, so the plug-in manager and
		// the web view exist once it returns.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		PluginManager pluginManager = CordovaHost.pluginManager(activity);
		// getPlugin looks plug-ins up by service name, so these checks fail if the config maps a
		// name to another class.
		assertTrue(pluginManager.getPlugin("Social") instanceof Social);
		assertTrue(pluginManager.getPlugin("CallActivityPlugin") instanceof CallActivityPlugin);
		// getView gives the Android WebView, whose shadow records the URLs passed to it.
		WebView webView = (WebView) CordovaHost.appView(activity).getView();
		String loaded = shadowOf(webView).getLastLoadedUrl();
		// Only the ending is checked, so the scheme and host in front of the launch page can vary;
		// the URL itself is the failure message.
		assertTrue(loaded, loaded.endsWith("/index.html"));
	}
}
