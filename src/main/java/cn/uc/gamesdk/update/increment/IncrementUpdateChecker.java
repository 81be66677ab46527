/*
 * Asks the SDK server whether an incremental update exists for a resource and returns the answer
 * as a Bundle. checkUpdate reads three strings from its input and rejects the call if any is
 * empty. Otherwise it sends them through the pack.increment.check service and maps the reply to an
 * int "status" plus a nested "data" Bundle: -1 for bad input, 1 for success, else the server's
 * code.
 */
package cn.uc.gamesdk.update.increment;

import android.os.Bundle;

import cn.uc.gamesdk.lib.log.SdkLogger;
import cn.uc.gamesdk.lib.net.SdkServerClient;
import cn.uc.gamesdk.lib.net.SdkServerResponse;
import cn.uc.gamesdk.lib.util.text.StringUtil;

import org.json.JSONObject;

/**
 * 功能描述：增量更新检查
 */
public class IncrementUpdateChecker {

	/** The Constant TAG. */
	private static final String TAG = "IncrementUpdateCheck";
	
	/**
	 * Builds the result.
	 * 
	 * @param status the status
	 * @param data the data
	 * @return the bundle
	 */
	private static final Bundle buildResult(final int status, final Bundle data) {
		// Gives every result the same two keys; error paths pass null, so "data" is present but
		// null.
		Bundle bundle = new Bundle();
		bundle.putInt("status", status);
		bundle.putBundle("data", data);
		return bundle;
	}

	/**
	 * 增量更新检查.
	 *
	 * @param bundle the bundle
	 * @return the bundle
	 * 
	 *         <pre>
	 * 方法逻辑： 
	 * 1.获取输入参数，并判断其有效性，如果无效，直接retrun错误码
	 * 2.构造请求参数，发送sdkserver请求得到返回消息 3.解析返回的json数据，并return
	 *         </pre>
	 */
	public static Bundle checkUpdate(Bundle bundle) {
		// 获取输入参数
		String currResource = bundle.getString("currResource");
		String currResourceVer = bundle.getString("currResourceVer");
		String upResource = bundle.getString("upResource");
		// 参数检查
		if (StringUtil.isEmpty(currResourceVer)
				|| StringUtil.isEmpty(currResource)
				|| StringUtil.isEmpty(upResource)) {
			// A missing or empty field ends the call here with status -1, before any request is
			// sent.
			return buildResult(-1, null);
		}
		UpdateRequestData upreqData = new UpdateRequestData();
		upreqData.setCurrResource(currResource);
		upreqData.setCurrResourceVer(currResourceVer);
		upreqData.setUpResource(upResource);
		SdkLogger.debug(TAG, "checkUpdate",
				"检查下载－请求sdkserver,service=pack.increment.check的data数据"
					+ upreqData.toJson().toString());
		// 查询增量更新 pack.increment.check
		SdkServerResponse responseData = SdkServerClient.request(
				"pack.increment.check", upreqData, 
				"update_4.3.3"
				);

		SdkLogger.debug(TAG, "checkUpdate",
				"检查下载－请求sdkserver,service=pack.increment.check的响应="
						+ responseData.getResponseText());

		Bundle resultBundle;
		// 后台返回正确
		if (responseData.isSuccess()) {
			// 取得data部分
			JSONObject data = (JSONObject) responseData.getData();

			// Missing fields fall back to defaults, so a success result always holds all three
			// keys, e.g. resourceType 1 with empty URL and version.
			int resourceType = data.optInt("resourceType",1);
			String resourceUrl = data.optString("resourceUrl", "");
			String resourceVer = data.optString("resourceVer", "");

			Bundle dataBundle = new Bundle();
			dataBundle.putInt("resourceType",resourceType);
			dataBundle.putString("resourceUrl",resourceUrl);
			dataBundle.putString("resourceVer",resourceVer);
			
			// 将data数据配置信息返回
			resultBundle = buildResult(1, dataBundle);
		} else { // 后台返回错误
			// On failure the server's code is passed through as the status, with no data.
			resultBundle = buildResult(responseData.getCode(), null);
		}
		return resultBundle;
	}
	
}
