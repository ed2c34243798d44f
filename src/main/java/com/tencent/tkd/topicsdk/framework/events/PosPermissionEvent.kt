package com.tencent.tkd.topicsdk.framework.events

import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent

/** Result of a location permission request. */
class PosPermissionEvent(val isGranted: Boolean) : IEvent
