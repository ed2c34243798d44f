package com.tencent.ilive.videosticknoticecomponentinterface;

/**
 * Empty class with no fields or methods.
 */
public class VideoStickNoticeComponentAdapter {
}
