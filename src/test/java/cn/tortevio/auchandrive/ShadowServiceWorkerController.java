/*
 * Robolectric shadow for android.webkit.ServiceWorkerController, installed by the tests that start
 * MainActivity through @Config(shadows = ...).
 */
package cn.tortevio.auchandrive;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no WebView provider, so the real getInstance() throws; Cordova's web view client
 * only hands its service-worker client to the controller.
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {

	@Implementation
	protected static ServiceWorkerController getInstance() {
		// Each call builds a new anonymous controller that keeps no state.
		return new ServiceWorkerController() {
			@Override
			public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
				// No settings object exists, so any code that reads these settings gets null.
				return null;
			}

			// The client is dropped, so no service-worker request ever reaches it.
			@Override
			public void setServiceWorkerClient(ServiceWorkerClient client) {
			}
		};
	}
}
