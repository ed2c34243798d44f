/*
 * Defines the closed set of records that FlushFile.metaSerialize writes: file I/O operations,
 * timed SQLite statements, and plain SQL/explain pairs. Because the class is sealed, the when over
 * Meta in metaSerialize covers every subtype without an else branch.
 */
package com.tencent.qapmsdk.iocommon

sealed class Meta {

    /**
     * 文件读写的数据结构
     */
    data class IOMeta(
        val path: String,
        val fileSize: Long,
        val opCnt: Int,
        val bufferSize: Long,
        val opCostTime: Long,
        val opType: Int,
        val opSize: Long,
        val threadName: String,
        val processName: String,
        val stack: String,
        val timeStamp: Long) :Meta()

    /**
     * sqlite操作
     */
    data class DBMeta(
        val processName: String,
        val threadName:String,
        val dbPath: String,
        val table: String,
        val sql: String,
        val explain: String,
        val extInfo: String,
        val sqlTimeCost: Long,
        val createTime: Long) :Meta()


    /**
     * Holds only the database path, SQL and explain text, and is written as a three-column line.
     */
    data class DBPlainMeta(
        val dbPath: String,
        val sql : String,
        val explain : String) :Meta()

}
