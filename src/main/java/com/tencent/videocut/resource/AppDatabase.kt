/*
 * Defines the Room database holding the material, category, download, template category, template
 * card and audio-wave tables, and gives out one shared instance. Callers get it through
 * getInstance and reach each table through its DAO accessor. MapTypeConverter is registered for
 * all of its entities and DAOs.
 */
package com.tencent.videocut.resource

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tencent.videocut.entity.AudioWaveEntity
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.resource.converter.MapTypeConverter

/**
 * Because exportSchema is true, Room writes the schema file at build time. Any change to these
 * entities needs a higher version, or Room fails when it opens the old file.
 */
@Database(
    entities = [
        MaterialEntity::class,
        CategoryEntity::class,
        ResourceDownloadEntity::class,
        TemplateCategoryEntity::class,
        TemplateCardEntity::class,
        AudioWaveEntity::class
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(value = [MapTypeConverter::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun materialDao(): MaterialDao

    abstract fun categoryDao(): CategoryDao

    abstract fun resourceDownloadDao(): ResourceDownloadDao

    abstract fun templateCategoryDao(): TemplateCategoryDao

    abstract fun audioWaveDao(): AudioWaveDao

    abstract fun templateCardDao(): TemplateCardDao

    companion object {
        /**
         * Volatile, so a thread reading instance outside the lock sees a fully built database.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * This is the database file name, so changing it makes Room open a new, empty file.
         */
        const val DB_NAME = "tavcut_alpha_v11"

        // Double-checked locking so the database is built only once
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).build()
    }
}
