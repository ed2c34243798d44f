/*
 * Connects a web page's "topic" JS module to a native topic picker through an
 * IOnSelectTopicListener supplied at construction. When the page calls openLiveTag, the keyboard
 * is hidden and the page's callback name goes to the listener so native code can open its label
 * dialog. Native code can later answer that callback through callbackH5, which sends the value
 * under the "label" key. The page can also report a chosen label through topicSelected, which
 * stores it and forwards it to the listener.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.text.TextUtils;

import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

public class TopicJsModule extends BaseJSModule {

    /**
     * Last chosen label; setSelectTopics or a page call to topicSelected overwrite it.
     */
    private String mSelectTopics;
    private IOnSelectTopicListener onSelectLabelListener;

    public TopicJsModule(BaseWebClient webClient, IOnSelectTopicListener onSelectLabelListener) {
        super(webClient);
        this.onSelectLabelListener = onSelectLabelListener;
    }

    /**
     * H5回调接口
     *
     * @param arg      传到h5的数据
     */
    public void callbackH5(String callback, String arg) {
        // The page gets a success result (errCode 0) whose "label" key holds arg, sent to the
        // callback name the page gave in openLiveTag.
        JSCallDispatcher
                .with(mWebClient.getJsSender())
                .callback(callback)
                .errCode(0)
                .useOldFunc(true)
                .addResultKV("label", arg)
                .dispatcher();
    }

    @NewJavascriptInterface
    public void openLiveTag(Map<String, String> data) {
        // The soft keyboard is hidden before the native label dialog is requested, even when no
        // listener is set.
        KeyboardUtil.hideKeyboard(mActivity);
        String callback = data.get("callback");
        if (onSelectLabelListener != null) {
            onSelectLabelListener.onOpenLabelDialog(callback);
        }
    }

    @Override
    public String getName() {
        return "topic";
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }

    public void setSelectTopics(String str) {
        this.mSelectTopics = str;
    }

    @NewJavascriptInterface
    public void topicSelected(Map<String, String> data) {
        // A missing, null or empty label is ignored, so both the stored selection and the listener
        // stay untouched.
        if (data != null && data.containsKey("label") && !TextUtils.isEmpty(data.get("label"))) {
            String label = data.get("label");
            mSelectTopics = label;
            if (onSelectLabelListener != null) {
                onSelectLabelListener.onSelect(label);
            }
        }
    }

    public interface IOnSelectTopicListener {
        void onOpenLabelDialog(String callback);

        void onSelect(String label);
    }
}
