package com.tencent.ilivesdk.beautyfilterservice;

public class BeautyFilterService {
}
