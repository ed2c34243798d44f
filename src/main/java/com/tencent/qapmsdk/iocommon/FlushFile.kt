/*
 * Turns Meta records into comma-separated text lines and adds them to a file that must already
 * exist, doing the work on a background thread. metaSerialize chooses a column layout for each
 * Meta subtype and ends every record with CRLF. flush wraps the whole list in one Runnable and
 * posts it to the log thread's looper, so serializing and writing happen later, off the caller's
 * thread. If the file is missing, nothing is written and only a warning is logged.
 */
package com.tencent.qapmsdk.iocommon

import android.os.Handler
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.thread.ThreadManager
import com.tencent.qapmsdk.common.util.FileUtil
import java.io.File

object FlushFile {
    const val TAG = "QAPM_iocommon_FlushFile"
    val looper = ThreadManager.reporterThreadLooper

    fun metaSerialize(meta: Meta): String {
        // The initial capacity of 256 is only a starting size; the buffer grows as needed for long
        // stacks or paths.
        val buffer = StringBuffer(256)

        when (meta) {
            is Meta.IOMeta -> {
                buffer.append(meta.path)
                buffer.append(",")
                buffer.append(meta.processName)
                buffer.append(",")
                buffer.append(meta.threadName)
                buffer.append(",")
                // opType 1 fills the first three counter columns, 2 the next three
                when(meta.opType) {
                    1 ->{
                        buffer.append(meta.opCnt)
                        buffer.append(",")
                        buffer.append(meta.opSize)
                        buffer.append(",")
                        buffer.append(meta.opCostTime)
                        buffer.append(",")
                        buffer.append("0,0,0,")
                    }
                    2 ->{
                        buffer.append("0,0,0,")
                        buffer.append(meta.opCnt)
                        buffer.append(",")
                        buffer.append(meta.opSize)
                        buffer.append(",")
                        buffer.append(meta.opCostTime)
                        buffer.append(",")
                    }
                    else ->{
                        // Any opType other than 1 or 2 zeroes all six counter columns, so an IO
                        // line always has 11 fields. For example, opType 2 with opCnt 3, opSize
                        // 4096 and opCostTime 12 writes "0,0,0,3,4096,12,".
                        buffer.append("0,0,0,0,0,0,")
                    }
                }

                // Replacing newlines keeps a multi-line stack trace on a single CRLF-terminated
                // record.
                buffer.append(meta.stack.replace("\n", " -> ") )
                buffer.append(",")
                buffer.append(meta.timeStamp)
                buffer.append("\r\n")

            }

            is Meta.DBMeta -> {
                buffer.append(meta.createTime)
                buffer.append(",")
                buffer.append(meta.dbPath)
                buffer.append(",")
                buffer.append(meta.processName)
                buffer.append(",")
                buffer.append(meta.threadName)
                buffer.append(",")
                buffer.append(meta.sqlTimeCost)
                buffer.append(",")
                buffer.append("\"")
                // Commas in the SQL become '#', so "SELECT a,b" is written as "SELECT a#b" and the
                // quoted field never splits into extra columns.
                buffer.append(meta.sql.replace(",","#"))
                buffer.append("\"")
                buffer.append(",")
                buffer.append(meta.explain)
                buffer.append(",")
                buffer.append(meta.extInfo.replace("\n", " -> "))
                buffer.append("\r\n")
            }
            is Meta.DBPlainMeta ->{
                buffer.append(meta.dbPath)
                buffer.append(",")
                buffer.append("\"")
                // Unlike DBMeta, this quoted SQL and the explain text below are written without
                // any comma or newline replacement.
                buffer.append(meta.sql)
                buffer.append("\"")
                buffer.append(",")
                buffer.append("\"")
                buffer.append(meta.explain)
                buffer.append("\"")
                buffer.append("\r\n")
            }
        }
        return buffer.toString()
    }


    fun flush(fileName: String, metas: List<Meta>) {
            // Each call creates a new Handler on the shared log looper, so posted flushes run one
            // after another on that thread.
            val handler = Handler(ThreadManager.logThreadLooper)
            val task = object :Runnable{
                override fun run() {
                    val buffer = StringBuffer(1024)
                    // The list is read when the task runs, not when flush is called.
                    metas.iterator().forEach {
                        buffer.append(metaSerialize(it))
                    }
                    if (File(fileName).exists()){
                        FileUtil.writeFile(buffer.toString(),fileName,true)
                    }else {
                        Logger.w(TAG, "file $fileName is not exists, so can not write file")
                    }
                }
            }
            handler.post(task)
    }
}
