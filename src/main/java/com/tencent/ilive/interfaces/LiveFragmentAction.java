package com.tencent.ilive.interfaces;

/** An action a live fragment asks its activity to take. */
public enum LiveFragmentAction {
    CLOSE_ACTIVITY
}
