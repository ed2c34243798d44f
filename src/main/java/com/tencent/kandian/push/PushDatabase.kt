/*
 * Provides the Room database that stores push Message rows through one process-wide instance.
 * getInstance uses double-checked locking on the volatile field, so concurrent first callers share
 * a single build. A schema version change with no migration drops and recreates the tables, which
 * discards stored messages.
 */
package com.tencent.kandian.push

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tencent.kandian.push.models.Message
import com.tencent.kandian.push.persistence.MessageDao

@Database(
    entities = [
        Message::class
    ],
    version = 1
)
abstract class PushDatabase :  RoomDatabase() {
    abstract fun messageDao(): MessageDao

    companion object {
        private const val DB_NAME = "PushData.db"
        // singleton
        @Volatile
        private var INSTANCE: PushDatabase? = null

        fun getInstance(context: Context): PushDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        private fun buildDatabase(context: Context): PushDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                PushDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration()
            .build()
        }
    }

}
