/*
 * Declares the Room database for ClockText rows and gives out one shared instance, which is built
 * the first time getInstance is called.
 */
package com.dravabex.shizhong.repo.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dravabex.shizhong.entity.ClockText
import v.ClockTypeConverters
import v4.ClockTextDao

/**
 * 应用数据库
 */

@Database(entities = [ClockText::class], version = 1, exportSchema = false)
@TypeConverters(ClockTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getClockDao(): ClockTextDao

    companion object {
        /**
         * This must be assigned before the first getInstance call, because the lazy builder reads
         * it then and an unset lateinit throws.
         */
        lateinit var context: Context

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * database.
         */
        private val lazyInstance = lazy {
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "lcd_clock.db"      // 数据库文件名
            ).build()
        }
        
        fun getInstance(): AppDatabase {
            return lazyInstance.value
        }
    }
}
