/*
 * Holds the state of one package keyed by bid, combining values from a local config file with
 * values from a server response. convertFromConfigFile fills the local side and
 * convertFromHttpResponse fills the remote side. The two write to different fields, so they can
 * run in either order. Neither converter sets the file path fields.
 */
package com.tencent.kandian.offline.model

import org.json.JSONObject

class PackageInfo internal constructor(val bid: Int) {
    var localVersion: Int = 0
    var newVersion: Int = 0
    var isLocalExpired: Boolean = false
    var fullPackageUrl: String? = null
    var fullPackageSize: Int = 0
    var downloadUrl: String? = null
    var downloadSize: Int = 0
    var downloadedFilePath: String? = null
    var readyUnpackFilePath: String? = null
    var isDiffPatch: Boolean = false
    var isNeedUpdate: Boolean = false
    var isGrayVersion: Boolean = false
    /**
     * Defaults to 15, which is the same fallback used when the config file has no frequency entry.
     */
    var frequency: Int = 15
    var expiredTime: Long = 0
    var configJson: JSONObject? = null

    fun convertFromConfigFile(configJson: JSONObject) {
        this.configJson = configJson
        localVersion = configJson.optInt("version", 0)
        expiredTime = configJson.optLong("expired", 0)
        frequency = configJson.optInt("frequency", 15)
    }

    fun convertFromHttpResponse(dataJson: JSONObject) {
        newVersion = dataJson.optInt("version")
        // These flags are read as integers, and only 1 counts as true. A missing key (0) or any
        // other number gives false.
        isLocalExpired = dataJson.optInt("expire", 0) == 1
        fullPackageUrl = dataJson.optString("full_package_url")
        fullPackageSize = dataJson.optInt("base_filesize")
        downloadUrl = dataJson.optString("url")
        downloadSize = dataJson.optInt("filesize")
        isDiffPatch = dataJson.optInt("bsdiff", 0) == 1
        // Any positive type marks an update as needed. Zero, a negative value or a missing key
        // gives false.
        isNeedUpdate = dataJson.optInt("type") > 0
        isGrayVersion = dataJson.optInt("gray") == 1
    }

    override fun toString(): String {
        return "PackageInfo{" +
                "bid=" + bid +
                ", localVersion=" + localVersion +
                ", newVersion=" + newVersion +
                ", isLocalExpired=" + isLocalExpired +
                ", fullPackageUrl='" + fullPackageUrl + '\''.toString() +
                ", fullPackageSize=" + fullPackageSize +
                ", downloadUrl='" + downloadUrl + '\''.toString() +
                ", downloadSize=" + downloadSize +
                ", downloadedFilePath='" + downloadedFilePath + '\''.toString() +
                ", isDiffPatch=" + isDiffPatch +
                ", isNeedUpdate=" + isNeedUpdate +
                '}'.toString()
    }

    /**
     * Leaves out URLs, sizes and paths, and keeps only bid, the versions and the expiry and update
     * flags.
     */
    fun toSimpleString(): String {
        return "PackageInfo{" +
                "bid=" + bid +
                ", localVersion=" + localVersion +
                ", newVersion=" + newVersion +
                ", isLocalExpired=" + isLocalExpired +
                ", isNeedUpdate=" + isNeedUpdate +
                '}'.toString()
    }


}
