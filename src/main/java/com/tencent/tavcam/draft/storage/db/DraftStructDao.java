/*
 * Each call makes a new FileStream for one draft's file and converts through one shared
 * GsonConverter. query reads a draft and queryAll calls it once per folder under the draft root.
 * delete queries before removing the folder so the change listener can get the removed draft, and
 * clearAll runs delete on every folder. Read and write failures are logged and passed to the
 * monitor listener, so callers get null or 0 instead of an exception. Both listeners are optional
 * and are checked for null at each use.
 */
package com.tencent.tavcam.draft.storage.db;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.draft.convert.GsonConverter;
import com.tencent.tavcam.draft.listener.DraftChangedListener;
import com.tencent.tavcam.draft.listener.DraftMonitorListerer;
import com.tencent.tavcam.draft.listener.DraftUpdateListener;
import com.tencent.tavcam.draft.protocol.model.DraftData;
import com.tencent.tavcam.draft.storage.io.FileStream;
import com.tencent.tavcam.draft.utils.DeleteDraftFileUtils;
import com.tencent.tavcam.draft.utils.DraftUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Drafts stored one file each, as JSON, in the draft's own folder (DraftUtils.getDraftItemPath).
 * Reads and writes go through FileStream, which also upgrades a draft of an older version.
 */
public class DraftStructDao<T extends DraftData> {
    private static final String TAG = "DraftStructDao";
    /**
     * It is appended to getDraftItemPath's result with no separator, so that path has to end in
     * one for the file to sit inside the draft's folder.
     */
    public static final String DRAFT_FILE_NAME = "draft.json";

    private final Class<T> clazz;
    private final DraftUpdateListener draftUpdateListener;
    private final GsonConverter<T> converter = new GsonConverter<>();
    /**
     * Null until a setter is called; each notification checks for null first.
     */
    private DraftChangedListener<T> draftChangedListener;
    private DraftMonitorListerer draftMonitorListerer;

    public DraftStructDao(Class<T> clazz, DraftUpdateListener draftUpdateListener) {
        this.clazz = clazz;
        this.draftUpdateListener = draftUpdateListener;
    }

    public void setDraftChangedListener(DraftChangedListener<T> listener) {
        this.draftChangedListener = listener;
    }

    public void setDraftMonitorListerer(DraftMonitorListerer listener) {
        this.draftMonitorListerer = listener;
    }

    private static String getDraftFilePath(String draftId) {
        return DraftUtils.getDraftItemPath(draftId) + DRAFT_FILE_NAME;
    }

    /**
     * query passes create as false and update passes true, so only a write may create the file.
     */
    private FileStream open(String draftId, boolean create) {
        FileStream stream = new FileStream(draftUpdateListener);
        stream.openFile(getDraftFilePath(draftId), create);
        return stream;
    }

    /** The stored draft, or null when there is none or it can't be read. */
    public T query(String draftId) {
        // Checking for the file first lets a missing draft return null without opening a stream
        // and without a monitor report.
        if (draftId == null || !new File(getDraftFilePath(draftId)).isFile()) {
            return null;
        }
        try {
            return converter.deserialization(open(draftId, false).readData(), clazz);
        } catch (Exception e) {
            Logger.e(TAG, e);
            if (draftMonitorListerer != null) {
                draftMonitorListerer.onQuery(e);
            }
            return null;
        }
    }

    /** Every stored draft, one entry per draft folder (null where one can't be read). */
    public List<T> queryAll() {
        List<T> result = new ArrayList<>();
        // listFiles returns null when the root is not a readable directory; the result is then an
        // empty list.
        File[] dirs = new File(DraftUtils.getDraftRootPath()).listFiles();
        if (dirs == null) {
            return result;
        }
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                // The folder name is used as the draft id, and a folder without a readable draft
                // file adds a null entry, so the list's size counts folders, not drafts.
                result.add(query(dir.getName()));
            }
        }
        return result;
    }

    /** Stores the draft; returns 1 when written, 0 when not. */
    public int update(T draft) {
        if (draft == null || draft.getDraftId() == null) {
            return 0;
        }
        // Checked before the write so the event can be chosen: the first save of id "a" fires
        // onAddDraft and a later save fires onUpdateDraft.
        boolean existed = new File(getDraftFilePath(draft.getDraftId())).isFile();
        try {
            int written = open(draft.getDraftId(), true).writeData(converter.serialization(draft));
            // A write count of zero or less counts as not written, and no change listener is told.
            if (written <= 0) {
                return 0;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
            if (draftMonitorListerer != null) {
                draftMonitorListerer.onUpdate(e);
            }
            return 0;
        }
        // This sits outside the try, so an exception thrown by the change listener goes to the
        // caller and is not reported as a write failure.
        if (draftChangedListener != null) {
            if (existed) {
                draftChangedListener.onUpdateDraft(draft);
            } else {
                draftChangedListener.onAddDraft(draft);
            }
        }
        return 1;
    }

    /** Deletes the draft's folder; returns 1 when a stored draft was deleted, else 0. */
    public int delete(String draftId) {
        if (draftId == null) {
            return 0;
        }
        // Queried before the folder goes, since the file can't be read afterwards; if it is
        // unreadable here, the folder is still removed and 1 is still returned, but onDeleteDraft
        // is not called.
        T draft = query(draftId);
        File dir = new File(DraftUtils.getDraftItemPath(draftId));
        if (!dir.exists()) {
            return 0;
        }
        DeleteDraftFileUtils.delete(dir);
        // The folder is checked again rather than trusting the delete call, and one still on disk
        // gives 0 with no event.
        if (dir.exists()) {
            return 0;
        }
        if (draftChangedListener != null && draft != null) {
            draftChangedListener.onDeleteDraft(draft);
        }
        return 1;
    }

    public void clearAll() {
        File[] dirs = new File(DraftUtils.getDraftRootPath()).listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                // Each folder goes through delete, so the change listener hears of every readable
                // draft that is removed.
                delete(dir.getName());
            }
        }
    }

    /** Nothing stays open between calls. */
    public void cleanUp() {
    }
}
