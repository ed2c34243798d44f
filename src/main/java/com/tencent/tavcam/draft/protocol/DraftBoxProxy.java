/*
 * Holds the process-wide IDraftBox, starting as a DraftBox. registerDraftBox replaces it but
 * ignores null, so getDraftBox never returns null.
 */
package com.tencent.tavcam.draft.protocol;

public class DraftBoxProxy {

    private static IDraftBox iDraftBox;

    static {
        iDraftBox = new DraftBox();
    }

    /**
     * 获取草稿箱提供者
     */
    public static IDraftBox getDraftBox() {
        return iDraftBox;
    }

    public static void registerDraftBox(IDraftBox draftBox) {
        if (draftBox != null) {
            iDraftBox = draftBox;
        }
    }
}
