/*
 * Stores cached audio waveform rows and looks them up by audio path together with samples per
 * second.
 */
package com.tencent.videocut.resource

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.AudioWaveEntity

@Dao
interface AudioWaveDao {
    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(audioWaveEntity: AudioWaveEntity)

    /**
     * Blocking query, so it must run off the main thread. It returns null unless both the path and
     * the sample rate match.
     */
    @Transaction
    @Query("SELECT * FROM audioWave WHERE audioPath = :audioPath AND perSecondSample = :perSecondSample")
    fun synQueryByPerSecondSample(audioPath: String, perSecondSample: Int): AudioWaveEntity?

    @Delete
    fun delete(audioWaveEntity: AudioWaveEntity)

    @Delete
    fun deleteAll(audioWaveEntityList: MutableList<AudioWaveEntity>)
}
