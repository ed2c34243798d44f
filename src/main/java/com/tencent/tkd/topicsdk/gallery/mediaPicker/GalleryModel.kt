/*
 * Loads photos or videos through the gallery SDK's media manager. It filters both the full list
 * and each album by file extension before passing them on, and albums left empty are dropped.
 */
package com.tencent.tkd.topicsdk.gallery.mediaPicker

import android.content.Context
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.gallery.GallerySDK

/** The device's media through the host's media manager, kept to the asked file extensions. */
class GalleryModel(private val context: Context) {

    fun loadMedias(galleryType: Int, filterList: List<String>?, callback: (List<Media>, HashMap<String, List<Media>>) -> Unit) {
        val manager = GallerySDK.instance().sdkConfig.mediaManager
        val onLoaded: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit = { all, albums ->
            val keep = { media: Media -> filterList == null || filterList.contains(media.filePath.substringAfterLast('.', "")) }
            val byAlbum = HashMap<String, List<Media>>()
            albums.forEach { (name, list) -> list.filter(keep).takeIf { it.isNotEmpty() }?.let { byAlbum[name] = it } }
            callback(all.filter(keep), byAlbum)
        }
        // Any type other than 2 loads photos.
        if (galleryType == 2) manager.loadVideos(context, onLoaded) else manager.loadPhotos(context, onLoaded)
    }
}
