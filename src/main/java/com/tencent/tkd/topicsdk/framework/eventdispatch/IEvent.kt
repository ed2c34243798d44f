package com.tencent.tkd.topicsdk.framework.eventdispatch

/** Marker of everything DispatchManager hands to its observers. */
interface IEvent
