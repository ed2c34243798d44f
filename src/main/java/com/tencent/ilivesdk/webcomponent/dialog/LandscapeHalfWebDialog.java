package com.tencent.ilivesdk.webcomponent.dialog;

public class LandscapeHalfWebDialog {
}
