/*
 * Wraps one task row. The constructor inflates the item layout, sets its done icon and name from
 * the task, and adds it as the only child.
 */
package com.tencent.kandian.biz.hongbao.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.kandian.R
import com.tencent.kandian.biz.hongbao.data.HongbaoTask

class TaskItemLayout(val task: HongbaoTask, context: Context) : LinearLayout(context) {

    private var hasDoneIcon: ImageView? = null

    private var taskName: TextView? = null

    init {
        // With a null parent, the inflated root's layout_ attributes are ignored, and addView
        // gives it default LinearLayout params.
        val view = LayoutInflater.from(context).inflate(R.layout.hongbao_task_item, null)
        initView(view)
        addView(view)
    }

    fun initView(view: View?) {
        hasDoneIcon = view?.findViewById(R.id.has_done_icon)
        taskName = view?.findViewById(R.id.task_name)
        hasDoneIcon?.setImageResource(if (task.hasDone) R.drawable.ic_task_done else R.drawable.ic_task_undone)
        taskName?.text = task.taskName
    }
}
