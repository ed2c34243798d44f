/*
 * Logs fragment lifecycle callbacks: the fragment calls each method from its matching callback,
 * and the method passes that callback's name to QLog.i under one shared tag. It keeps no other
 * state, so the caller controls call order.
 */
package com.tencent.kandian.base.app.ui.delegate

import com.tencent.kandian.log.QLog

class FragmentLifecycleLoggerDelegate(
    fragmentTag: String
) {

    /**
     * Built once per instance from the constructor argument, so a fragmentTag of "Home" yields
     * "LifecycleLogger.Fragment.Home".
     */
    private val TAG = "LifecycleLogger.Fragment.$fragmentTag"

    fun onAttach() {
        QLog.i(TAG, "onAttach")
    }

    fun onCreate() {
        QLog.i(TAG, "onCreate")
    }

    fun onStart() {
        QLog.i(TAG, "onStart")
    }

    fun onResume() {
        QLog.i(TAG, "onResume")
    }

    fun onPause() {
        QLog.i(TAG, "onPause")
    }

    fun onStop() {
        QLog.i(TAG, "onStop")
    }

    fun onSaveInstanceState() {
        QLog.i(TAG, "onSaveInstanceState")
    }

    fun onViewCreated() {
        QLog.i(TAG, "onViewCreated")
    }

    fun onViewStateRestored() {
        QLog.i(TAG, "onViewStateRestored")
    }

    fun onDestroyView() {
        QLog.i(TAG, "onDestroyView")
    }

    fun onDestroy() {
        QLog.i(TAG, "onDestroy")
    }

    /**
     * Nothing is reset here, because the delegate keeps only its tag.
     */
    fun onDetach() {
        QLog.i(TAG, "onDetach")
    }

}
