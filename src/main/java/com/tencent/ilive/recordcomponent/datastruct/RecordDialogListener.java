package com.tencent.ilive.recordcomponent.datastruct;

import android.media.projection.MediaProjection;

/** What the record dialog tells its component: start tapped, capture refused or granted, closed, barrage toggled. */
public interface RecordDialogListener {
    void onStartRecordClick();

    void onAuthCancel();

    void onInitMediaProjection(MediaProjection mediaProjection);

    void onDismiss();

    void onCheckDanmuClick(boolean selected);
}
