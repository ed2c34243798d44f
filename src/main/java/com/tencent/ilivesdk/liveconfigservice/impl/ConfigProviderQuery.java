/*
 * Fetches configuration from a remote HTTP service and hands the parsed model to the config
 * center. A request goes out on the logic thread through the adapter's HTTP interface. A
 * successful response is posted to the UI thread with this object as the handler key, and there
 * the callback checks the nested result codes before parsing the items. fetchAllConfigs asks for
 * every key found in the built-in defaults.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 使用Http拉取远程配置数据
 */
public class ConfigProviderQuery implements ThreadCenter.HandlerKeyable{

	private static final String TAG = "ConfigProviderQuery";

	public void fetchAllConfigs() {
		// Every key in the default map is requested, so keys that exist only on the server are
		// never fetched by this path.
		ConcurrentHashMap<String, String> configMap = CommonConfigDefaultData.getDefaultConfigs(Constant.getClientType(), Utils.isTestEnv());
		List<String> updateKeys = new ArrayList<>();
		Enumeration<String> keys = configMap.keys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			updateKeys.add(key);
		}
		fetchServerConfigs(updateKeys);
	}

	public void fetchServerConfigs(List<String> keys) {
		// A null or empty list sends no request.
		if (keys == null || keys.isEmpty()) {
			return;
		}
		String url = buildRequestUrl(keys);
		sendRequest(url, new OnCgiResponse() {
			@Override
			public void onRecv(JSONObject ret) {
				try {
					// retcode was already checked before posting to the UI thread; this re-check
					// only logs a non-zero value.
					int retcode = ret.getInt("retcode");
					if (retcode != 0) {
						Utils.logD(TAG, "fetchServerConfigs-> ret = " + ret.toString());
						return;
					}
					JSONObject result = ret.getJSONObject("result");
					// The inner result carries its own status in ret, and only zero goes on to
					// parsing.
					int code = result.getInt("ret");
					if (code != 0) {
						return;
					}
					JSONObject datas = result.getJSONObject("datas");
					JSONArray itemsArray = datas.getJSONArray("items");
					// Parsing and the data-ready call run on the UI thread; any JSON error is
					// caught and logged, and nothing is delivered.
					ConfigModel configModel = Utils.parseConfigItems(itemsArray, true);
					if (configModel != null) {
						// true marks the data as coming from the server, unlike the false used for
						// local data.
						Constant.configCenter.onDataComing(configModel, true);
						Utils.logI(TAG, "fetchServerConfigs-> success ");
					} else {
						Utils.logI(TAG, "fetchServerConfigs-> success, but data is null");
					}
				} catch (Exception e) {
					Utils.logE(TAG, "fetchServerConfigs-> exception = " + e.toString());
					e.printStackTrace();
				}
			}
		});
	}

	private void sendRequest(final String url, final OnCgiResponse callback) {
		ThreadCenter.postLogicTask(new Runnable() {
			@Override
			public void run() {
				try {
					LiveConfigServiceAdapter adapter = Constant.adapter;
					// With no adapter or no HTTP interface the request is silently dropped and the
					// callback never runs.
					if (adapter == null) {
						return;
					}
					HttpInterface httpInterface = adapter.getHttp();
					if (httpInterface == null) {
						return;
					}
					Utils.logI(TAG, "request url = " + url);
					httpInterface.get(url, new HttpResponse() {
						@Override
						public void onResponse(int retCode, final JSONObject jsonObject) {
							// A transport error, a null body or a non-zero retcode gets no
							// callback at all.
							if (retCode == 0 && jsonObject != null && jsonObject.optInt("retcode") == 0) {
								// Posting with this object as the key ties the UI task to this
								// provider in ThreadCenter.
								ThreadCenter.postUITask(ConfigProviderQuery.this, new Runnable() {
										@Override
										public void run() {
											callback.onRecv(jsonObject);
										}
								});
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private String buildRequestUrl(List<String> keys) {
		// The config server is a setting (system property live.config.url); these are its defaults.
		String baseUrl = System.getProperty("live.config.url", Utils.isTestEnv() ? "https://test.config-service.example/cgi-bin/now/web//version/rpc_get_live_platform_config"
				: "https://config-service.example/cgi-bin/now/web//version/rpc_get_live_platform_config");
		String params = "?";
		params += "client_type=" + Constant.getClientType();
		params += "&flag=0";
		//config_key
		params += "&config_key=" + buildConfigKeysParam(keys);
		//client_infos
		params += "&client_infos=" + buildClientInfos();
		return baseUrl + params;
	}

	// 将key列表编码为URL编码后的JSON数组
	private String buildConfigKeysParam(List<String> keys) {
		JSONArray keyArray = new JSONArray();
		for (String key : keys) {
			keyArray.put(key);
		}
		String keyStr = keyArray.toString();
		// JSONArray.toString never yields an empty string here, so this branch is not reached in
		// practice; the encoding failure below also falls back to an empty value.
		if (keyStr == null || keyStr.equals("")) {
			return "";
		}

		String keyParams = "";
		try {
			keyParams = URLEncoder.encode(keyArray.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		return keyParams;
	}

	private String buildClientInfos() {
		JSONArray clientArray = new JSONArray();
		try {
			JSONObject uidObj = new JSONObject();
			uidObj.put("client_identified_name", "uid");
			// The uid is sent as a string inside a one-element array that names it through
			// client_identified_name.
			uidObj.put("client_identified_value", String.valueOf(Utils.getCurUid()));
			clientArray.put(uidObj);
		} catch (JSONException e) {
		}

		String clientStr = clientArray.toString();
		if (clientStr == null || clientStr.equals("")) {
			return "";
		}

		String clientParams = "";
		try {
			clientParams = URLEncoder.encode(clientStr, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		return clientParams;
	}

	public interface OnCgiResponse {
		void onRecv(JSONObject jsonObject);
	}
}
