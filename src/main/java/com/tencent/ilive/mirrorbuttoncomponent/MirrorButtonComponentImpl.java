package com.tencent.ilive.mirrorbuttoncomponent;

import android.view.View;
import android.view.ViewStub;

import com.tencent.ilive.mirrorbuttoncomponent_interface.MirrorButtonComponent;
import com.tencent.ilive.mirrorbuttoncomponent_interface.MirrorButtonComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/** The mirror button on its slot, written like MagicButtonComponentImpl: a click switches the mirror. */
public class MirrorButtonComponentImpl extends UIBaseComponent implements MirrorButtonComponent {
    private MirrorButtonComponentAdapter mAdapter;
    private View mRootView;

    @Override
    public void init(MirrorButtonComponentAdapter adapter) {
        mAdapter = adapter;
    }

    /** Only a ViewStub root is inflated; any other root leaves the button without a view. */
    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.mirror_button_layout);
            mRootView = stub.inflate();
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter != null) {
                        mAdapter.switchMirrorStatus();
                    }
                }
            });
        }
    }
}
