package com.tencent.ilive.videocontrolpanelcomponent.view;

import com.tencent.ilive.videocontrolpanelcomponentinterface.SeekType;

/** Told where the progress bar was dragged to (while dragging, and at the end). */
public interface SeekListener {
    void onSeek(long seekPosition, SeekType seekType);
}
