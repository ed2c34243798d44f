/*
 * After RMonitor gets the application context, the test stores the last run's maxima in BaseInfo's
 * shared preferences and reads them through the MemoryInfoCache singleton. The current run's Java
 * heap maximum is positive and replaces the stored one.
 */
package com.tencent.rmonitor.base.reporter.quantile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import com.tencent.rmonitor.RMonitor;
import com.tencent.rmonitor.base.meta.BaseInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoCacheTest {

  @Test
  public void theLastRunsMaximaAreReadAndThisRunsStoredForTheNext() {
    Application app = RuntimeEnvironment.getApplication();
    RMonitor.setProperty(107, app); // the context, as MonitorInitializer gives it
    SharedPreferences sp = BaseInfo.sharePreference;
    // commit writes synchronously, so the values exist before the cache reads them. 1L << 40 is
    // 1,099,511,627,776.
    sp.edit().putLong("max_pss", 2048).putLong("max_vss", 4096).putLong("max_java_heap", 1L << 40).commit();

    MemoryInfoCache cache = MemoryInfoCache.getInstance();
    assertEquals(2048, cache.getLastMaxPss());
    assertEquals(4096, cache.getLastMaxVss());
    assertEquals(1L << 40, cache.getLastMaxJavaHeap());
    assertTrue(cache.getMaxJavaHeap() > 0);
    // The stored value dropping below 1L << 40 shows that this run's maximum was written for the
    // next run.
    assertTrue(sp.getLong("max_java_heap", 0) < 1L << 40);
  }
}
