/*
 * Holds tag constants and two preset visibility settings that the start-live button component uses
 * for its kick-out dialog.
 */
package com.tencent.ilive.startlivebuttoncomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;

/**
 * 开播前界面组件相关的ui事件
 */
public class PrepareUICustoms {

    public static final String TAG_PREPARE_KICK_OUT_DIALOG_VISIBLE = "tag_prepare_kick_out_dialog_visible";//展示踢出直播弹窗
    public static final String TAG_PREPARE_KICK_OUT_SUCCESS_TEXT = "tag_prepare_kick_out_success_text";// 踢出同一用户成功后提示语


    /**
     * Both presets share one tag and differ only in the visibility value, VISIBLE here and
     * INVISIBLE below.
     */
    public static final VisibilityCustom PREPARE_KICK_OUT_DIALOG_VISIBLE = new VisibilityCustom(TAG_PREPARE_KICK_OUT_DIALOG_VISIBLE,
            StartLiveButtonComponent.class, View.VISIBLE);
    public static final VisibilityCustom PREPARE_KICK_OUT_DIALOG_INVISIBLE = new VisibilityCustom(TAG_PREPARE_KICK_OUT_DIALOG_VISIBLE,
            StartLiveButtonComponent.class, View.INVISIBLE);

}
