/*
 * Tests a LightRecorder built on a real LightBusinessEngine with a LightGLSurfaceView under
 * Robolectric. setUp creates a fresh engine and recorder for each test, with a listener that turns
 * callbacks into strings in events and a material provider that always returns empty ids. One test
 * starts recording into a named current draft. The other composes with no current draft set and
 * waits on a latch for the failure callback.
 */
package com.tencent.tavcam.business.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.tavcam.business.TAVCamContext;
import com.tencent.tavcam.business.engine.LightBusinessEngine;
import com.tencent.tavcam.business.recorder.listener.IRecordListener;
import com.tencent.tavcam.business.recorder.state.RecordError;
import com.tencent.tavcam.business.recorder.state.RecordStatus;
import com.tencent.tavcam.draft.protocol.DraftBoxProxy;
import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.light.LightComponentFactory;
import com.tencent.tavcam.light.view.LightGLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LightRecorderTest {

    /**
     * This is a CopyOnWriteArrayList because the compose callbacks may come from a thread other
     * than the test's. Entries read like "start 0" or "compose failed -1".
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * It is released once by onComposeFailed. The second test waits on it before reading the last
     * event.
     */
    private final CountDownLatch composeFailed = new CountDownLatch(1);
    private LightRecorder recorder;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // TAVCamContext is initialised with the application before the engine is set up.
        TAVCamContext.init(context);
        LightBusinessEngine engine = new LightBusinessEngine();
        engine.init(context, new LightGLSurfaceView(context), new LightComponentFactory());
        recorder = new LightRecorder(engine, new IRecordListener() {
            @Override
            public void onRecordStart(long totalRecordTime) {
                events.add("start " + totalRecordTime);
            }

            @Override
            public void onRecordStop(boolean success) {
                events.add("stop " + success);
            }

            @Override
            public void onRecordFailed(RecordError type) {
                events.add("failed " + type);
            }

            // Progress callbacks are not recorded, so events holds only start, stop, failure and
            // compose steps.
            @Override
            public void onRecordProgress(long totalTimeInMs) {
            }

            @Override
            public void onComposeStart(DraftData curDraft) {
                events.add("compose");
            }

            @Override
            public void onComposeFailed(int errorCode) {
                events.add("compose failed " + errorCode);
                composeFailed.countDown();
            }

            @Override
            public void onComposeEnd() {
                events.add("compose end");
            }
        }, new MaterialInfoProvider() {
            // Every material id is empty and beauty is on, so the recorder is given no selected
            // cosmetic, filter or magic.
            @Override
            public String getSelectedCosmeticId() {
                return "";
            }

            @Override
            public String getSelectedFilterId() {
                return "";
            }

            @Override
            public String getSelectedMagicId() {
                return "";
            }

            @Override
            public boolean isBeautyOn() {
                return true;
            }
        });
    }

    @Test
    public void recordingStartsIntoTheCurrentDraftThroughTheEngine() {
        // The current draft id is set on the shared draft box before recording starts.
        DraftBoxProxy.getDraftBox().setCurDraftId("draft-rec");
        recorder.startRecord();
        // onRecordStart must be the first callback, and it must report a total record time of 0.
        assertEquals("start 0", events.get(0));
        assertEquals(RecordStatus.RECORD_START, recorder.getRecordStatus());
    }

    @Test
    public void composingWithoutCurrentDraftFails() throws Exception {
        // With no current draft id, composing has no draft to work on.
        DraftBoxProxy.getDraftBox().setCurDraftId(null);
        recorder.composite();
        // The test waits up to 10 s, because the failure is reported asynchronously.
        assertTrue(composeFailed.await(10, TimeUnit.SECONDS));
        // The failure is the last event, with error code -1. The status still ends at COMPOSE_END.
        assertEquals("compose failed -1", events.get(events.size() - 1));
        assertEquals(RecordStatus.COMPOSE_END, recorder.getRecordStatus());
    }
}
