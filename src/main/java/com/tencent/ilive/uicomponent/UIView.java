package com.tencent.ilive.uicomponent;

/** The view part of a UI component, as its view model binds it. */
public interface UIView {
}
