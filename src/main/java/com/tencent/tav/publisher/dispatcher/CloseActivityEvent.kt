/*
 * Payload-free marker event, delivered only to observers registered under this exact class.
 */
package com.tencent.tav.publisher.dispatcher

class CloseActivityEvent : ISimpleEvent
