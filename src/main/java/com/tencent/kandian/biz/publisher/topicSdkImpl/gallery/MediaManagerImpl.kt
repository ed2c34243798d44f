/*
 * Implements the picker's media-data interface by handing photo and video loading straight to
 * MediaDataManager, passing the caller's context and callback through unchanged.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl.gallery

import android.content.Context

import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.gallery.mediaPicker.IMediaDataManager
import com.tencent.tkd.topicsdk.mediaselector.MediaDataManager

import java.util.ArrayList
import java.util.HashMap

class MediaManagerImpl : IMediaDataManager {
    /**
     * Results reach the caller only through the callback, as a flat media list plus a map of
     * string keys to media lists.
     */
    override fun loadPhotos(context: Context, callback: (ArrayList<Media>, hashMapOf: HashMap<String, ArrayList<Media>>) -> Unit) {
        MediaDataManager.loadPhotos(context, callback)
    }

    override fun loadVideos(context: Context, callback: (ArrayList<Media>, hashMapOf: HashMap<String, ArrayList<Media>>) -> Unit) {
        MediaDataManager.loadVideos(context, callback)
    }
}
