package com.tencent.falco.base.barrage.model;

public class DanMuModel {
}
