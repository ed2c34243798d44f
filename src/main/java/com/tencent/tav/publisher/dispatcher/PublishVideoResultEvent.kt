/*
 * Event pairing one VideoInfo with an Android Bundle of further values for observers.
 */
package com.tencent.tav.publisher.dispatcher

import android.os.Bundle

data class PublishVideoResultEvent(val mediaData: VideoInfo, val extra: Bundle) : ISimpleEvent
