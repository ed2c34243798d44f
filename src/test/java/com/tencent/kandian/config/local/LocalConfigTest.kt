package com.tencent.kandian.config.local

import android.content.Context
import com.tencent.kandian.base.app.kdId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Local config as the app's start sets it up (LocalConfigInitializer): a key goes to the signed-in account's file
 * unless the key registry names it global; only plain types are stored.
 */
@RunWith(RobolectricTestRunner::class)
class LocalConfigTest {
    @Test
    fun keysGoToTheAccountsFileUnlessTheRegistryNamesThemGlobal() {
        val app = RuntimeEnvironment.getApplication()
        LocalConfig.setInt("tests_infra_count", 3)
        LocalConfig.setBoolean("mockLoginAsVisitor", true)
        assertEquals(3, app.getSharedPreferences("sp.kandian.app_$kdId", Context.MODE_PRIVATE).getInt("tests_infra_count", 0))
        assertEquals(true, app.getSharedPreferences("sp.kandian.app", Context.MODE_PRIVATE).getBoolean("mockLoginAsVisitor", false))
        assertEquals(0, LocalConfig.get("tests_infra_count", 0, accountScoped = false))
        assertThrows(IllegalArgumentException::class.java) { LocalConfig.set("tests_infra_ratio", 1.5) }
    }
}
