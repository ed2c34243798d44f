package com.tencent.kandian.biz.publisher.api

/**
 * Carries no data; it is posted on the event bus when publisher entrance config arrives.
 */
class PublisherConfigChangeEvent
