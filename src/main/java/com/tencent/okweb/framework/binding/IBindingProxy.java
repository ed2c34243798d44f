package com.tencent.okweb.framework.binding;

public class IBindingProxy {
}
