package com.tencent.okweb.offline;

public class IOfflinePackage {
}
