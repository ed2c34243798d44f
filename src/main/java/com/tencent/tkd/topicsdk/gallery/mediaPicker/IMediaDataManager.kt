package com.tencent.tkd.topicsdk.gallery.mediaPicker

import android.content.Context
import com.tencent.tkd.topicsdk.bean.Media

/** Loads the device's media: all of one kind, and the same grouped by album name. */
interface IMediaDataManager {
    fun loadPhotos(context: Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit)

    fun loadVideos(context: Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit)
}
