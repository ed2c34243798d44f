package com.tencent.kandian.biz.comment.publisher.requestparam;

/** The editor's comment scene: a first-level comment on an article (no reply target). */
public class CommentEditorCommentSceneParam {
    private String replyCommentId;

    public String getReplyCommentId() { return replyCommentId; }

    public void setReplyCommentId(String replyCommentId) { this.replyCommentId = replyCommentId; }
}
