package com.tencent.okweb.framework.loadstrategy;

public class StrategyCreator {
}
