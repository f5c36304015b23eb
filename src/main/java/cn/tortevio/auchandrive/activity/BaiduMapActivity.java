/*
 * Reads the store's address and coordinates from the starting intent, shows them as text, and
 * closes when the back button is pressed.
 */
package cn.tortevio.auchandrive.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.tortevio.auchandrive.R;

/**
 * Shows a store's location, sent by CallActivityPlugin in the "store_lat_lng" bundle. No map is
 * drawn: the map's view shows the address and the coordinates as text.
 */
public class BaiduMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map);

		// The starting intent has to carry this bundle; without it getBundleExtra gives null and
		// the reads below fail.
		Bundle bundle = getIntent().getBundleExtra("store_lat_lng");
		// A key missing from the bundle reads as 0.0 rather than failing.
		double longitude = bundle.getDouble("longitude");
		double latitude = bundle.getDouble("latitude");
		String storeAddress = bundle.getString("storeAddress");
		TextView mapView = findViewById(R.id.baidu_map_view);
		// Latitude comes before longitude, so 31.23 and 121.47 show as "8 Harbour Road", a line
		// break, then "31.23, 121.47".
		mapView.setText(storeAddress + "\n" + latitude + ", " + longitude);

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() closes only this screen and returns to the activity that started it.
				finish();
			}
		});
	}
}
