/*
 * Keeps one shared Room database file, named by DB_NAME, that holds the history table and hands
 * out its DAO.
 */
package com.tencent.tav.publisher.music.history

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SearchHistoryEntity::class], version = 1, exportSchema = true)
abstract class SearchHistoryDatabase : RoomDatabase() {

    companion object {

        private const val DB_NAME = "search_history"
        /**
         * Volatile so that a thread reading outside the lock sees an instance assigned by another
         * thread.
         */
        @Volatile
        private var instance: SearchHistoryDatabase? = null

        private fun buildDatabase(context: Context): SearchHistoryDatabase {
            return Room.databaseBuilder(context, SearchHistoryDatabase::class.java, DB_NAME).build()
        }

        /**
         * The read outside the lock skips locking once the database exists. The second read inside
         * the lock stops two racing threads from each building a database.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }

    abstract fun historyDao(): SearchHistoryDao

}
