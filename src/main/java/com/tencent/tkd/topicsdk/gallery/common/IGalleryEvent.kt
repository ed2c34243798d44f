/*
 * Open base type extended by the gallery's dispatchable event classes.
 */
package com.tencent.tkd.topicsdk.gallery.common

import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent

open class IGalleryEvent : IEvent
