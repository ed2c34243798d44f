/*
 * Mute component contract; init supplies the adapter that receives the audio stop and start calls.
 */
package com.tencent.tmgp.screencapmutecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ScreenCapMuteComponent extends UIOuter {
    void init(ScreenCapMuteComponentAdapter adapter);
}
