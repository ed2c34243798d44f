package com.tencent.ilive.base.page;

public class PageType {
}
