package com.tencent.okweb.framework.jsmodule;

public interface NewJavascriptInterface {
}
