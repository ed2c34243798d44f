/*
 * Gallery event whose payload is the list of selected media.
 */
package com.tencent.tkd.topicsdk.gallery.common

import com.tencent.tkd.topicsdk.bean.Media

class GalleryEvent(val selectedMedias: List<Media>) : IGalleryEvent()
