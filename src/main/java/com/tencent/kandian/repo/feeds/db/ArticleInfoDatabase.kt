/*
 * Declares the Room database that holds five article-related tables at schema version 7. It hands
 * out one shared instance per process through get, and callers obtain each table's DAO from that
 * instance. The builder registers the 4-to-5 and 5-to-6 column additions and falls back to
 * dropping and recreating the tables whenever no complete migration chain to the current version
 * exists.
 */
package com.tencent.kandian.repo.feeds.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo
import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie

@Database(
    entities = [AbsBaseArticleInfo::class, ChannelTopCookie::class, ArticleExposureInfo::class,
        ArticleReadInfo::class, AbsBaseArticlePBInfo::class], version = 7
)
abstract class ArticleInfoDatabase : RoomDatabase() {

    abstract fun articleInfoDao(): ArticleInfoDao
    abstract fun channelTopCookieDao(): ChannelTopCookieDao
    abstract fun articleExposureInfoDao(): ArticleExposureInfoDao
    abstract fun articleReadInfoDao(): ArticleReadInfoDao
    abstract fun articlePBInfoDao(): AbsBaseArticlePBInfoDao

    companion object {
        private const val DB_NAME = "kandian_article.db"

        @Volatile
        private var instance: ArticleInfoDatabase? = null

        @JvmStatic
        fun get(context: Context): ArticleInfoDatabase {
            // Using the application context keeps the singleton from holding on to an Activity or
            // other short-lived context.
            val contextApp: Context = context.applicationContext
            // Double-checked locking: the volatile field gives a lock-free fast path, and the
            // second null check inside synchronized stops two threads from both building a
            // database.
            return instance
                    ?: synchronized(this) {
                        instance
                                ?: Room
                                        .databaseBuilder(
                                            contextApp,
                                            ArticleInfoDatabase::class.java,
                                            DB_NAME
                                        )
                                        // 表不匹配不做迁移处理
                                        .fallbackToDestructiveMigration()
                                        // 提供多进程监听功能
                                        .enableMultiInstanceInvalidation()
                                        .addMigrations(MIGRATION_4_5, MIGRATION_5_6)
                                        .build()
                                        .also { instance = it }
                    }
        }

        /**
         * Each migration adds one nullable TEXT column to AbsBaseArticleInfo, so existing rows
         * keep their data and read NULL in the new column. A database at version 4 runs both
         * migrations in order.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AbsBaseArticleInfo ADD COLUMN subscriptInfoList TEXT")
            }
        }
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AbsBaseArticleInfo ADD COLUMN mSubArticleList TEXT")
            }
        }
    }
}
