package com.tencent.tavcam.draft.protocol.model.attachment;

/**
 * Attachment of a draft made by splicing clips; it holds nothing yet.
 */
public class DraftSpliceData {
}
