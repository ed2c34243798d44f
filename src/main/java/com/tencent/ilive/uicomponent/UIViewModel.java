package com.tencent.ilive.uicomponent;

/** The state part of a UI component, which turns room events into view updates. */
public interface UIViewModel {
}
