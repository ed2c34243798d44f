package com.tencent.ilive.base.bizmodule;

/**
 * What a page's boot modules hand their biz modules besides the engines; each page kind extends it.
 */
public interface BizModuleBaseAdapter {
}
