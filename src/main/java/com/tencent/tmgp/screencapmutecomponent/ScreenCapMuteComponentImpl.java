/*
 * Inflates a mute button from the ViewStub given to onCreate and makes it a toggle. Each click
 * flips between muted and unmuted, swaps the icon, and tells the adapter to stop or start audio.
 * The muted state lives only in mIsMuteButtonSelected and is changed only by clicks. Icon and
 * adapter calls are skipped while the button or the adapter is null.
 */
package com.tencent.tmgp.screencapmutecomponent;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponentAdapter;

public class ScreenCapMuteComponentImpl extends UIBaseComponent implements ScreenCapMuteComponent {


    private ImageView mMuteButton;

    /**
     * False means audio is on. The first click therefore mutes.
     */
    private boolean mIsMuteButtonSelected = false;

    private ScreenCapMuteComponentAdapter mAdapter;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // Only a ViewStub root is inflated. Any other root leaves mMuteButton null and attaches no
        // click listener, so the button never toggles.
        if (rootView instanceof ViewStub){
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.screen_cap_mute_button);
            mMuteButton = (ImageView) viewStub.inflate();
            initView();
        }
    }

    private void initView() {
        mMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAudio();
            }
        });
    }

    @Override
    public void init(ScreenCapMuteComponentAdapter adapter){
        mAdapter = adapter;
    }

    private void changeAudio(){
        if (!mIsMuteButtonSelected) {
            muteAudio();
        }else {
            openAudio();
        }
        // The flag flips after the adapter call. A click while false mutes and then marks the
        // button selected, so the next click restores audio.
        mIsMuteButtonSelected = !mIsMuteButtonSelected;
    }

    private void muteAudio() {
        if (mMuteButton != null){
            mMuteButton.setImageResource(R.drawable.mute_icon_pressed);
        }
        if (mAdapter != null){
            mAdapter.onStopAudio();
        }
    }

    private void openAudio() {
        if (mMuteButton != null){
            mMuteButton.setImageResource(R.drawable.mute_icon);
        }
        if (mAdapter != null){
            mAdapter.onStartAudio();
        }
    }
}
