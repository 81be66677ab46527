/*
 * Holds one server reply: its status code, its data payload and the raw response text.
 */
package cn.uc.gamesdk.lib.net;

public class SdkServerResponse {

	private int code;
	private Object data;
	private String responseText;

	public SdkServerResponse(int code, Object data, String responseText) {
		this.code = code;
		this.data = data;
		this.responseText = responseText;
	}

	/**
	 * Only code 1 counts as success, so the client's -2 failure code is never a success.
	 */
	public boolean isSuccess() {
		return code == 1;
	}

	public int getCode() {
		return code;
	}

	public Object getData() {
		return data;
	}

	public String getResponseText() {
		return responseText;
	}
}
