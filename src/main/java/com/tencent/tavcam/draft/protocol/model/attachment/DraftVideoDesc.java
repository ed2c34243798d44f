package com.tencent.tavcam.draft.protocol.model.attachment;

/**
 * Description of the video a follow or duet draft goes with; it holds nothing yet.
 */
public class DraftVideoDesc {
}
