package com.tencent.okweb.framework.jsmodule;

/**
 * The JS module registry a page's web client is built with (WebBuilder.setJSModuleRegistry).
 */
public interface IJSModuleRegistry {
}
