package com.tencent.ilive.base.page.fragment;

public class LiveBaseFragment {
}
