/*
 * Viola component that hosts a VVideoEditView and lets JavaScript drive patch editing on a nearby
 * VVideo. When the host view is created, findVideo searches up the component tree for a VVideo and
 * keeps it in a weak reference. If that VVideo's player has a patch manager, the manager is put
 * into edit-page mode. The JS methods forward to the host view and answer through the bridge's
 * "callback" on the "video-edit" module, with either a result or a negative error code. initEdit
 * needs the found VVideo. destroy also destroys that VVideo and releases the host view.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.kandian.biz.viola.components.video.VVideo;
import com.tencent.kandian.biz.viola.components.video.VVideoDelegate;
import com.tencent.kandian.log.QLog;
import com.tencent.viola.annotation.JSMethod;
import com.tencent.viola.annotation.VComponentProp;
import com.tencent.viola.bridge.ViolaBridgeManager;
import com.tencent.viola.core.ViolaInstance;
import com.tencent.viola.ui.baseComponent.VComponent;
import com.tencent.viola.ui.baseComponent.VComponentContainer;
import com.tencent.viola.ui.dom.DomObject;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VVideoEditComponent extends VComponent<VVideoEditView> {

    private static final String MODULE_NAME = "video-edit";
    public WeakReference<VVideo> weakReference;                 //持有VVideo引用

    /**
     * Error codes sent back as callback data: -1001 when no VVideo is held, -1002 when there is no
     * host view.
     */
    private static final int ERROR_NOT_FOUND_VIDEO_WIDGET = -1001;
    private static final int ERROR_NOT_HOST_VIEW_NULL = -1002;

    public VVideoEditComponent(ViolaInstance violaInstance, DomObject domObject, VComponentContainer parent) {
        super(violaInstance, domObject, parent);
    }

    @Override
    public VVideoEditView initComponentHostView(Context context) {
        VVideoEditView rvNewView = new VVideoEditView(context);
        rvNewView.bindComponent(this);
        findVideo(getParent());
        return rvNewView;
    }

    /**
     * Looks only at the direct children of a container, and returns false for anything else. Every
     * VVideo met is stored in weakReference, even one that fails the test, so a failed search can
     * still leave a video held. Success needs the video's control listener to be a VVideoDelegate
     * whose player has a non-null patch manager.
     */
    public boolean checkVVideo(VComponent child) {
        if (child instanceof VComponentContainer) {
            for (int i = 0; i < ((VComponentContainer) child).getChildCount(); i++) {
                VComponent childII = ((VComponentContainer) child).getChild(i);
                if (childII instanceof VVideo) {
                    weakReference = new WeakReference<>((VVideo) childII);
                    if (((VVideo) ((WeakReference) weakReference).get()).getVideoViewControlListener() instanceof VVideoDelegate
                            && ((VVideoDelegate) ((VVideo) ((WeakReference) weakReference).get()).getVideoViewControlListener()).mPlayer.mPatchManager != null) {
                            ((VVideoDelegate) (((VVideo) ((WeakReference) weakReference).get()).getVideoViewControlListener())).mPlayer.mPatchManager.setIsEditPage(true);

                        return true;
                    }
                }
            }
        }
        return false;
    }

    @JSMethod
    public void createPatch(int type, int totalTime, String hexColor) {
        // Zero means "unset" and becomes 2000; other values pass through. Without a host view the
        // call is dropped and nothing is answered.
        if (totalTime == 0) {
            totalTime = 2000;
        }
        if(getHostView() != null){
            getHostView().addPatch(type, totalTime, hexColor);
        }
    }

    @JSMethod
    public void deleteCurrentPatch(String callbackId) {
        if (getHostView() == null) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport("VComponent", "deleteCurrentPatch: 保存贴片失败，hostView 为空",
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditComponent",
                        "deleteCurrentPatch", "130");
            }
            fireErrorEvent(ERROR_NOT_HOST_VIEW_NULL, callbackId);
        } else {
            // Answers with a fixed success text, not with data from the host view.
            getHostView().deleteCurrentPatch();
            fireSuccessEvent("删除成功", callbackId);
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // The found VVideo is destroyed together with this component, but only while the weak
        // reference still holds it.
        if (weakReference != null && weakReference.get() != null) {
            ((VVideo)weakReference.get()).destroy();
        }
        getHostView().release();
    }

    /**
     * checkVVideo looks one level inside each child, so a VVideo is found as a grandchild of the
     * container searched. Example: this component sits in A, and A's child B holds the VVideo. If
     * nothing is found, the search repeats from the container's parent up to the root.
     */
    public void findVideo(VComponentContainer parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            VComponent child = parent.getChild(i);
            if (checkVVideo(parent.getChild(i))) {
                return;
            }
        }
        if (parent.getParent() != null) {
            findVideo(parent.getParent());
        }
    }

    @JSMethod
    public void getPatchInfo(String callbackId) {
        if (getHostView() == null) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport("VComponent", "initEdit: 初始化编辑器失败，hostView 为空",
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditComponent",
                        "getPatchInfo", "148");
            }
            fireErrorEvent(ERROR_NOT_HOST_VIEW_NULL, callbackId);
            return;
        }
        // An empty callbackId gets no success answer, though the error path above still fires with
        // it.
        if (!TextUtils.isEmpty(callbackId)) {
            fireSuccessEvent(getHostView().getPatchInfo(), callbackId);
        }
    }

    @JSMethod
    public void initEdit(JSONObject playerInfo, String callbackId) {
        if (getHostView() == null) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport("VComponent", "initEdit: 初始化编辑器失败，hostView 为空",
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditComponent",
                        "initEdit", "67");
            }
            fireErrorEvent(ERROR_NOT_HOST_VIEW_NULL, callbackId);
            return;
        }
        // Proceeds only while the weak reference still holds a VVideo; otherwise answers -1001.
        if (playerInfo.length() >= 0 && weakReference != null && weakReference.get() != null) {
            if (QLog.isColorLevel()) {
                QLog.d("VComponent", "initEdit: " + weakReference.get().getVideoViewControlListener().toString());
            }
            // The editor is given the video's control listener and host view, and its int result
            // goes straight back as callback data.
            int result = getHostView().initInfo(playerInfo, weakReference.get().getVideoViewControlListener(), weakReference.get().getHostView());
            ViolaBridgeManager.getInstance().callbackJavascript(mInstance.getInstanceId(),
                    MODULE_NAME, "callback", callbackId,
                    result, true);
        } else {
            if(QLog.isColorLevel()){
                QLog.eWithReport("VComponent", "initEdit: 初始化编辑器失败，未找到VVideo",
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditComponent",
                        "initEdit", "75");
            }
            fireErrorEvent(ERROR_NOT_FOUND_VIDEO_WIDGET, callbackId);
        }
    }

    @JSMethod
    public void savePatch(JSONObject obj, String callbackId) {
        if (getHostView() == null) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport("VComponent", "savePatch: 保存贴片失败，hostView 为空",
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditComponent",
                        "savePatch", "114");
            }
            fireErrorEvent(ERROR_NOT_HOST_VIEW_NULL, callbackId);
        } else {
            // Whatever the host view returns becomes the callback data unchanged.
            Object data = getHostView().savePatch(obj);
            fireSuccessEvent(data, callbackId);
        }
    }

    @VComponentProp(name = "captureHeight")
    public void setCaptureHeight(int captureHeight) {
        // Dropped silently when the host view does not exist yet.
        if (getHostView() != null) {
            getHostView().setCaptureHeight(captureHeight);
        }
    }

    @VComponentProp(name = "trackHeight")
    public void setTrackHeight(int trackHeight) {
        // Sets a floor of 50: 30 becomes 50, while 80 passes through.
        if (trackHeight <= 50) {
            trackHeight = 50;
        }

        if(getHostView() != null) {
            getHostView().setTrackHeight(trackHeight);
        }
    }

    private void fireErrorEvent(int code, String callId) {
        // Same bridge call as fireSuccessEvent, so JavaScript can tell an error only by the
        // payload, such as -1002 instead of a result.
        ViolaBridgeManager.getInstance().callbackJavascript(mInstance.getInstanceId(),
                MODULE_NAME, "callback", callId,
                code, true);
    }

    private void fireSuccessEvent(Object data, String callId) {
        ViolaBridgeManager.getInstance().callbackJavascript(mInstance.getInstanceId(),
                MODULE_NAME, "callback", callId,
                data, true);
    }
}
