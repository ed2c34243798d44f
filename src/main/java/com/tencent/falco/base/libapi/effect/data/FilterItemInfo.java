package com.tencent.falco.base.libapi.effect.data;

public class FilterItemInfo {
}
