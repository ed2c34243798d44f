/*
 * Holds the old and new APK paths, plus the work-file paths derived from the new APK path.
 */
package com.tencent.yybsdk.apkpatch;

public class ApkPatchPath {
	private String oldApkPath = null;
	private String newApkPath = null;
	private String mergingApkPath = null;
	private final String oldEntryPath;
	private final String newEntryPath;
	private final String diffEntryPath;
	/**
	 * Each work path is the new APK path with a suffix added; for example, "a.apk" gives
	 * "a.apk.merging", "a.apk.oldEntry", "a.apk.newEntry" and "a.apk.diffEntry".
	 */
	public ApkPatchPath(String oldApkPath, String newApkPath) {
		this.oldApkPath = oldApkPath;
		this.newApkPath = newApkPath;
		mergingApkPath = newApkPath + ".merging";
		oldEntryPath = newApkPath + ".oldEntry";
		newEntryPath = newApkPath + ".newEntry";
		diffEntryPath = newApkPath + ".diffEntry";
	}
	
	public String getDiffEntryPath() {
		return diffEntryPath;
	}
	
	public String getMergingApkPath() {
		return mergingApkPath;
	}
	
	public String getNewApkPath() {
		return newApkPath;
	}
	
	public String getNewEntryPath() {
		return newEntryPath;
	}
	
	public String getOldApkPath() {
		return oldApkPath;
	}
	
	public String getOldEntryPath() {
		return oldEntryPath;
	}
}
