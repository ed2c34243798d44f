/*
 * Tells a drag's intermediate seek reports apart from its final one.
 */
package com.tencent.ilive.videocontrolpanelcomponentinterface;

/**
 * 拖动类型
 */
public enum SeekType {
    TYPE_SEEK,
    TYPE_SEEK_END,
}
