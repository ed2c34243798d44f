/*
 * Applies a remotely delivered batch of edits to locally stored settings, once per version.
 * tryReset reads a JSON string from RemoteConfig, checks it with validate, and skips the work
 * unless its "version" is above the stored "localConfigVersion". Each entry of "configList" names
 * a key and a scope. A missing "newValue" deletes that key; otherwise the value's runtime JSON
 * type picks a processor from classTypeToProcessor, which checks it against the declared
 * "valueType" and writes it through LocalConfig. Failures are counted per entry and turned into
 * the status code, and the version is stored after the loop whatever the outcome.
 */
package com.tencent.kandian.biz.localConfigReset

import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config538
import org.json.JSONException
import org.json.JSONObject

object DynamicReset {
    private const val TAG = "DynamicReset"
    /**
     * Keyed by boxed classes because newValue arrives as an Any, so newValue::class.java is for
     * example java.lang.Integer; Int::class.java would be the primitive int and never match. Each
     * processor returns true when the entry counts as handled.
     */
    private val classTypeToProcessor = HashMap<Class<*>, (String, Any, String, Boolean, JSONObject) -> Boolean>().apply {
        put(Double::class.javaObjectType, ::processWithDoubleValue)
        put(Long::class.javaObjectType, ::processWithLongValue)
        put(Int::class.javaObjectType, ::processWithIntValue)
        put(String::class.java, ::processWithStringValue)
        put(Boolean::class.javaObjectType, ::processWithBooleanValue)
    }

    /**
     * Try to reset local configs.
     *
     * @return
     *   0  : all:success
     *   1  : destinationKey:empty or not json
     *   2  : configList or version:null
     *   3  : someConfigs:failed
     *   4  : no need to reset
     */
    fun tryReset(): Int {
        val destination = RemoteConfig.get(Config538::class.java).destinationkey()
        val validationCode = validate(destination)
        if (validationCode != DynamicResetStates.JSON_IS_VALID) {
            return validationCode
        }

        val resetConfig = JSONObject(destination)
        val configList = resetConfig.optJSONArray("configList") ?: return DynamicResetStates.JSON_MESSAGE_ERROR
        val resetVersion = resetConfig.optInt("version")
        val currentVersion = LocalConfig.getInt("localConfigVersion", 0, true)
        // Example: with a stored 3, a remote version of 3 is cancelled and 4 proceeds. A first run
        // reads the default 0, so any positive version applies.
        if (resetVersion <= currentVersion) {
            QLog.d(TAG, "remote version is not newer than current version, reset cancelled.")
            return DynamicResetStates.LOCAL_VERSION_IS_NEWER
        }

        // Counts down from the entry total, so every entry skipped by continue stays counted as
        // failed. Example: with 3 entries, one of which names an unknown key, the count ends at 1
        // and the result is CONFIG_MESSAGE_ERROR.
        var failedConfigAmount = configList.length()
        for (i in 0 until configList.length()) {
            val configI: JSONObject? = configList.optJSONObject(i)
            if (configI == null) {
                QLog.eWithReport(TAG, "Config No.$i is null!")
                continue
            }

            val key: String = configI.optString("key", "")
            if ("" == key) {
                QLog.eWithReport(TAG, "Config No.$i: key is null, reset skipped!")
                continue
            }

            // An entry without "accountScoped" defaults to account scope. The same flag picks the
            // store for contains, remove, get and set.
            val scope: Boolean = configI.optBoolean("accountScoped", true)
            if (!LocalConfig.contains(key, scope)) {
                QLog.eWithReport(TAG, "Config No.$i: tried to reset $key, but not found - accountScope is $scope")
                continue
            }

            // opt returns null only when "newValue" is absent. An explicit JSON null comes back as
            // JSONObject.NULL, which has no processor and fails at the lookup below.
            val newValue: Any? = configI.opt("newValue")
            if (newValue == null) {
                LocalConfig.remove(key, scope)
                QLog.d(TAG, " delete $key - accountScope is $scope")
                failedConfigAmount--
                continue
            }

            val valueType = configI.optString("valueType", "")
            if ("" == valueType) {
                QLog.eWithReport(TAG, "reset $key as $newValue failed, value type not defined - accountScope is $scope")
                continue
            }

            // org.json yields Integer for whole numbers that fit in an int, Long for larger ones
            // and Double for fractions. So newValue 5 with valueType "Long" goes to
            // processWithIntValue, while 5000000000 goes to processWithLongValue. Any other type,
            // such as an array or object, falls back to processWithKnownTypeValue.
            val processResult = (classTypeToProcessor[newValue::class.java]
                ?: ::processWithKnownTypeValue)(key, newValue, valueType, scope, configI)
            if (processResult) {
                failedConfigAmount--
            }
        }
        // Stored even when some entries failed, so later calls with the same payload stop at the
        // version check and do not retry.
        LocalConfig.setInt("localConfigVersion", resetVersion)
        QLog.d(TAG, "reset finished! - $failedConfigAmount configs reset failed")
        return if (failedConfigAmount == 0) DynamicResetStates.RESET_SUCCESS else DynamicResetStates.CONFIG_MESSAGE_ERROR
    }

