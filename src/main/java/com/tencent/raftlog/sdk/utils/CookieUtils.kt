/*
 * Reads and deletes WebView cookies. It asks the engine's runtime first, and only opens the
 * WebView "Cookies" SQLite database directly when the runtime returns a null list or reports a
 * failed delete. Reads come back as a JSONArray with one object per matching cookie row. Deletes
 * remove every row whose host and name match.
 */
package com.tencent.raftlog.sdk.utils

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import org.json.JSONArray
import org.json.JSONObject

object CookieUtils {

const val COOKIE_TAG = ConstantsUtils.SDK_LOG_PREFIX + "CookieUtils"

/**
 * get cookie from host
 *
 * @param host domain host
 * @return JSONArray or null
 */
fun getCookieByHost(host: String?): JSONArray? {
    // A null or empty host returns null before the runtime or database is touched.
    if (TextUtils.isEmpty(host)) {
        return null
    }
    var hostTemp = host
    var cookieList: List<Map<String, Any>>?
    cookieList = RFLEngine.getInstance().runtime.getCookieByHost(hostTemp)
    if (null == cookieList) {
        val dir = RFLEngine.getInstance().runtime.context.getDir("webview", 0)
        val cookiePath = dir.path + "/Cookies"
        // A leading dot is added so the suffix test below also matches parent domains; "a.b.com"
        // becomes ".a.b.com".
        if (!host!!.startsWith(".")) {
            hostTemp = ".$host"
        }

        val projections = arrayOf("host_key", "name", "value", "path", "expires_utc", "secure", "httponly", "has_expires", "persistent", "priority")

        val db = SQLiteDatabase.openDatabase(cookiePath, null, SQLiteDatabase.OPEN_READONLY)
        val cursor = db.query("cookies", projections, null, null, null, null, null)

        // the first four columns are text, the rest are integers
        fun mapCursorColumnValueTypeToIndex(index: Int): Any {
            return when (index) {
                in 0..3 -> cursor.getString(index)
                4 -> cursor.getLong(index)
                else -> cursor.getInt(index)
            }
        }

        val _cookieList= mutableListOf<Map<String, Any>>()
        while (cursor.moveToNext()) {

            val domain = cursor.getString(0)
            // A stored domain "b.com" is compared as ".b.com", which ".a.b.com" ends with, so the
            // row is kept.
            if (hostTemp!!.endsWith(if (domain.startsWith(".")) domain else ".$domain") || hostTemp == domain) {
                val cookie = HashMap<String, Any>()
                for (index in projections.indices) {
                    // Each value's type is chosen by its column position, so the order of
                    // projections must match the branches above.
                    cookie[projections[index]] = mapCursorColumnValueTypeToIndex(index)
                }
                _cookieList.add(cookie)
            }
        }
        cursor.close()
        db.close()

        cookieList= _cookieList;
        RFLHelper.d(COOKIE_TAG, "getCookieByHost host = " + host + ", cookieSize = " + cookieList!!.size)
    }

    val array = JSONArray()
    for (cookie in cookieList!!) {
        val json = JSONObject()
        for (key in cookie.keys) {
            json.put(key, cookie[key])
        }
        array.put(json)
    }
    return array
}


// cookie rules: host匹配，name匹配, path不匹配
fun deleteCookies(domains: List<String>?, keys: List<String>?): Boolean{
    // Returns false only for null or empty input. Otherwise it returns true whether or not the
    // database delete removed any rows.
    if (domains.isNullOrEmpty() || keys.isNullOrEmpty()) {
        return false
    }
    val isDeleteSuccess = RFLEngine.getInstance().runtime.deleteCookieByHost(domains, keys)
    if (!isDeleteSuccess) {
        val dir = RFLEngine.getInstance().runtime.context.getDir("webview", 0)
        val cookiePath = dir.path + "/Cookies"
        val db = SQLiteDatabase.openDatabase(cookiePath, null, SQLiteDatabase.OPEN_READWRITE)
        // Every domain is paired with every key, so 2 domains and 3 names issue 6 deletes.
        // host_key must match exactly, with no dot normalization.
        domains.forEach { host: String ->
            keys.forEach { key: String ->
                db.delete(
                        "cookies",
                        "host_key=? and name=?",
                        arrayOf(host, key))
            }
        }
        db.close()
    }
    return true
}
}
