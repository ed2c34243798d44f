package com.tencent.ilive.base.page.config;

public class FragmentConfig {
}
