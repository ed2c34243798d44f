package com.tencent.okweb.framework.component;

import android.content.res.ColorStateList;
import com.tencent.okweb.framework.core.client.BaseWebClient;

public class ITitle {
    public void setTitle(String arg0) {}  // UIJavascriptInterface.java:171
    public Object setLeftListener(OnClickListener arg0) { return null; }  // UIJavascriptInterface.java:204
    public void setLeftText(String arg0) {}  // UIJavascriptInterface.java:219
    public void setLeftImageVisible(boolean arg0) {}  // UIJavascriptInterface.java:222
    public void hideRightButton() {}  // UIJavascriptInterface.java:260
    public void setRightText(String arg0, ColorStateList arg1) {}  // UIJavascriptInterface.java:293
    public void enableRightButton(boolean arg0) {}  // UIJavascriptInterface.java:306
    public Object setRightListener(OnClickListener arg0) { return null; }  // UIJavascriptInterface.java:308
    public void setSubTitle(String arg0) {}  // UIJavascriptInterface.java:342
    public void setWebClient(BaseWebClient arg0) {}  // TitleController.java:89
}
