/*
 * Lets Glide load a BitmapPacket model as either a Bitmap or a JPEG ByteBuffer. The loader builds
 * LoadData keyed by the packet's key(), with a fetcher that converts the packet's bitmap
 * synchronously. The two factories register the loader for each target type, and the byte factory
 * encodes through Bitmap.compress.
 */
package com.tencent.kandian.picloader

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.tencent.kandian.picloader.log.PicLoaderLog
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class BitmapPacketModelLoader<T>(
    private val clazz: Class<T>,
    private val converter: (Bitmap) -> T,
) : ModelLoader<BitmapPacket, T> {
    override fun buildLoadData(model: BitmapPacket, width: Int, height: Int, options: Options): ModelLoader.LoadData<T>? {
        // Wrapping key() in ObjectKey lets subclasses decide which packets share a cache entry; by
        // default that key is the packet itself.
        return ModelLoader.LoadData(ObjectKey(model.key()), BitmapPackFetcher(model, clazz, converter))
    }

    override fun handles(model: BitmapPacket): Boolean {
        // The Bitmap loader accepts only LOCAL packets, while any other target class accepts every
        // source; for example, a REMOTE packet is handled by the ByteBuffer loader but not by the
        // Bitmap loader.
        return (clazz != Bitmap::class.java || model.dataSource == DataSource.LOCAL)
    }

    class BitmapPackFetcher<T>(
        private val packet: BitmapPacket,
        private val clazz: Class<T>,
        private val converter: (Bitmap) -> T,
    ) : DataFetcher<T> {
        override fun getDataClass(): Class<T> {
            return clazz
        }

        override fun getDataSource(): DataSource {
            return packet.dataSource
        }

        /**
         * Runs synchronously on the caller's thread and reports exactly one outcome: the converted
         * bitmap when one is present, otherwise a BitmapPacketEmptyException.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) {
            PicLoaderLog.d(TAG, "loadData: clazz=$clazz, packet=$packet")
            val bitmap: Bitmap? = packet.bitmap
            if (bitmap != null) {
                callback.onDataReady(converter(bitmap))
            }
            if (bitmap == null) {
                callback.onLoadFailed(BitmapPacketEmptyException(packet))
            }
        }

        /**
         * There is nothing to cancel or release, since loadData finishes before it returns and
         * holds no resources.
         */
        override fun cancel() {}
        override fun cleanup() {}
    }

    class BitmapPacketLoaderFactory : ModelLoaderFactory<BitmapPacket, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<BitmapPacket, Bitmap> {
            return BitmapPacketModelLoader(Bitmap::class.java) {
                it
            }
        }

        override fun teardown() {}
    }

    class BitmapPacketByteLoaderFactory : ModelLoaderFactory<BitmapPacket, ByteBuffer> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<BitmapPacket, ByteBuffer> {
            return BitmapPacketModelLoader(ByteBuffer::class.java) {
                val outputStream = ByteArrayOutputStream()
                // Quality 100 keeps the JPEG as close to the bitmap as lossy encoding allows; any
                // alpha channel is lost.
                it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                val byteArray = outputStream.toByteArray()
                outputStream.close()
                ByteBuffer.wrap(byteArray)
            }
        }

        override fun teardown() {}
    }

    class BitmapPacketEmptyException(pack: BitmapPacket) : Exception("the bitmapPacket neither cached nor fill, $pack")

    companion object {
        private const val TAG = "BitmapPacketModelLoader"
    }
}
