/*
 * Checks that MonetFactory builds a single-input module from its alias, here the class name of
 * EchoModule declared in this package, and gives null for an alias it cannot resolve.
 */
package com.tencent.monet.module

import com.tencent.monet.api.MonetContext
import com.tencent.monet.api.module.IMonetSingleInputModule
import com.tencent.monet.proxy.MonetFactory
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A module of the built-in package, found by its alias. */
class EchoModule : IMonetSingleInputModule

@RunWith(RobolectricTestRunner::class)
class MonetFactoryTest {
    @Test
    fun aModuleIsMadeFromItsAliasAndAnUnknownAliasGivesNone() {
        // A new MonetContext is enough here, and the result must be an EchoModule instance.
        assertTrue(MonetFactory.createSingleInputModule(MonetContext(), "EchoModule") is EchoModule)
        // An unresolvable alias gives null rather than an exception.
        assertNull(MonetFactory.createSingleInputModule(MonetContext(), "NoSuchModule"))
    }
}
