/*
 * Puts value under key, falling back to default when value is null or empty.
 */
package unnamed

import org.json.JSONObject

fun JSONObject.putStringOrDefault(key: String?, value: String?, default: String? = null) {
    if (!value.isNullOrEmpty()) {
        put(key, value)
    } else if (default != null) {
        put(key, default)
    }
}
