/*
 * Records the anchor's screen into an MP4 file. The record component owns the dialog, the capture
 * grant and the countdown: it hands the granted MediaProjection back through its listener and
 * calls startRecord through the adapter, so the projection has to arrive before that call. A
 * non-null mMediaRecorder marks a running record, and the toggle event reads it to choose between
 * stopping and opening the dialog. A failed start, stopRecord and onDestroy each free the virtual
 * display and the projection, so every record needs a fresh grant.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.pages.room.events.RecordScreenEvent;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponent;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponentAdapter;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponentListener;

import java.io.File;

/**
 * The anchor room's screen record. The "录屏" item's RecordScreenEvent(5) opens the record dialog, or stops the
 * running record; the dialog's granted MediaProjection is kept, and once the component's countdown ends the screen is
 * recorded (MediaRecorder over a virtual display) into the app's movies folder. RecordScreenEvent 2 and 3 tell the
 * operate-more menu that the record started and stopped; the page's end stops it too.
 */
public class RecordScreenModule extends RoomBizModule {

    /**
     * Also used as the virtual display's name.
     */
    private static final String TAG = "RecordScreenModule";

    private RecordScreenComponent mComponent;
    /**
     * Set by the component's listener once the user grants capture; null before that and after
     * releaseProjection.
     */
    private MediaProjection mMediaProjection;
    /**
     * Non-null only while a record runs.
     */
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;

    /**
     * Gives the component the room's logger, data report and toast services, and routes its start
     * call into this module; the click and dismiss callbacks do nothing here.
     */
    private final RecordScreenComponentAdapter mAdapter = new RecordScreenComponentAdapter() {
        @Override
        public LogInterface getLogger() {
            return getLog();
        }

        @Override
        public DataReportInterface getReport() {
            return getRoomEngine().getService(DataReportInterface.class);
        }

        @Override
        public ToastInterface getToastUtil() {
            return getRoomEngine().getService(ToastInterface.class);
        }

        @Override
        public void onStartRecordClick() {
        }

        @Override
        public void recordWithDanmu(boolean isAddDanmu) {
            getLog().i(TAG, "record with barrage %b", isAddDanmu);
        }

        @Override
        public void startRecord() {
            RecordScreenModule.this.startRecord();
        }

        @Override
        public void onDialogDismiss() {
        }

        @Override
        public void onAuthCancle() {
            // Nothing is kept, so the recorder stays null and the next toggle opens the dialog
            // again.
            getLog().i(TAG, "screen capture refused");
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The component shows its countdown and mark in a ViewStub over the whole layer.
        ViewStub slot = new ViewStub(context);
        // The stub gets a parent before the component is built, because a ViewStub can only
        // inflate once it sits in a parent.
        getRootView().addView(slot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mComponent = (RecordScreenComponent) getComponentFactory().getComponent(RecordScreenComponent.class)
                .setRootView(slot)
                .build();
        mComponent.init(mAdapter);
        mComponent.setRecordScreenListener(new RecordScreenComponentListener() {
            @Override
            public void onInitMediaProjection(MediaProjection mediaProjection) {
                mMediaProjection = mediaProjection;
            }
        });
        getEvent().observe(RecordScreenEvent.class, new Observer<RecordScreenEvent>() {
            @Override
            public void onChanged(@Nullable RecordScreenEvent event) {
                // Other event names, such as the 2 and 3 this module posts itself, are ignored, so
                // its own start and stop posts never loop back into the toggle.
                if (event != null && event.mEventName == 5) {
                    if (mMediaRecorder != null) {
                        stopRecord();
                    } else {
                        mComponent.showRecordDialog();
                    }
                }
            }
        });
    }

    private void startRecord() {
        // The component can ask to start without a grant. It is told the record stopped and
        // nothing else changes.
        if (mMediaProjection == null) {
            getLog().e(TAG, "no screen capture granted");
            mComponent.onRecordStop();
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // the encoder takes even sizes
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        // The app's own folder on external storage; the millisecond time in the name keeps the
        // files of separate records apart.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "record_screen_" + System.currentTimeMillis() + ".mp4");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs its setters in this order: source, then format, then encoder and
            // its settings, then prepare. Any other order throws IllegalStateException.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            // Three bits per pixel per second: a 1080 x 2340 screen gives 1080 * 2340 * 3 =
            // 7,581,600 bps.
            recorder.setVideoEncodingBitRate(width * height * 3);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            // The recorder's input surface only exists after prepare, and start comes after the
            // display is bound to it, so frames have somewhere to go from the first one.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay(TAG, width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
        } catch (Exception e) {
            getLog().printStackTrace(e);
            recorder.release();
            releaseProjection();
            mComponent.onRecordStop();
            return;
        }
        // Assigned only after start succeeds, so a non-null recorder always means a running
        // record.
        mMediaRecorder = recorder;
        getLog().i(TAG, "recording to %s", file);
        RecordScreenEvent event = new RecordScreenEvent(2);
        event.isStartRecord = true;
        getEvent().post(event);
    }

    /**
     * Called only while mMediaRecorder is non-null; the toggle and onDestroy both check it first.
     */
    private void stopRecord() {
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the file holds nothing
            getLog().printStackTrace(e);
        }
        // Release runs even when stop threw, so the encoder is freed either way. Clearing the
        // field lets the next toggle open the dialog.
        mMediaRecorder.release();
        mMediaRecorder = null;
        releaseProjection();
        mComponent.onRecordStop();
        RecordScreenEvent event = new RecordScreenEvent(3);
        event.isStopRecord = true;
        getEvent().post(event);
    }

    /** A projection records once: the next record asks for it again. */
    private void releaseProjection() {
        // Null when startRecord failed before it created the display.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        // Every caller gets here only after a grant was stored, so the projection is non-null.
        mMediaProjection.stop();
        mMediaProjection = null;
    }

    @Override
    public void onDestroy() {
        // A running record is stopped in full, stop event included; a grant held without a record
        // is only released.
        if (mMediaRecorder != null) {
            stopRecord();
        } else if (mMediaProjection != null) {
            releaseProjection();
        }
        super.onDestroy();
    }
}
