/*
 * Holds one uid's configuration: a concurrent key/value map plus a separate set of keys that are
 * already up to date. filterUpdatedKeys uses that set to drop keys that need no request. merge
 * folds a model with the same uid into this one. Parceling and clone carry only the uid and the
 * map, so the updated-key set is lost on both paths.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * <p>@Description 配置模型：uid及其通用配置项集合
 *
 */
@SuppressWarnings("SpellCheckingInspection")
public class ConfigModel implements Parcelable, Cloneable {

	private long                            mUid;
	// 通用配置项map mKey-mValue
	private ConcurrentHashMap<String, String>    mCommonConfigMap;
	// 已更新的key集合，独立于 mCommonConfigMap
	private ConcurrentSkipListSet<String>   mUpdatedKeysSet;

	private static final String TAG = "ConfigModel";

	public ConfigModel(long mUid) {
		this.mUid = mUid;
	}

	public ConfigModel(long mUid, ConcurrentHashMap<String, String> map) {
		this.mUid = mUid;
		this.mCommonConfigMap = map;
	}

	/**
	 * 过滤给定的需要更新的key集合
	 */
	public List<String> filterUpdatedKeys(List<String> keys) {
		// Null or empty input returns null, not an empty list.
		if (keys == null || keys.isEmpty()) {
			return null;
		}
		if (mUpdatedKeysSet == null) {
			// With no updated-key set yet, the caller's own list is returned unchanged, including
			// any empty keys.
			return keys;
		}
		List<String> updateKeys = new ArrayList<String>();
		for (String key : keys) {
			// Null or empty keys are dropped from the filtered result.
			if (TextUtils.isEmpty(key)) {
				continue;
			}
			if (!mUpdatedKeysSet.contains(key)) {
				updateKeys.add(key);
				Utils.logI(TAG,"filterUpdatedKeys-> key[" + key + "] need to update");
			} else {
				Utils.logI(TAG,"filterUpdatedKeys-> key[" + key + "] is not need to update");
			}
		}
		return updateKeys;
	}

	// get and set

	/**
	 * 获取通用配置项map
	 */
	public Map<String, String> getCommonConfigMap() {
		return mCommonConfigMap;
	}

	/**
	 * 获取配置项
	 */
	public String getConfigString(String key){
		if(mCommonConfigMap != null && mCommonConfigMap.containsKey(key)){
			return mCommonConfigMap.get(key).toString();
		}
		return null;
	}

	public long getUid() {
		return mUid;
	}

	/**
	 * 获取当前mUpdatedKeysSet
	 */
	public ConcurrentSkipListSet<String> getUpdatedKeysSet() {
		return mUpdatedKeysSet;
	}

	/**
	 * 判断配置中是否有数据
	 */
	public boolean isEmpty()  {
		return mCommonConfigMap == null || mCommonConfigMap.isEmpty();
	}

	/**
	 * 合并两个ConfigModel
	 */
	public ConfigModel merge(ConfigModel configModel) {
		long uid = configModel.getUid();
		if (mUid != uid) {
			// A model for another uid replaces this one: the argument is returned and this object
			// is left untouched.
			return configModel;
		}
		// The cast relies on the map having been set through the constructor or setter, both of
		// which take a ConcurrentHashMap.
		ConcurrentHashMap<String, String> newConfigMap = (ConcurrentHashMap<String, String>)configModel.getCommonConfigMap();
		if (newConfigMap != null && !newConfigMap.isEmpty()) {
			if (mCommonConfigMap == null) {
				// Adopts the other model's map instance, so both models then share one map.
				mCommonConfigMap = newConfigMap;
			} else {
				// Incoming values win on equal keys: {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
				mCommonConfigMap.putAll(newConfigMap);
			}
		}
		ConcurrentSkipListSet<String> newKeySet = configModel.getUpdatedKeysSet();
		if (newKeySet != null && !newKeySet.isEmpty()) {
			if (mUpdatedKeysSet == null) {
				mUpdatedKeysSet = newKeySet;
			} else {
				mUpdatedKeysSet.addAll(newKeySet);
			}
		}
		return this;
	}

	/**
	 * 设置通用配置项map
	 * @param map 更新后的通用配置项map
	 */
	public void setCommonConfigMap(ConcurrentHashMap<String, String> map) {
		this.mCommonConfigMap = map;
	}

	/**
	 * 设置mUpdatedKeysSet
	 */
	public void setUpdatedKeysSet(ConcurrentSkipListSet<String> keysSet) {
		this.mUpdatedKeysSet = keysSet;
	}

	@Override
	public String toString() {
		int count = 0;
		if (mCommonConfigMap != null) {
			count = mCommonConfigMap.size();
		}
		return "[ConfigModel] hash " + hashCode() + " uid " + mUid + " size " + count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mUid);
		Utils.logI(TAG, "writeToParcel " + this);
		// The uid is written first and the map second; createFromParcel reads them in that same
		// order.
		dest.writeMap(mCommonConfigMap);
	}

	public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {

		@Override
		public ConfigModel createFromParcel(Parcel source) {
			long uid = source.readLong();
			ConfigModel model = new ConfigModel(uid);
			Utils.logI(TAG, "createFromParcel " + model);
			// readHashMap returns an untyped map, which Utils.convertStringConfigMap turns into
			// the string map the model stores.
			model.setCommonConfigMap(Utils.convertStringConfigMap(source.readHashMap(ConfigModel.class.getClassLoader())));
			return model;
		}

		@Override
		public ConfigModel[] newArray(int size) {
			return new ConfigModel[size];
		}
	};

	@Override
	public ConfigModel clone() throws CloneNotSupportedException {
		// super.clone only checks that the class is Cloneable; its result is discarded. The copy
		// shares the same map instance and gets no updated-key set.
		super.clone();
		ConfigModel clone = new ConfigModel(mUid);
		clone.setCommonConfigMap(mCommonConfigMap);
		return clone;
	}

}
