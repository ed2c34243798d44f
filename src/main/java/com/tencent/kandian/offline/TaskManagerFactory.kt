/*
 * Each call to this no-argument factory builds a new TaskManager.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.core.TaskManager

internal object TaskManagerFactory : () -> TaskManager {
    override fun invoke() = TaskManager()
}
