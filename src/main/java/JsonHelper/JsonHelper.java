/*
 * Copies every key of a JSON object into a new HashMap with the value read as a String, so the map
 * has exactly one entry per key.
 */
package JsonHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	/**
	 * Each key of the object mapped to its value as a String.
	 */
	public static Map<String, String> toMapString(JSONObject json) throws JSONException {
		Map<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// A getString that throws JSONException ends the whole call, and no partly filled map
			// is returned.
			map.put(key, json.getString(key));
		}
		return map;
	}
}