    /**
     * @param stringInJson to be proved
     * @return
     *   1  : stringInJson is empty or not json
     *   2  : configList or version is missing
     *   999: it can run
     */
    private fun validate(stringInJson: String): Int {
        if (stringInJson.isEmpty()) {
            return DynamicResetStates.JSON_FORMAT_ERROR
        }
        val resetConfig: JSONObject = try {
            JSONObject(stringInJson)
        } catch (jsonException: JSONException) {
            QLog.eWithReport(TAG, "input string is not in json type", jsonException)
            return DynamicResetStates.JSON_FORMAT_ERROR
        }

        val configList = resetConfig.optJSONArray("configList")
        if (configList == null) {
            QLog.eWithReport(TAG, "configList is null!")
            return DynamicResetStates.JSON_MESSAGE_ERROR
        }

        // Int.MAX_VALUE doubles as the missing marker, so a payload whose version is exactly
        // Int.MAX_VALUE is rejected too.
        val version = resetConfig.optInt("version", Int.MAX_VALUE)
        if (version == Int.MAX_VALUE) {
            QLog.eWithReport(TAG, "version is null!")
            return DynamicResetStates.JSON_MESSAGE_ERROR
        }

        return DynamicResetStates.JSON_IS_VALID
    }

    /**
     * Like the other processors, this rejects a mismatched declared type, reads the current value
     * with the new value as default, and writes only on change. An unchanged value is reported but
     * still returns true, so it counts as a success.
     */
    private fun processWithBooleanValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        if (value !is Boolean) return false
        if (valueType.equals("Boolean", true)) {
            val old = try {
                // A ClassCastException here means the key already holds a value of another type.
                // The entry is counted as failed and nothing is written.
                LocalConfig.getBoolean(key, value, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $value failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != value) {
                LocalConfig.setBoolean(key, value, accountScope)
                QLog.d(TAG, "reset $key as $value - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $value, while the old value is already the new value - accountScope is $accountScope")
            }
        } else {
            QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType while new value is Boolean - accountScope is $accountScope")
            return false
        }
        return true
    }

    /**
     * Fractional json numbers arrive as Double and are stored as Float.
     */
    private fun processWithDoubleValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        if (value !is Double) return false
        // Fractional values are accepted only as "Float". The Double is narrowed first, so 0.1 is
        // stored as 0.1f and compared as a Float against the old value.
        if (valueType.equals("Float", true)) {
            val newValue = value.toFloat()
            val old = try {
                LocalConfig.getFloat(key, newValue, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $newValue failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != newValue) {
                LocalConfig.setFloat(key, newValue, accountScope)
                QLog.d(TAG, "reset $key as $newValue - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $newValue, while the old value is already the new value - accountScope is $accountScope")
            }
        } else {
            QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType while new value is Float - accountScope is $accountScope")
            return false
        }
        return true
    }

    private fun processWithIntValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        if (value !is Int) return false
        // The "Int" branch keeps the value as parsed, while the "Long" branch below widens it.
        if (valueType.equals("Int", true)) {
            val old = try {
                LocalConfig.getInt(key, value, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $value failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != value) {
                LocalConfig.setInt(key, value, accountScope)
                QLog.d(TAG, "reset $key as $value - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $value, while the old value is already the new value - accountScope is $accountScope")
            }
        } else if (valueType.equals("Long", true)) {
            // Reads the number again from the entry as a Long, widening the Int, so 5 becomes 5L
            // before the Long read and write.
            val newValue = config.getLong("newValue")
            val old = try {
                LocalConfig.getLong(key, newValue, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $newValue failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != newValue) {
                LocalConfig.setLong(key, newValue, accountScope)
                QLog.d(TAG, "reset $key as $newValue - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $newValue, while the old value is already the new value - accountScope is $accountScope")
            }
        } else {
            QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType while new value is Long/Int - accountScope is $accountScope")
            return false
        }
        return true
    }

    private fun processWithStringValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        // A quoted JSON number such as "5" stays a String, so it is accepted only with valueType
        // "String". The != below compares content, not identity.
        if (value !is String) return false
        if (valueType.equals("String", true)) {
            val old = try {
                LocalConfig.getString(key, value, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $value failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != value) {
                LocalConfig.setString(key, value, accountScope)
                QLog.d(TAG, "reset $key as $value - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $value, while the old value is already the new value - accountScope is $accountScope")
            }
        } else {
            QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType while new value is String - accountScope is $accountScope")
            return false
        }
        return true
    }

    private fun processWithLongValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        if (value !is Long) return false
        // Only values too large for an int reach this processor, so declaring one as "Int" fails
        // instead of truncating it.
        if (valueType.equals("Long", true)) {
            val old = try {
                LocalConfig.getLong(key, value, accountScope)
            } catch (castException: ClassCastException) {
                QLog.eWithReport(TAG, "reset $key as $value failed, type is not matched - accountScope is $accountScope", castException)
                return false
            }
            if (old != value) {
                LocalConfig.setLong(key, value, accountScope)
                QLog.d(TAG, "reset $key as $value - accountScope is $accountScope")
            } else {
                QLog.eWithReport(TAG, "reset $key as $value, while the old value is already the new value - accountScope is $accountScope")
            }
        } else {
            QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType while new value is Long - accountScope is $accountScope")
            return false
        }
        return true
    }

    /**
     * Reached for any runtime type missing from classTypeToProcessor, and it always counts the
     * entry as failed.
     */
    private fun processWithKnownTypeValue(key: String, value: Any, valueType: String, accountScope: Boolean, config: JSONObject): Boolean {
        QLog.eWithReport(TAG, "reset $key as $value failed, value type: $valueType is invalid - accountScope is $accountScope")
        return false
    }
}
