package com.tencent.falco.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;

public interface ThreadCenter extends ServiceBaseInterface {
    Object build();
    BizModuleContext createBizModuleContext();
    BootBizModules createBootBizModules();
    void createBootBizModulesExtData();
    int getDialogHeight();
    int getItemCount();
    int getItemViewType(int position);
    String getNameTag();
    void onActivityCreated(Bundle savedInstanceState);
    void onActivityPause(LifecycleOwner lifecycleOwner);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onActivityResume(LifecycleOwner lifecycleOwner);
    void onAttachedToWindow();
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
    Dialog onCreateDialog(Bundle savedInstanceState);
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);
    void onDestroyView();
    void onDetachedFromWindow();
    void onDismiss(DialogInterface dialog);
    void onEnterRoom(boolean success);
    void onGetRoomLikeTotalCount(long totalRoomLikeCount);
    void onInflateComponent();
    void onInitComponentEvent();
    void onPause();
    void onPlayOver();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onResume();
    void onSwitchScreen(boolean isLandscape);
    boolean onTouchEvent(MotionEvent ev);
}
