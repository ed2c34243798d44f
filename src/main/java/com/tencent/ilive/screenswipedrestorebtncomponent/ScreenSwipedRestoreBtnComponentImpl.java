/*
 * Restore button component that inflates an ImageView from its ViewStub root on demand. onCreate
 * stores the stub and calls show, which inflates the image at once. show inflates at most once,
 * reapplies the stored click listener and makes the image visible. hide and setOnClickListener act
 * on the image only after it has been inflated, and init ignores its adapter.
 */
package com.tencent.ilive.screenswipedrestorebtncomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.screenswipedrestorebtncomponent_interface.ScreenSwipedRestoreBtnComponent;
import com.tencent.ilive.screenswipedrestorebtncomponent_interface.ScreenSwipedRestoreBtnComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * 切屏恢复按钮组件
 */
public class ScreenSwipedRestoreBtnComponentImpl extends UIBaseComponent implements ScreenSwipedRestoreBtnComponent {

    public ViewStub mRootView;
    public ImageView mImageView;

    private View.OnClickListener mOnClickListener;

    @Override
    public void init(ScreenSwipedRestoreBtnComponentAdapter adapter) {

    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        // The view passed in must be a ViewStub; any other type fails this cast.
        mRootView = (ViewStub) view;
        show();
    }

    @Override
    public void hide() {
        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is kept so that show can attach it to an image inflated after this call.
        mOnClickListener = onClickListener;
        if (mImageView != null) {
            mImageView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void show() {
        // ViewStub.inflate works only once, because the stub removes itself from its parent, so
        // the inflated image is cached and reused.
        if (mImageView == null) {
            mRootView.setLayoutResource(R.layout.screen_swipe_restore_icon);
            View view = mRootView.inflate();
            mImageView = (ImageView) view;
        }
        if (mOnClickListener != null) {
            mImageView.setOnClickListener(mOnClickListener);
        }
        mImageView.setVisibility(View.VISIBLE);
    }

}
