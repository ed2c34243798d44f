/*
 * Manages the app's dynamic launcher shortcuts through ShortcutManagerCompat and reads shortcut
 * settings from remote config JSON strings. Entries in a JSON array are parsed into
 * ShortCutMessage values, which createShortcutInfo turns into ShortcutInfoCompat objects with a
 * VIEW intent on the entry's uri before they are pushed one at a time. A second config string
 * holds a master switch and per-id on/off flags. The parsing methods return false or an empty
 * result when their string is not valid JSON, and every shortcut manager call uses the application
 * context.
 */
package com.tencent.kandian.biz.shortcut

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config543
import com.tencent.kandian.repo.aladdin.Config545
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ShortcutUtils {
    const val TAG = "ShortcutUtils"

    /**
     * Describes one shortcut: id is the key that push and remove match on, and icon is a drawable
     * resource id that defaults to the app logo.
     */
    data class ShortCutMessage(
        val id: String,
        val shortLabel: String,
        var uri: String,
        val icon: Int = R.drawable.kandian_logo_icon,
    )

    fun removeShortcut(data: ShortCutMessage) {
        ShortcutManagerCompat.removeDynamicShortcuts(getAppContext(), listOf(data.id))
    }

    /**
     * pushDynamicShortcut adds the shortcut or updates the one with the same id, so pushing again
     * refreshes its label, icon and uri.
     */
    fun pushShortcut(data: ShortCutMessage) {
        val shortcutInfoCompat = createShortcutInfo(data)
        ShortcutManagerCompat.pushDynamicShortcut(getAppContext(), shortcutInfoCompat)
    }

    fun resetShortcuts() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(getAppContext())
    }

    private fun createShortcutInfo(shortcut: ShortCutMessage): ShortcutInfoCompat {
        val context = getAppContext()
        return ShortcutInfoCompat.Builder(context, shortcut.id)
            .setShortLabel(shortcut.shortLabel)
            .setIcon(
                IconCompat.createWithResource(
                    context,
                    shortcut.icon
                )
            )
            .setIntent(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(shortcut.uri)
                )
            )
            .build()
    }

    private fun generateShortcutData(): List<ShortCutMessage> {
        val result = mutableListOf<ShortCutMessage>()
        val inputArr = RemoteConfig.get(Config543::class.java).shortcutconfiginfo("")
        // A null or empty string skips parsing and yields an empty list, and unparseable JSON is
        // reported and also yields an empty list.
        if (!inputArr.isNullOrEmpty()) {
            val newJArr: JSONArray
            try {
                newJArr = JSONArray(inputArr)
            } catch (e: org.json.JSONException) {
                QLog.eWithReport(TAG, "input string is not in json type", e,
                    "com/tencent/kandian/biz/shortcut/ShortcutUtils", "generateShortcutData", "99")
                return result
            }

            val len = newJArr.length()
            for (i in 0..(len - 1)) {
                val jsonObject = newJArr.getJSONObject(i)
                // Each entry is read through shortcut_id, short_label, jump_uri and icon_uri;
                // icon_uri is looked up as a drawable name, and a result of 0, for example for an
                // unknown name, falls back to the app logo.
                val data = ShortCutMessage(
                    jsonObject.get("shortcut_id").toString(),
                    jsonObject.get("short_label").toString(),
                    jsonObject.get("jump_uri").toString(),
                    getDrawableId(
                        getAppContext(),
                        jsonObject.get("icon_uri").toString()
                    ).takeIf { it != 0 } ?: R.drawable.kandian_logo_icon
                )
                result.add(data)
            }
        }
        return result
    }

    private fun getDrawableId(context: Context, imageName: String): Int {
        return try {
            // getIdentifier returns 0 when no drawable has that name, which the caller treats as
            // missing.
            context.resources
                .getIdentifier(imageName, "drawable", context.packageName)
        } catch (e: Resources.NotFoundException) {
            QLog.eWithReport(TAG, "identifier $imageName not found!", e,
                "com/tencent/kandian/biz/shortcut/ShortcutUtils", "getDrawableId", "119")
            0
        }
    }

    /**
     * Only pushes shortcuts; ones already present but absent from the config are not removed here,
     * so resetShortcuts must run first to drop them.
     */
    fun createShortcutInfoFromAladdin() {
        val shortcutList = this.generateShortcutData()
        for (shortcut in shortcutList) {
            ShortcutManagerCompat.pushDynamicShortcut(getAppContext(), createShortcutInfo(shortcut))
        }
    }

    fun getEachStateFromAladdin(): HashMap<String, Boolean> {
        val stateMap = hashMapOf<String, Boolean>()
        val inputArr = RemoteConfig.get(Config545::class.java).shortcutstates()
        val jsObject: JSONObject
        try {
            // An empty config string also fails here and gives an empty map.
            jsObject = JSONObject(inputArr)
        } catch (e: JSONException) {
            QLog.eWithReport(TAG, "input string is not in json type", e,
                "com/tencent/kandian/biz/shortcut/ShortcutUtils", "getEachStateFromAladdin", "44")
            return hashMapOf()
        }
        // Without a states array the map stays empty; a repeated id keeps the state of its last
        // entry, and a missing state reads as false.
        val jsArray = jsObject.optJSONArray("states") ?: return stateMap
        val len = jsArray.length()
        for (i in 0..(len - 1)) {
            val innerObj = jsArray.optJSONObject(i)
            val id = innerObj.optString("id")
            stateMap[id] = innerObj.optBoolean("state")
        }
        return stateMap
    }

    fun getMainStateFromAladdin(): Boolean {
        val inputArr = RemoteConfig.get(Config545::class.java).shortcutstates()
        // An empty string means shortcuts are off, without trying to parse it.
        if (inputArr.isEmpty()) return false
        val jsObject: JSONObject = try {
            JSONObject(inputArr)
        } catch (e: JSONException) {
            QLog.eWithReport(TAG, "input string is not in json type", e,
                "com/tencent/kandian/biz/shortcut/ShortcutUtils", "getMainStateFromAladdin", "64")
            return false
        }
        // Only a true enableAllShortcuts value returns true; a missing key returns false.
        return jsObject.optBoolean("enableAllShortcuts", false)
    }
}
