package com.briralin.base.data.source.local

import androidx.room.RoomDatabase
import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.data.source.local.dao.system.SystemDao
import com.briralin.base.data.source.local.dao.user.UserDao

/**
 * The app's Room database; AppDatabase_Impl builds the schema and hands out the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun dictionaryDao(): DictionaryDao

    abstract fun systemDao(): SystemDao

    companion object {
        const val DATABASE_NAME = "jp_translator.db"
    }
}
