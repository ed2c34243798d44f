package com.tencent.ilive.landbackcomponent_interface;

/** What the page hands the landscape back button; the button needs nothing from it yet. */
public interface LandBackComponentAdapter {
}
