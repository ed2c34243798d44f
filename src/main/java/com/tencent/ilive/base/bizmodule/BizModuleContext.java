package com.tencent.ilive.base.bizmodule;

/**
 * The data that the biz modules of one page share; each page kind implements it.
 */
public interface BizModuleContext {
}
