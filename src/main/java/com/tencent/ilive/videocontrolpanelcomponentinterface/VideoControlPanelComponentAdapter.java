package com.tencent.ilive.videocontrolpanelcomponentinterface;

/**
 * Empty class with no fields or methods.
 */
public class VideoControlPanelComponentAdapter {
}
