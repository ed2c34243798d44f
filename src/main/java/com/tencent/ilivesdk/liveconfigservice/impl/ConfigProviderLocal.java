/*
 * Supplies configuration from inside the app: built-in defaults for the client type and
 * environment, and values cached in SQLite through ConfigDbHelper. initLocalConfigs hands both to
 * the config center, and saveConfigs writes a model back to the cache.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地配置数据加载器
 * 1.包括默认常量配置
 * 2.包括本地存储的配置获取
 */
public class ConfigProviderLocal {

	private static final String TAG = "ConfigProviderLocal";

	private ConfigDbHelper mDbHelper;

	public ConfigProviderLocal() {
		mDbHelper = new ConfigDbHelper(Constant.context);
	}

	/**
	 * 删除本地存储数据
	 */
	public void deleteLocalData() {
		ConfigDbHelper.deleteAllDatabases();
	}

	/**
	 * 未获取到配置中心初始数据情况下
	 * 获取指定key对应的value值
	 *
	 * 1.看磁盘缓存，有则直接返回
	 * 2.否则获取本地默认值 有则直接返回
	 * 3.返回自定义默认值
	 */
	public String getConfigBeforeInit(String key, String defaultValue) {
		// Lookup order is cache, then built-in defaults, then the caller's default; an empty
		// string counts as missing at every step.
		String value = mDbHelper.queryConfigValue(key);
		if (!TextUtils.isEmpty(value)) {
			return value;
		}
		ConcurrentHashMap<String, String> configMap = CommonConfigDefaultData.getDefaultConfigs(Constant.getClientType(), Utils.isTestEnv());
		if (configMap == null || configMap.isEmpty()) {
			return defaultValue;
		}
		value = configMap.get(key);
		return (TextUtils.isEmpty(value) ? defaultValue : value);
	}

	/**
	 * 初始化本地常量配置数据
	 */
	public ConfigModel initDefaultConfigs() {
		// The model takes the current uid, so a later merge with cached data for the same uid
		// keeps both maps.
		ConfigModel model = new ConfigModel(Utils.getCurUid());
		model.setCommonConfigMap(CommonConfigDefaultData.getDefaultConfigs(Constant.getClientType(), Utils.isTestEnv()));
		return model;
	}

	/**
	 * 用于读取本地配置项（包括常量默认配置和本地缓存配置）
	 * 并交给配置中心
	 */
	public void initLocalConfigs() {
		if (Constant.configCenter == null) {
			return;
		}
		ConfigModel modelDefault = initDefaultConfigs();
		Utils.logI(TAG, "[config] [service] readConfigs from default data onDataReady " + modelDefault);
		// Defaults are passed first and stored values second, each with false; stored values are
		// skipped when the table is missing or empty.
		Constant.configCenter.onDataComing(modelDefault, false);
		ConfigModel modelLocal = mDbHelper.queryConfigModel();
		if (modelLocal != null && !modelLocal.isEmpty()) {
			Utils.logI(TAG, "[config] [service] readConfigs onDataReady " + modelLocal);
			Constant.configCenter.onDataComing(modelLocal, false);
		}
	}

	/**
	 * 保存配置到本地缓存
	 */
	public void saveConfigs(ConfigModel configModel) {
		Utils.logI(TAG, "[config] [service] writeConfigs " + configModel);
		mDbHelper.insertOrUpdate(configModel);
	}

}
