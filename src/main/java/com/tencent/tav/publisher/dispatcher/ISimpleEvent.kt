/*
 * Marker supertype for every dispatchable event; it bounds the generics of dispatcher and
 * observers.
 */
package com.tencent.tav.publisher.dispatcher

interface ISimpleEvent
