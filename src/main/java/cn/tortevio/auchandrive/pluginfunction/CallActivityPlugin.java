/*
 * Handles calls from the Cordova web layer. "startActivity" reads an activity name, coordinates
 * and a store address from the first argument object and opens that activity with them bundled
 * under "store_lat_lng". "restart" finishes the host activity and starts it again with its own
 * intent. Other actions do nothing and still return true.
 */
package cn.tortevio.auchandrive.pluginfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class CallActivityPlugin extends CordovaPlugin {

	/**
	 * The "activity" argument is appended to this prefix, so "Foo" resolves to
	 * cn.tortevio.auchandrive.activity.Foo.
	 */
	private static final String ACTIVITY_PACKAGE_NAME = "cn.tortevio.auchandrive.activity.";

	public CallActivityPlugin() {
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
			throws JSONException {
		if (action.equals("startActivity")) {
			try {
				String activityName = args.getJSONObject(0).getString(
						"activity");
				String longitudeStr = args.getJSONObject(0).getString(
						"longitude");
				String latitudeStr = args.getJSONObject(0).getString(
						"latitude");
				String storeAddress = args.getJSONObject(0).getString(
						"storeAddress");

				// Double.valueOf throws for text that is not a number; the catch below turns that,
				// a missing key or an unknown class name into a false return.
				double longitude = Double.valueOf(longitudeStr);
				double latitude = Double.valueOf(latitudeStr);

				Intent intent = new Intent().setClass(cordova.getActivity(),
						Class.forName(ACTIVITY_PACKAGE_NAME + activityName));
				Bundle bundle = new Bundle();
				bundle.putDouble("longitude", longitude);
				bundle.putDouble("latitude", latitude);
				bundle.putString("storeAddress", storeAddress);
				intent.putExtra("store_lat_lng", bundle);
				cordova.getActivity().startActivity(intent);
				// A NO_RESULT with keepCallback is sent first so the callback stays open, then
				// success("success") answers the web side.
				PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
				pluginResult.setKeepCallback(true); // 非常重要
				callbackContext.sendPluginResult(pluginResult);
				callbackContext.success("success");
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else if (action.equals("restart")) {
			Activity mainActivity = cordova.getActivity();
			// The intent that launched this activity is reused, so the new instance starts the way
			// the old one did.
			mainActivity.finish();
			mainActivity.startActivity(mainActivity.getIntent());
		}

		return true;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (resultCode) {

		}
	}
}
