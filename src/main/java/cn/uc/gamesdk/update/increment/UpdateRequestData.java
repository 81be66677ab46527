/*
 * Collects the update check's resource fields in a map and turns them into the JSON data object
 * that is sent to the server.
 */
package cn.uc.gamesdk.update.increment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateRequestData {

	private Map<String, String> data = new HashMap<String, String>();

	public void setCurrResource(String currResource) {
		data.put("currResource", currResource);
	}

	public void setCurrResourceVer(String currResourceVer) {
		data.put("currResourceVer", currResourceVer);
	}

	public void setUpResource(String upResource) {
		data.put("upResource", upResource);
	}

	/**
	 * Only fields that were set appear, and setting one twice keeps the last value.
	 */
	public JSONObject toJson() {
		return new JSONObject(data);
	}
}
