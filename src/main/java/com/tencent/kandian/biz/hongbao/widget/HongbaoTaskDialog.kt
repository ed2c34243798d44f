/*
 * Shows a full-screen dialog that lists tasks as TaskItemLayout rows, with a positive and a
 * negative button. Each button reports to the CustomDialogClickListener and then dismisses the
 * dialog. The task list is read only once, in onCreate, so setTaskList must be called before the
 * dialog is first shown, and later calls do not change the rows.
 */
package com.tencent.kandian.biz.hongbao.widget

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.tencent.kandian.R
import com.tencent.kandian.biz.comment.publisher.util.CustomDialogClickListener
import com.tencent.kandian.biz.hongbao.data.HongbaoTask

class HongbaoTaskDialog(context: Context) : AlertDialog(context, R.style.CommonDialog) {

    private var mTaskListLayout: LinearLayout? = null

    private var mTaskList: List<HongbaoTask>? = null

    private var mPositiveButton: TextView? = null

    private var mNegativeButton: Button? = null

    private var mCustomCallback: CustomDialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hongbao_task)
        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mPositiveButton = findViewById(R.id.positive_button)
        mNegativeButton = findViewById(R.id.negative_button)
        mTaskListLayout = findViewById(R.id.task_list_layout)

        // The callback fires before dismiss; with a null callback the button only dismisses.
        mPositiveButton?.setOnClickListener {
            mCustomCallback?.onPositiveBottomClick()
            dismiss()
        }

        mNegativeButton?.setOnClickListener {
            mCustomCallback?.onNegativeBottomClick()
            dismiss()
        }

        // A null or empty list adds no rows.
        mTaskList?.forEach { task ->
            mTaskListLayout?.addView(TaskItemLayout(task, context))
        }
    }

    fun setCustomCallback(customCallback: CustomDialogClickListener?) {
        this.mCustomCallback = customCallback
    }

    fun setTaskList(taskList: List<HongbaoTask>?) {
        this.mTaskList = taskList
    }
}
