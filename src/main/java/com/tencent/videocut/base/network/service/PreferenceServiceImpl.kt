/*
 * Stores and reads typed values in named private SharedPreferences files from the global
 * application context, looking up the file by name on every call. Each operation catches any
 * Throwable and logs it instead of throwing. Reads then return the caller's default, and writes
 * return false. Writes go through an editor finished with apply(), which saves to disk in the
 * background.
 */
package com.tencent.videocut.base.network.service

import android.content.Context
import android.content.SharedPreferences

import com.tencent.logger.Logger
import com.tencent.router.annotation.Service
import com.tencent.router.annotation.Service.Mode.LAZY_SINGLETON
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.PreferencesService

@Service(mode = LAZY_SINGLETON)
class PreferenceServiceImpl : PreferencesService {
    /**
     * MODE_PRIVATE keeps the file to this app. The same name always opens the same file, so the
     * get and put calls for one name share data.
     */
    private fun getPreferences(name: String): SharedPreferences {
        return GlobalContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    /**
     * If the lookup fails, the key is reported as absent instead of the error being raised.
     */
    override fun contains(name: String, key: String): Boolean {
        return try {
            getPreferences(name).contains(key)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }
    }

    override fun getBoolean(name: String, key: String, defValue: Boolean): Boolean {
        return try {
            // If the key holds another type, such as an Int, SharedPreferences throws
            // ClassCastException. The catch turns that into defValue.
            getPreferences(name).getBoolean(key, defValue)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            defValue
        }
    }

    override fun getFloat(name: String, key: String, defValue: Float): Float {
        return try {
            getPreferences(name).getFloat(key, defValue)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            defValue
        }

    }

    override fun getInt(name: String, key: String, defValue: Int): Int {
        return try {
            getPreferences(name).getInt(key, defValue)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            defValue
        }

    }

    override fun getLong(name: String, key: String, defValue: Long): Long {
        return try {
            getPreferences(name).getLong(key, defValue)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            defValue
        }

    }

    override fun getString(name: String, key: String, defValue: String?): String? {
        return try {
            getPreferences(name)?.getString(key, defValue)
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            defValue
        }

    }

    override fun putBoolean(name: String, key: String, value: Boolean): Boolean {
        return try {
            // The inner apply is Kotlin's scope function that sets the value on the editor. The
            // outer apply() is the editor's asynchronous commit, so true means the change was
            // queued, not that it has reached disk.
            getPreferences(name).edit().apply {
                putBoolean(key, value)
            }.apply()
            true
        } catch(tr:Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    override fun putFloat(name: String, key: String, value: Float): Boolean {
        return try {
            getPreferences(name).edit().apply {
                putFloat(key, value)
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    override fun putInt(name: String, key: String, value: Int): Boolean {
        return try {
            getPreferences(name).edit().apply {
                putInt(key, value)
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    override fun putLong(name: String, key: String, value: Long): Boolean {
        return try {
            getPreferences(name).edit().apply {
                putLong(key, value)
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    override fun putString(name: String, key: String, value: String): Boolean {
        return try {
            getPreferences(name).edit().apply {
                putString(key, value)
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    /**
     * Removing a key that is not present still returns true.
     */
    override fun remove(name: String, key: String): Boolean {
        return try {
            getPreferences(name).edit().apply {
                remove(key)
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }

    override fun removeAll(name: String): Boolean {
        return try {
            getPreferences(name).edit().apply {
                // clear() empties the whole named file, so later reads of any key there fall back
                // to their defaults.
                clear()
            }.apply()
            true
        } catch (tr: Throwable) {
            Logger.e("PreferencesService", tr)
            false
        }

    }


}
