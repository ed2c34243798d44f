/*
 * Converts the collection and model fields of Room entities to and from JSON text through one
 * shared Gson instance. Each writer maps a null value to a null column. Each reader goes through
 * read, which yields null for a null, empty or malformed column, and then substitutes its own
 * default.
 */
package com.tencent.videocut.resource.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.entity.template.MaterialComposedInfo
import com.tencent.videocut.entity.template.MaterialPackage
import com.tencent.videocut.entity.template.ShareInfo
import com.tencent.videocut.entity.template.TemplateUserInfo

/**
 * Room converters of the resource database: maps, lists and nested models are stored as JSON text.
 * A null or unreadable column reads back as an empty map or list.
 */
class MapTypeConverter {

    private val gson = Gson()

    /**
     * Inline and reified so that the anonymous TypeToken keeps the full generic type, which lets
     * Gson build the declared key and element types.
     */
    private inline fun <reified T> read(json: String?): T? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: com.google.gson.JsonParseException) {
            // Only JSON parse failures become null here; other exceptions still propagate.
            null
        }

    /**
     * Gson writes integer keys as JSON strings, so {1=a} is stored as {"1":"a"}, and toMap parses
     * the keys back to Int through the captured type.
     */
    @TypeConverter
    fun fromMap(map: Map<Int, String>?): String? = map?.let { gson.toJson(it) }

    @TypeConverter
    fun toMap(json: String?): Map<Int, String> = read<Map<Int, String>>(json) ?: emptyMap()

    @TypeConverter
    fun fromStrMap(map: Map<String, String>?): String? = map?.let { gson.toJson(it) }

    @TypeConverter
    fun toStrMap(json: String?): Map<String, String> = read<Map<String, String>>(json) ?: emptyMap()

    @TypeConverter
    fun fromStrList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toStrList(json: String?): List<String> = read<List<String>>(json) ?: emptyList()

    @TypeConverter
    fun floatsToString(list: List<Float>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToFloatList(json: String?): List<Float> = read<List<Float>>(json) ?: emptyList()

    @TypeConverter
    fun materialExtraToString(extra: MaterialExtra?): String? = extra?.let { gson.toJson(it) }

    /**
     * An unreadable column yields a default-constructed MaterialExtra rather than null.
     */
    @TypeConverter
    fun stringToMaterialExtra(json: String?): MaterialExtra = read<MaterialExtra>(json) ?: MaterialExtra()

    @TypeConverter
    fun templateUserInfoToString(info: TemplateUserInfo?): String? = info?.let { gson.toJson(it) }

    /**
     * Unlike the collection and MaterialExtra readers, this reader and the two below it return
     * null for a null, empty or malformed column.
     */
    @TypeConverter
    fun stringToTemplateUserInfo(json: String?): TemplateUserInfo? = read<TemplateUserInfo>(json)

    @TypeConverter
    fun templateShareInfoToString(info: ShareInfo?): String? = info?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToTemplateShareInfo(json: String?): ShareInfo? = read<ShareInfo>(json)

    @TypeConverter
    fun materialComposedInfoToString(info: MaterialComposedInfo?): String? = info?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToMaterialComposedInfo(json: String?): MaterialComposedInfo? = read<MaterialComposedInfo>(json)

    @TypeConverter
    fun materialPackageMapToString(map: Map<Int, MaterialPackage>?): String? = map?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToMaterialPackageMap(json: String?): Map<Int, MaterialPackage> =
        read<Map<Int, MaterialPackage>>(json) ?: emptyMap()
}
