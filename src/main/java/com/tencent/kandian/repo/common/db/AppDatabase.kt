/*
 * Builds one process-wide Room database holding the UserInfo table and hands out its DAO. get
 * creates the database lazily under double-checked locking, so every call after the first returns
 * the same instance. It uses the application context, so the singleton does not hold on to the
 * caller's Activity.
 */
package com.tencent.kandian.repo.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tencent.kandian.biz.account.db.UserInfo
import com.tencent.kandian.biz.account.db.UserInfoDao

/**
 * The app's own database (IKanDianRuntime.db): the cached user infos.
 */
@Database(entities = [UserInfo::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    companion object {
        private const val DB_NAME = "kandian_app.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun get(context: Context): AppDatabase {
            val contextApp: Context = context.applicationContext
            return instance ?: synchronized(this) {
                // If a stored schema version has no migration path, fallbackToDestructiveMigration
                // makes Room drop and recreate the tables. The cached user rows are lost, but
                // opening the database does not fail.
                instance ?: Room.databaseBuilder(contextApp, AppDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
