package com.tencent.kandian.biz.comment.publisher.requestparam;

import java.util.ArrayList;
import java.util.List;

/**
 * What the comment editor opens with (hint, prefilled text, input limit, whether the @ and topic buttons are hidden,
 * the scene it serves) and, once it closes, what was written ({@link #getEditorResult()}).
 */
public class CommentEditorParam {
    private String hint = "";
    private String defaultText = "";
    private int maxInputLength = Integer.MAX_VALUE;
    private boolean forceHideAt;
    private boolean forceHideTopic;
    private CommentEditorCommentSceneParam sceneParam;
    private final EditorResult editorResult = new EditorResult();

    /** The written comment: its text and its rich pieces (none while @ and topics are hidden). */
    public static class EditorResult {
        private String content = "";
        private final List<Object> rptDataList = new ArrayList<>();

        public String getContent() { return content; }

        public void setContent(String content) { this.content = content; }

        public List<Object> getRptDataList() { return rptDataList; }
    }

    public String getHint() { return hint; }

    public void setHint(String hint) { this.hint = hint; }

    public String getDefaultText() { return defaultText; }

    public void setDefaultText(String defaultText) { this.defaultText = defaultText; }

    public int getMaxInputLength() { return maxInputLength; }

    public void setMaxInputLength(int maxInputLength) { this.maxInputLength = maxInputLength; }

    public boolean isForceHideAt() { return forceHideAt; }

    public void setForceHideAt(boolean forceHideAt) { this.forceHideAt = forceHideAt; }

    public boolean isForceHideTopic() { return forceHideTopic; }

    public void setForceHideTopic(boolean forceHideTopic) { this.forceHideTopic = forceHideTopic; }

    public CommentEditorCommentSceneParam getSceneParam() { return sceneParam; }

    public void setSceneParam(CommentEditorCommentSceneParam sceneParam) { this.sceneParam = sceneParam; }

    public EditorResult getEditorResult() { return editorResult; }
}
