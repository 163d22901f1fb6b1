/*
 * Writes a status code under "result" and a message under "errMsg" into the given JSONObject, and
 * returns that same object.
 */
package com.cynovex.libs.utils;

import org.json.JSONObject;

public class JsonUtils {
	public static JSONObject packageReturnObject(int ret, String error_msg,
			JSONObject retData) {
		try {
			retData.put("result", ret);
			retData.put("errMsg", error_msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retData;
	}
}
