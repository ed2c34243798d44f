/*
 * Event carrying a list of ImageInfo; an empty list dispatches like any other.
 */
package com.tencent.tav.publisher.dispatcher

data class PublishGraphicResultEvent(val imageList: List<ImageInfo>) : ISimpleEvent
