/*
 * The outer interface of a countdown: init gives it an adapter, and startCountDown takes a
 * callback offering onFinish.
 */
package com.tencent.ilive.uicomponent.countdowncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (CountDownComponentImpl). */
public interface CountDownComponent extends UIOuter {
    void init(CountDownComponentAdapter adapter);
    void startCountDown(CountDownCallback countDownCallback);
}
