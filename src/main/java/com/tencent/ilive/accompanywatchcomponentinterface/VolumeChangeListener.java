package com.tencent.ilive.accompanywatchcomponentinterface;

/** Written from its implementations (VolumeDialog, AccompanyWatchModule). */
public interface VolumeChangeListener {
    void onVolumeChangeListener(int value, VolumeChangeListener.ChangeAction action);
}
