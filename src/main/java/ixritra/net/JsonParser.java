/*
 * Flattens the top level of a JSON object into a map from key to string.
 */
package ixritra.net;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON对象的顶层字段
 */
public class JsonParser {

	public HashMap<String, String> parse(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		HashMap<String, String> map = new HashMap<String, String>();
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			// getString turns numbers and booleans into their text, and nested objects or arrays
			// become their JSON text.
			map.put(key, object.getString(key));
		}
		return map;
	}
}
