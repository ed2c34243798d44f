/*
 * Supplies waveform sample lists for each (audio path, samples per second) key, looking first in
 * an in-process map, then in the database behind MaterialResourceService, and finally asking
 * TavCut to extract them. Results from the database or TavCut are written to the memory cache, and
 * a finished TavCut result is also stored in the database. Callers register one
 * IWaveDataCaptureListener per key in listenerMap; it is dropped when a final result or an error
 * is delivered, or when removeListener is called.
 */
package com.tencent.videocut.module.edit.wave

import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.render.audio.wave.IWaveDataCaptureListener
import com.tencent.videocut.entity.AudioWaveEntity
import com.tencent.videocut.interfaces.MaterialResourceService

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TrackAudioWaveManager {

    private const val TAG = "TrackAudioWaveManager"
    const val TRACK_DEFAULT_PER_SECOND_SAMPLE_COUNT = 30
    private const val DEFAULT_GAP_DURATION_US = 500 * 1000L // 500毫秒

    //内存缓存波形数据，再次获取时直接从内存中拿，不再走tavcut或数据库
    private val waveDataMemCache: ConcurrentHashMap<Pair<String, Int>, List<Float>> =
        ConcurrentHashMap()

    //根据音频路径和每秒采样数对应listener
    private val listenerMap: ConcurrentHashMap<Pair<String, Int>, IWaveDataCaptureListener> =
        ConcurrentHashMap()

    fun getWaveDataByMemCache(
        audioPath: String,
        perSecondSampleCnt: Int = TRACK_DEFAULT_PER_SECOND_SAMPLE_COUNT
    ): List<Float>? {
        return waveDataMemCache[(audioPath to perSecondSampleCnt)]
    }


    private fun putToMemCache(audioPath: String, perSecondSampleCnt: Int, waveData: List<Float>) {
        waveDataMemCache[audioPath to perSecondSampleCnt] = waveData
    }

    /**
     * @param listener          波形数据回调接口
     * @param perSecondSampleCnt  每秒采样数
     */
    fun registerWaveDataListener(
        audioPath: String,
        perSecondSampleCnt: Int = TRACK_DEFAULT_PER_SECOND_SAMPLE_COUNT,
        gapDurationUs: Long = DEFAULT_GAP_DURATION_US, //相邻波形条的间隔，单位us
        listener: IWaveDataCaptureListener
    ) {
        // A hit is delivered synchronously on the caller's thread as a finished result; because
        // partial TavCut chunks are also cached, a call made while a capture is still running
        // receives the chunk cached so far.
        val waveData = getWaveDataByMemCache(audioPath, perSecondSampleCnt)
        //如果内存中已经缓存直接回调，不再走tavcut或db
        if (waveData != null) {
            listener.onWaveFormDataCaptureFinished(waveData)
        } else {
            val pair = (audioPath to perSecondSampleCnt)
            // Only one listener is kept per key, so registering again for the same path and rate
            // replaces the earlier listener, which then gets no callbacks, and starts another
            // lookup.
            listenerMap[pair] = listener

            // The database query and the TavCut request run on Dispatchers.IO in GlobalScope, so
            // they are not cancelled with any caller's lifecycle; removeListener only stops
            // delivery.
            GlobalScope.launch(Dispatchers.IO) {
                val beginTs = System.currentTimeMillis()
                val waveDataEntity = Router.getService(MaterialResourceService::class.java)
                    .synQueryByPerSecondSample(audioPath, perSecondSampleCnt)
                Logger.d(TAG, "synQueryByPerSecondSample cost time = ${System.currentTimeMillis() - beginTs}")
                //db缓存中有，直接回调给业务，不需要tavcut
                if (waveDataEntity != null) {
                    putToMemCache(audioPath, perSecondSampleCnt, waveDataEntity.data)
                    // remove() returns null if removeListener ran in the meantime, so the data is
                    // cached but nobody is notified.
                    val existingListener = listenerMap.remove(pair)
                    existingListener?.onWaveFormDataCaptureFinished(waveDataEntity.data)
                } else {
                    TavCut.getAudioWaveDataManager().getWaveData(
                        audioPath,
                        perSecondSampleCnt,
                        gapDurationUs,
                        object : IWaveDataCaptureListener {
                            override fun onCaptureError(errCode: Int, errMsg: String) {
                                val existingListener = listenerMap.remove(pair)
                                existingListener?.onCaptureError(errCode, errMsg)
                            }

                            override fun onWaveFormDataCapture(data: List<Float>) {
                                putToMemCache(audioPath, perSecondSampleCnt, data)
                                // Partial chunks use get rather than remove, so the listener stays
                                // registered for the following chunks and the finish call.
                                val existingListener = listenerMap[pair]
                                existingListener?.onWaveFormDataCapture(data)
                            }

                            override fun onWaveFormDataCaptureFinished(allData: List<Float>) {
                                putToMemCache(audioPath, perSecondSampleCnt, allData)
                                val existingListener = listenerMap.remove(pair)
                                existingListener?.onWaveFormDataCaptureFinished(allData)
                                // The database write happens after the listener has been notified,
                                // on whichever thread delivers this callback.
                                saveToDb(audioPath, perSecondSampleCnt, allData)
                            }

                        }
                    )
                }
            }
        }
    }

    fun removeListener(
        audioPath: String,
        perSecondSampleCnt: Int = TRACK_DEFAULT_PER_SECOND_SAMPLE_COUNT
    ) {
        listenerMap.remove(audioPath to perSecondSampleCnt)
    }

    private fun saveToDb(audioPath: String, perSecondSampleCnt: Int, allData: List<Float>) {
        val beginTs = System.currentTimeMillis()
        Router.getService(MaterialResourceService::class.java).insertOrUpdateWaveData(
            AudioWaveEntity(
                audioPath,
                perSecondSampleCnt,
                allData
            )
        )
        Logger.d(TAG, "insertOrUpdateWaveData cost time = ${System.currentTimeMillis() - beginTs}     audioPath = $audioPath  perSecondSampleCnt = $perSecondSampleCnt")
    }

    /**
     * Overwrites the cached data for the key and pushes it to the registered listener as a partial
     * update, leaving the listener registered; nothing is written to the database.
     */
    fun updateMemCacheAndNotify(
        audioPath: String,
        perSecondSampleCnt: Int = TRACK_DEFAULT_PER_SECOND_SAMPLE_COUNT,
        waveData: List<Float>
    ) {
        val pair = (audioPath to perSecondSampleCnt)
        putToMemCache(audioPath, perSecondSampleCnt, waveData)
        listenerMap[pair]?.onWaveFormDataCapture(waveData)
    }
}
