/*
 * Holds a page number and page size for a backpack request; the setters store values unchecked,
 * and both default to 0.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

/** One page of the backpack's gifts. */
public class BackpackDetailGiftReq {
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
