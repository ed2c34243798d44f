/*
 * Keeps an in-memory list of font material entities, filled by refreshFontList from the resource
 * service, and answers lookups by substring match on entity names. Lookups made before the list is
 * filled find nothing. fetchFontPath passes a match to the download service and relays its
 * progress, while the other lookups return a stored entity or its save path.
 */
package com.tencent.videocut.base.edit.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.router.core.Router
import com.tencent.videocut.base.edit.extension.getSavePath
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.TextItem

object FontManager {

    /**
     * Matches one whitespace, hyphen or underscore character; stripping every match lets "My
     * Font-Bold" and "MyFont_Bold" compare equal.
     */
    private const val FONT_REGEX = "[\\s\\-\\_]"

    private val resService: MaterialResourceService by lazy {
        Router.getService(MaterialResourceService::class.java)
    }

    private val resDownloadService: MaterialDownloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    private val materialEntityList = mutableListOf<MaterialEntity>()

    fun fetchFontPath(fontName: String, lifecycle: LifecycleOwner): LiveData<DownloadInfo<MaterialEntity>?> {
        val data = MutableLiveData<DownloadInfo<MaterialEntity>?>()
        // Matching is case-sensitive and the first hit wins; with no hit, null is posted so
        // observers still get an answer.
        materialEntityList.firstOrNull { it.name.contains(fontName) }?.let {
            resDownloadService.download(it).observe(lifecycle) { info ->
                data.postValue(info)
            }
        } ?: data.postValue(null)
        return data
    }

    fun getDownloadedFontEntity(textItem: TextItem): MaterialEntity? {
        val fontName = "${textItem.fontFamily}-${textItem.fontStyle}"
        // Three ever looser case-insensitive tries: family-style as is, then with separators
        // stripped on both sides, then the stripped family alone; family "My Font" and style
        // "Bold" try "My Font-Bold", "MyFontBold", "MyFont".
        var result = materialEntityList.firstOrNull { it.name.contains(fontName, true) }
        if (result == null) {
            val formatedFontName = fontName.replace(Regex(FONT_REGEX), "")
            result = materialEntityList.firstOrNull { it.name.replace(Regex(FONT_REGEX), "").contains(formatedFontName, true) }
        }
        if (result == null) {
            val formatedFontName = textItem.fontFamily.replace(Regex(FONT_REGEX), "")
            result = materialEntityList.firstOrNull { it.name.replace(Regex(FONT_REGEX), "").contains(formatedFontName, true) }
        }
        return result
    }

    fun getDownloadedFontPath(fontFamily: String): String? {
        return materialEntityList.firstOrNull { it.name.contains(fontFamily) }?.getSavePath()
    }

    fun refreshFontList(categoryId: String) {
        // The observer stays registered, so every later emission replaces the whole list; null
        // data leaves it empty.
        resService.getMaterialsByCategoryId(categoryId).observeForever {
            val data = it.data

            materialEntityList.run {
                clear()
                addAll(data ?: emptyList())
            }
        }
    }
}
