package com.tencent.okweb.framework.jsmodule;

public class IJsModuleProvider {
}
