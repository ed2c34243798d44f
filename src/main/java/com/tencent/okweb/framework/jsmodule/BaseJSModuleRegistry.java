/*
 * Provides a JS module registry that adds no members of its own.
 */
package com.tencent.okweb.framework.jsmodule;

public class BaseJSModuleRegistry implements IJSModuleRegistry {
}
