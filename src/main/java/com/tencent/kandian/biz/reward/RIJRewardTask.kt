/*
 * Holds one reading task's row key and recorded time; the time changes only through a Transaction,
 * whose commit also writes the task to RIJRewardTaskLocalRepo under a key the caller picks. The
 * task travels as JSON for storage and as a Parcel between components.
 */
package com.tencent.kandian.biz.reward

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/** One timed reading task: the article it counts for and the time recorded on it so far. */
class RIJRewardTask(val rowKey: String, recordTimeInMs: Int = 0) : Parcelable {

    var recordTimeInMs: Int = recordTimeInMs
        private set

    fun beginTransaction(): Transaction = Transaction()

    /** Changes made here take effect, and are stored under a key, on [commit]. */
    inner class Transaction {
        // Starts from the time at beginTransaction, so a commit without updateRecordTimeInMs
        // writes the task back unchanged.
        private var newRecordTimeInMs = recordTimeInMs

        fun updateRecordTimeInMs(timeInMs: Int): Transaction = apply { newRecordTimeInMs = timeInMs }

        fun commit(key: String) {
            // The field is set before saving, so the stored JSON carries the new time.
            recordTimeInMs = newRecordTimeInMs
            RIJRewardTaskLocalRepo.get().saveTask(key, this@RIJRewardTask)
        }
    }

    fun toJson(): String = JSONObject().put(KEY_ROW_KEY, rowKey).put(KEY_RECORD_TIME, recordTimeInMs).toString()

    override fun toString(): String = "RIJRewardTask(rowKey=$rowKey, recordTimeInMs=$recordTimeInMs)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rowKey)
        dest.writeInt(recordTimeInMs)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val KEY_ROW_KEY = "rowKey"
        private const val KEY_RECORD_TIME = "recordTimeInMs"

        fun fromJson(json: String): RIJRewardTask? = try {
            // getString throws when rowKey is missing, so such JSON, or the empty string of a
            // cleared slot, gives null; a missing time reads as 0.
            JSONObject(json).run { RIJRewardTask(getString(KEY_ROW_KEY), optInt(KEY_RECORD_TIME)) }
        } catch (e: Exception) {
            null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RIJRewardTask> {
            // Reads in the order writeToParcel wrote; a null row key becomes the empty string.
            override fun createFromParcel(source: Parcel): RIJRewardTask =
                RIJRewardTask(source.readString() ?: "", source.readInt())

            override fun newArray(size: Int): Array<RIJRewardTask?> = arrayOfNulls(size)
        }
    }
}
