/*
 * onCreate inflates the switch into a ViewStub slot and hooks both listeners. The listener fields
 * are read when an event happens, so setOnClickListener and setOnSwitchChangeListener may come
 * before or after onCreate. Until onCreate has inflated the stub, setVisibility and setEnable do
 * nothing.
 */
package com.tencent.ilive.switchgiftcomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;

import com.tencent.ilive.switchgiftcomponent_interface.OnClickViewListener;
import com.tencent.ilive.switchgiftcomponent_interface.OnSwitchChangeListener;
import com.tencent.ilive.switchgiftcomponent_interface.SwitchGiftComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The gift switch on its slot. A tap is told to the click listener; every change of the switch, by a tap or by
 * setEnable, to the change listener.
 */
public class SwitchGiftComponentImpl extends UIBaseComponent implements SwitchGiftComponent {
    private View mRootView;
    private CompoundButton mSwitch;
    private OnClickViewListener mClickListener;
    private OnSwitchChangeListener mSwitchChangeListener;

    /** Only a ViewStub root is inflated; any other root leaves the switch without a view. */
    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.switch_gift_layout);
            mRootView = stub.inflate();
            mSwitch = mRootView.findViewById(R.id.switch_gift_btn);
            // A tap first toggles the switch, which fires the change listener, and then reaches
            // this click listener, so one tap gives both calls.
            mSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClickView();
                    }
                }
            });
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mSwitchChangeListener != null) {
                        mSwitchChangeListener.onSwitchChange(isChecked);
                    }
                }
            });
        }
    }

    @Override
    public void setOnClickListener(OnClickViewListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mSwitchChangeListener = listener;
    }

    @Override
    public void setVisibility(boolean isShow) {
        if (mRootView != null) {
            // GONE frees the slot's space as well as hiding the switch.
            mRootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (mSwitch != null) {
            // setChecked calls the change listener only when the state changes: setEnable(true) on
            // a switch already on calls nothing, while going from off to on calls
            // onSwitchChange(true).
            mSwitch.setChecked(enable);
        }
    }
}
