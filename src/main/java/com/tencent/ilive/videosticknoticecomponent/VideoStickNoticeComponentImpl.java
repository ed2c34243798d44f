/*
 * Shows a notice line by inflating a TextView in place of the component's ViewStub root, then
 * changing its text and visibility.
 */
package com.tencent.ilive.videosticknoticecomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.videosticknoticecomponentinterface.VideoStickNoticeComponent;

public class VideoStickNoticeComponentImpl extends UIBaseComponent implements VideoStickNoticeComponent {

    public TextView mTextView;

    @Override
    public void onCreate(View root) {
        super.onCreate(root);

        // onCreate must run before the other methods, because they all use mTextView, which is
        // null until the stub is inflated. The root passed in must be a ViewStub, and the inflated
        // layout's root must be a TextView.
        ViewStub stub = (ViewStub) root;
        stub.setLayoutResource(R.layout.ilive_video_stick_notice_layout);
        mTextView = (TextView) stub.inflate();
    }

    @Override
    public void setText(String content) {
        mTextView.setText(content);
    }

    @Override
    public void showNotice() {
        mTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotice() {
        // GONE also frees the space the notice took up in the layout.
        mTextView.setVisibility(View.GONE);
    }
}
