package com.tencent.qmethod.privacyevent.report;

import static org.junit.Assert.assertTrue;

import com.tencent.qmethod.privacyevent.report.api.StrategyMan;
import com.tencent.qmethod.privacyevent.report.impl.DBMemoryCacheStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy event report strategies that the factory builds from their class names. */
@RunWith(RobolectricTestRunner.class)
public class ReportStrategyFactoryTest {
    @Test
    public void theMemoryCacheStrategyIsBuiltFromItsName() {
        assertTrue(ReportStrategyFactory.getStrategy(StrategyMan.DBMemoryCacheStrategy) instanceof DBMemoryCacheStrategy);
    }
}
