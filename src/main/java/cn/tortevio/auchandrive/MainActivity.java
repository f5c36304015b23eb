/*
 * Hands startup to CordovaActivity, which builds the web view and plug-ins, and then opens the
 * configured launch page in it.
 */
package cn.tortevio.auchandrive;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The Cordova host: reads res/xml/config.xml, which registers the plug-ins, and loads its launch
 * page.
 */
public class MainActivity extends CordovaActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// launchUrl is set by the base class while super.onCreate reads the config, so this call
		// has to come after it.
		loadUrl(launchUrl);
	}
}
