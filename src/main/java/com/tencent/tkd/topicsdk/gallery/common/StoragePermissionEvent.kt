/*
 * Event reporting the storage permission outcome; implements IEvent directly, not IGalleryEvent.
 */
package com.tencent.tkd.topicsdk.gallery.common

import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent

data class StoragePermissionEvent(val isGranted: Boolean) : IEvent
