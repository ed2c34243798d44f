package com.tencent.ilive.util.soloader;

public class SoUtils {
}
