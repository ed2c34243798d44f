/*
 * Tests the draft box obtained from DraftBoxProxy. Saving writes a draft.json under the draft's
 * item path and reports change types to observers on the main looper. After the session cache is
 * reset, reads come back from the file, and a file that cannot be parsed reads as no draft. The
 * save helper blocks on the asynchronous updateDraft callback and turns it into a boolean.
 */
package com.tencent.tavcam.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.draft.protocol.DraftBoxProxy;
import com.tencent.tavcam.draft.protocol.IDraftBox;
import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.DataOperationWrapper;
import com.tencent.tavcam.draft.storage.DraftLiveDataSession;
import com.tencent.tavcam.draft.storage.DraftManager;
import com.tencent.tavcam.draft.utils.DraftUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DraftBoxTest {

    /**
     * A one-element array lets the callback lambda hand back its result. The latch fails the test
     * if no callback arrives within 10 s.
     */
    private static boolean save(IDraftBox box, DraftData draft) throws InterruptedException {
        final boolean[] result = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        box.updateDraft(draft, ok -> {
            result[0] = ok;
            latch.countDown();
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void savedDraftIsReadBackFromItsFileAndDeleted() throws Exception {
        App.onCreate(RuntimeEnvironment.getApplication());
        // A change an earlier test left posted to a main looper that has since been reset blocks the old feed.
        DraftManager.getInstance().draftLiveDataSession = new DraftLiveDataSession();
        IDraftBox box = DraftBoxProxy.getDraftBox();
        final List<DataOperationWrapper> changes = new CopyOnWriteArrayList<>();
        // Changes reach this observer only after the main looper runs, which is why the test idles
        // before reading them.
        box.observeDraftChange(changes::add);

        DraftData draft = new DraftData();
        draft.setDraftId("draft-1");
        assertTrue(save(box, draft));
        assertTrue(new File(DraftUtils.getDraftItemPath("draft-1"), "draft.json").isFile());
        shadowOf(Looper.getMainLooper()).idle();
        // The first change recorded for a new id has type 1.
        assertEquals(1, changes.get(0).type);

        // Forget the memory cache: the draft now comes from its file.
        DraftManager.getInstance().getDraftSession().reset();
        DraftData read = box.getDraft("draft-1");
        assertNotNull(read);
        assertEquals("draft-1", read.getDraftId());
        // The update time survives the round trip through the file.
        assertEquals(draft.getUpdateTime(), read.getUpdateTime());
        assertEquals(1, box.getAllDrafts().size());

        // A second save of the same id is an update.
        assertTrue(save(box, read));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, changes.get(changes.size() - 1).type);

        // A full read while the delete still waits behind a busy draft thread neither lists nor
        // caches the deleted draft.
        final CountDownLatch busy = new CountDownLatch(1);
        // This callback holds its thread for up to 1 s, waiting on busy. That keeps the delete
        // queued next waiting behind it.
        box.updateDraft(read, ok -> {
            try {
                busy.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        final CountDownLatch deleted = new CountDownLatch(1);
        DraftManager.getInstance().getDraftSession().deleteDraft("draft-1", ok -> deleted.countDown());
        // This full read happens while the delete is still pending, and its result is checked only
        // after the delete completes.
        List<DraftData> all = box.getAllDrafts();
        // Releasing busy lets the queued delete run.
        busy.countDown();
        assertTrue(deleted.await(10, TimeUnit.SECONDS));
        assertNull(box.getDraft("draft-1"));
        assertTrue(all.isEmpty());
        assertTrue(box.getAllDrafts().isEmpty());
    }

    @Test
    public void unreadableDraftFileReadsAsNoDraft() throws Exception {
        App.onCreate(RuntimeEnvironment.getApplication());
        // The draft directory for the id "broken" gets a draft.json whose JSON is cut off.
        File dir = new File(DraftUtils.getDraftItemPath("broken"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "draft.json"))) {
            out.write("{\"draftId\": [".getBytes("UTF-8"));
        }
        // The cache reset forces the next read to go to the broken file.
        DraftManager.getInstance().getDraftSession().reset();
        assertNull(DraftBoxProxy.getDraftBox().getDraft("broken"));
        // Listed drafts leave it out.
        assertTrue(DraftBoxProxy.getDraftBox().getAllDrafts().isEmpty());
    }
}
