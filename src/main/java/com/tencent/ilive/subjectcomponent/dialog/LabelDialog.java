/*
 * A half-size web view dialog for choosing a label. registerJSModuleExtra adds a topic JS module
 * whose selection callback forwards the label chosen on the page to the listener set with
 * setOnSelectLabelListener. onCreate applies a title-less style before the dialog is built.
 */
package com.tencent.ilive.subjectcomponent.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.ilive.subjectcomponent.R;
import com.tencent.ilivesdk.webcomponent.dialog.HalfSizeWebviewDialog;
import com.tencent.ilivesdk.webcomponent.js.TopicJsModule;

public class LabelDialog extends HalfSizeWebviewDialog {

    private static final String TAG = "SelectPhotoDialog";

    private OnSelectLabelListener onSelectLabelListener;

    public interface OnSelectLabelListener {
        void onSelect(String label);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EnableSendDialogStyle);
    }


    @Override
    public void registerJSModuleExtra() {
        super.registerJSModuleExtra();
        // The module uses the web client set up by the parent class; selections that arrive while
        // no listener is set are dropped.
        TopicJsModule topicJsModule = new TopicJsModule(mWebClient, new TopicJsModule.IOnSelectTopicListener() {

            @Override
            public void onSelect(String label) {
                if (onSelectLabelListener != null) {
                    onSelectLabelListener.onSelect(label);
                }
            }

            @Override
            public void onOpenLabelDialog(String label) {

            }
        });
        registerJSModuleExtra(topicJsModule);

    }

    /**
     * The listener is read when the page reports a selection, so it can be set or replaced at any
     * time before then.
     */
    public void setOnSelectLabelListener(OnSelectLabelListener onSelectLabelListener) {
        this.onSelectLabelListener = onSelectLabelListener;
    }
}
