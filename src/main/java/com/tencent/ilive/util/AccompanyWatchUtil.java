package com.tencent.ilive.util;

public class AccompanyWatchUtil {
}
