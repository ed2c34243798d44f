package com.tencent.ilive.accompanywatchcomponentinterface;

/** Written from its implementations (VolumeDialog, AccompanyWatchModule). */
public interface VolumeChangeListener {
    void onVolumeChangeListener(int value, VolumeChangeListener.ChangeAction action);

    /** While the thumb is dragged, and when it is let go. */
    enum ChangeAction {
        TYPE_CHANGING,
        TYPE_CHANGE_END
    }
}
