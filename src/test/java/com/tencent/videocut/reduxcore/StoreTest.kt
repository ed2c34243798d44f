/*
 * Checks Store and MainThreadStore with a counting state. The first test puts a recording
 * middleware in front of a reducer that adds Add.by to the count. The store's own InitAction also
 * passes the middleware, and a state equal to the previous one is not sent to subscribers. The
 * second test builds a MainThreadStore on a worker thread and idles the main looper before reading
 * its initial state.
 */
package com.tencent.videocut.reduxcore

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's state store: actions pass the middleware to the reducer, subscribers get each new state once.
 * A MainThreadStore reduces on the main looper, wherever it is built.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    data class Count(val n: Int) : StateType
    class Add(val by: Int) : ReAction

    @Test
    fun actionsPassTheMiddlewareAndRepeatedStatesAreSkipped() {
        val passed = mutableListOf<ReAction>()
        // Each action is recorded and then passed to next, so it still reaches the reducer.
        val record: Middleware<Count> = { _, _ -> { next -> { action -> passed += action; next(action) } } }
        val store = Store<Count>({ action, state ->
            if (action is Add) Count((state?.n ?: 0) + action.by) else state ?: Count(0)
        }, null, listOf(record))
        val seen = mutableListOf<Int>()
        store.subscribe(BlockSubscriber<Count> { seen += it.n })

        store.dispatch(Add(2))
        store.dispatch(Add(0))
        store.dispatch(Add(3))

        // InitAction gives 0, then 2; Add(0) yields another Count(2), equal to the last, so it is
        // skipped; Add(3) gives 5.
        assertEquals(listOf(0, 2, 5), seen)
        // Four actions: InitAction and the three Adds.
        assertEquals(4, passed.size)
        assertEquals(InitAction::class.java, passed[0].javaClass)
    }

    @Test
    fun aMainThreadStoreBuiltOffTheMainThreadGetsItsInitialStateOnTheMainLooper() {
        var built: Result<MainThreadStore<Count>>? = null
        // runCatching keeps any exception thrown on the worker, so getOrThrow rethrows it on the
        // test thread.
        val worker = Thread { built = runCatching { MainThreadStore<Count>({ _, state -> state ?: Count(0) }, null) } }
        worker.start()
        worker.join()
        val store = built!!.getOrThrow()

        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, store.state.n)
    }
}
