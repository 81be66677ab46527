/*
 * Posts a JSON body holding service, client and the update data, then wraps the reply's code, its
 * data object and its raw text in a response.
 */
package cn.uc.gamesdk.lib.net;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

import cn.uc.gamesdk.update.increment.UpdateRequestData;

/**
 * 功能描述：请求sdkserver，地址取自系统属性sdkserver.url
 */
public class SdkServerClient {

	public static SdkServerResponse request(String service, UpdateRequestData data, String client) {
		try {
			JSONObject req = new JSONObject().put("service", service).put("client", client)
					.put("data", data.toJson());
			HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("sdkserver.url")).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(req.toString().getBytes("UTF-8"));
			// The \A delimiter makes next() return the whole body as a single token.
			String text = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			JSONObject resp = new JSONObject(text);
			return new SdkServerResponse(resp.getInt("code"), resp.optJSONObject("data"), text);
		} catch (Exception e) {
			// Any failure, whether network or JSON parsing, becomes code -2, with the exception
			// text in place of a body.
			return new SdkServerResponse(-2, null, e.toString());
		}
	}
}
