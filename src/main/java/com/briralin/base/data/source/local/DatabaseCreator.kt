/*
 * Rebuilds the local database for app setup by wiping every table, then filling the lookup tables
 * from arrays in the code and the content tables from text asset files. initialize posts a first
 * progress value and moves the work onto the IO dispatcher. There createDatabase calls the insert
 * helpers in a fixed order inside one database transaction. Each helper compiles its entity's
 * INSERT statement once, rebinds and executes it for every row, then closes it. The shared
 * progress flow ends in either a success or an error completion state, so observers can tell how
 * setup ended.
 */
package com.briralin.base.data.source.local

import android.content.Context
import android.database.sqlite.SQLiteException
import android.text.TextUtils

import com.briralin.base.data.source.local.entities.dictionary.LexicalCategoryEntity
import com.briralin.base.data.source.local.entities.dictionary.PhraseTypesEntity
import com.briralin.base.data.source.local.entities.dictionary.PhrasebookEntity
import com.briralin.base.data.source.local.entities.dictionary.TermAudioEntity
import com.briralin.base.data.source.local.entities.dictionary.TermClassEntity
import com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity
import com.briralin.base.data.source.local.entities.dictionary.TermEntity
import com.briralin.base.data.source.local.entities.dictionary.TermSpellingEntity
import com.briralin.base.data.source.local.entities.system.ChangeLogCategoryEntity
import com.briralin.base.data.source.local.entities.translation.TranslationTypesEntity
import com.briralin.base.setup.SetupProgress
import com.briralin.base.utilities.JpUtil
import com.briralin.base.utilities.Logga

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The application context is used only to open asset files, and the database handle is used for
 * clearing, the transaction and compiling statements.
 */
@Singleton
class DatabaseCreator @Inject constructor(
    private val appDatabase: AppDatabase,
    @ApplicationContext private val context: Context

) {
    /**
     * Asset folder holding the terms, audio, details, spelling and phrasebook files.
     */
    private val generatedPath = "database_data_files/generated/"
    /**
     * Asset folder root, from which only phrase_types.csv is read.
     */
    private val tablePath = "database_data_files/"


    /**
     * The 0.3 progress value is set before the switch to IO, so the first status shows before any
     * blocking work. The call suspends until the rebuild and its final progress state are done.
     */
    suspend fun initialize(setupProgressFlow: MutableStateFlow<SetupProgress>) {
        setupProgressFlow.value = SetupProgress(0.3f, "Creating Database...")
        withContext(Dispatchers.IO) {
            createDatabase(setupProgressFlow)
        }
    }


    /**
     * Blocking, so call it only through initialize. The tables are cleared before the transaction
     * starts, so after a failed load they stay empty rather than holding the earlier rows.
     */
    private fun createDatabase(setupProgressFlow: MutableStateFlow<SetupProgress>) {
        appDatabase.clearAllTables()
        setupProgressFlow.value = SetupProgress(0.33f, "Populating Database...")
        Logga.i("Populating Database...")
        try {
            // Every insert shares one transaction, so one bad row or a missing asset aborts the
            // whole load. Success is reported only after the transaction commits.
            appDatabase.runInTransaction {
                // Each progress value is set before its step runs, so if a step throws, the last
                // value set stays visible until a catch block posts the error state.
                setupProgressFlow.value = SetupProgress(0.4f, "Loading Data...")
                insertLexicalCategories()
                insertTranslationTypes()
                insertTermClass()
                insertChangelogCategories()
                setupProgressFlow.value = SetupProgress(0.5f, "Getting Words and Phrases...")
                insertTerms()
                setupProgressFlow.value = SetupProgress(0.55f, "Loading Pronunciations...")
                insertTermAudios()
                setupProgressFlow.value = SetupProgress(0.6f, "Adding Definitions...")
                insertTermDetails()
                setupProgressFlow.value = SetupProgress(0.8f, "Preparing some other stuff...")
                insertTermSpelling()
                insertPhraseTypes()
                insertPhrasebook()

                setupProgressFlow.value = SetupProgress(0.9f, "Almost Ready...")
                setupProgressFlow.value = SetupProgress(0.95f, "Database Configured!")
                Logga.i("Database populated")
            }
            // Reached only when the transaction block returned without throwing.
            setupProgressFlow.value = SetupProgress.setCompletedSuccessfully()
            Logga.i("Setup Completed!...")
        }
        catch (e: IOException) {
            Logga.e("IOException error : ${e.message}\n${e.localizedMessage}")
            Logga.e("Database creation failed")
            setupProgressFlow.value = SetupProgress.setCompletedWithErrors()
        }
        catch (e: SQLiteException) {
            Logga.e("SQLiteException error : ${e.message}\n${e.localizedMessage}")
            Logga.e("Database creation failed")
            setupProgressFlow.value = SetupProgress.setCompletedWithErrors()
        }
        catch (e: Exception) {
            Logga.e("Exception error : ${e.message}\n${e.localizedMessage}")
            Logga.e("Database creation failed")
            setupProgressFlow.value = SetupProgress.setCompletedWithErrors()
        }
    }


    /**
     * Each id minus one indexes its name, so id 1 stores "Undefined" and id 10 stores
     * "Contraction". The ids must run from 1 with no gaps and the arrays must have equal lengths,
     * or the lookup goes out of bounds.
     */
    private fun insertLexicalCategories() {
        val stmt = appDatabase.compileStatement(
            LexicalCategoryEntity.INSERT_SQL
        )


        val ids = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        val values = arrayOf("Undefined", "Noun", "Verb", "Adjective", "Adverb", "Pronoun" ,
            "Preposition", "Conjunction", "Interjection", "Contraction")


        // Bind values
        ids.forEachIndexed { _, id ->
            val index = id - 1
            // The same compiled statement is reused for every row, so its parameters are cleared
            // before the new values are bound.
            stmt.clearBindings()
            stmt.bindLong(1, id.toLong())
            stmt.bindString(2, values[index])
            stmt.executeInsert()
        }

        // Closing releases the compiled statement once all rows are written.
        stmt.close()
        Logga.i("-- Inserted lexical categories")
    }


    private fun insertTranslationTypes() {
        val stmt = appDatabase.compileStatement(
            TranslationTypesEntity.INSERT_SQL
        )

        // descriptions and codes are paired by position: id 1 gives "English to Jamaican Patois" and
        // "en_to_jp".
        val ids = arrayOf(1, 2)
        val descriptions = arrayOf("English to Jamaican Patois", "Jamaican Patois to English")
        val codes = arrayOf("en_to_jp", "jp_to_en")


        // Bind values
        ids.forEachIndexed { _, id ->
            val index = id - 1

            stmt.clearBindings()
            stmt.bindLong(1, id.toLong())
            stmt.bindString(2, descriptions[index])
            stmt.bindString(3, codes[index])
            stmt.executeInsert()
        }

        stmt.close()
        Logga.i("-- Inserted Translation Types")
    }

    /**
     * Same id-minus-one pairing as the lexical categories: id 4 stores "Jamaican Proverb".
     */
    private fun insertTermClass() {
        val stmt = appDatabase.compileStatement(
            TermClassEntity.INSERT_SQL
        )

        val ids = arrayOf(1, 2, 3, 4, 5)
        val values = arrayOf("Undefined", "Vulgar", "Slang", "Jamaican Proverb", "Phrase")


        // Bind values
        ids.forEachIndexed { _, id ->
            val index = id - 1
            stmt.clearBindings()
            stmt.bindLong(1, id.toLong())
            stmt.bindString(2, values[index])
            stmt.executeInsert()
        }

        stmt.close()
        Logga.i("-- Inserted term classes")
    }


    /**
     * Stores the three change log category codes under ids 1 to 3.
     */
    private fun insertChangelogCategories() {
        val stmt = appDatabase.compileStatement(
            ChangeLogCategoryEntity.INSERT_SQL
        )

        val ids = arrayOf(1, 2, 3)
        val values = arrayOf("new_definition", "term_update", "definition_update")


        // Bind values
        ids.forEachIndexed { _, id ->
            val index = id - 1
            stmt.clearBindings()
            stmt.bindLong(1, id.toLong())
            stmt.bindString(2, values[index])
            stmt.executeInsert()
        }

        stmt.close()
        Logga.i("-- Inserted changelog categories")
    }




    /**
     * Each line of terms.csv is split on "---" into at least six fields. Fields 0, 1 and 4 must
     * parse as longs, field 3 may be the text NULL, and field 5 is a date. Extra fields are
     * ignored.
     */
    private fun insertTerms() {
        val stmt = appDatabase.compileStatement(
            TermEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(generatedPath +"terms.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Terms file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            // Short rows are dropped without logging, so a malformed line simply has no row in the
            // table.
            if (parts.size<6) {
                return@forEachLine
            }

            // Fields 4 and 6 are bound only on some rows. Clearing here leaves them SQL NULL
            // instead of carrying over the previous row's values.
            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindLong(2, parts[1].toLong())
            stmt.bindString(3, parts[2])
            // The literal text NULL marks a missing value. The parameter is left unbound and is
            // inserted as NULL.
            if(parts[3] != "NULL") {
                stmt.bindString(4, parts[3])
            }
            stmt.bindLong(5, parts[4].toLong())

            // When the date text does not parse, column 6 stays NULL. Otherwise it stores the
            // parsed value's time as a long.
            JpUtil.parseMySQLDate(parts[5])?.let {
                stmt.bindLong(6, it.time)
            }

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Terms")
    }


    /**
     * Each line needs at least three fields: a numeric field followed by two text fields, all of
     * which are required.
     */
    private fun insertTermAudios() {
        val stmt = appDatabase.compileStatement(
            TermAudioEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(generatedPath + "terms_audio.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Terms Audio file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            if (parts.size<3) {
                return@forEachLine
            }

            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindString(2, parts[1])
            stmt.bindString(3, parts[2])

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Terms Audio")
    }

    /**
     * Each line needs at least eight fields. For example, with fields 2 to 4 all equal to NULL,
     * only columns 1, 2, 6 and 7 are bound, plus column 8 when the date in field 7 parses.
     */
    private fun insertTermDetails() {
        val stmt = appDatabase.compileStatement(
            TermDetailsEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(generatedPath + "terms_details.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Terms Details file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            if (parts.size<8) {
                return@forEachLine
            }

            // Fields 2 to 4 are bound conditionally, so this clear is what lets them stay NULL.
            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindLong(2, parts[1].toLong())
            if(parts[2] != "NULL") {
                stmt.bindString(3, parts[2])
            }
            if(parts[3] != "NULL") {
                stmt.bindString(4, parts[3])
            }
            if(parts[4] != "NULL") {
                stmt.bindString(5, parts[4])
            }
            // Field 5 must be numeric. A non-numeric value throws and aborts the whole
            // transaction.
            stmt.bindLong(6, parts[5].toLong())
            stmt.bindString(7, parts[6])

            JpUtil.parseMySQLDate(parts[7])?.let {
                stmt.bindLong(8, it.time)
            }

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Terms Details")
    }

    /**
     * Each line needs a numeric field followed by a text field. Any later fields are ignored.
     */
    private fun insertTermSpelling() {
        val stmt = appDatabase.compileStatement(
            TermSpellingEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(generatedPath + "terms_spelling.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Terms Spelling file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            if (parts.size < 2) {
                return@forEachLine
            }

            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindString(2, parts[1])

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Terms Spelling")
    }

    /**
     * Both fields are parsed as longs. A row is skipped only when it has fewer than two fields.
     */
    private fun insertPhrasebook() {
        val stmt = appDatabase.compileStatement(
            PhrasebookEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(generatedPath + "phrasebook.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Phrasebook file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            if (parts.size < 2) {
                return@forEachLine
            }

            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindLong(2, parts[1].toLong())

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Phrasebook")
    }

    /**
     * Reads from the root data folder rather than the generated one. createDatabase calls this
     * just before insertPhrasebook.
     */
    private fun insertPhraseTypes() {
        val stmt = appDatabase.compileStatement(
            PhraseTypesEntity.INSERT_SQL
        )

        val inputStream = context.assets.open(tablePath +"phrase_types.csv")
        val reader = BufferedReader(InputStreamReader(inputStream))
        Logga.i("-------- loading Phrase Types file data")
        reader.forEachLine { line ->
            val parts = TextUtils.split(line, "---")
            // A row needs at least seven fields. Fields 0, 3 and 5 must be numeric, and only the
            // date in field 6 may be left unbound.
            if (parts.size<7) {
                return@forEachLine
            }


            stmt.clearBindings()
            stmt.bindLong(1, parts[0].toLong())
            stmt.bindString(2, parts[1])
            stmt.bindString(3, parts[2])
            stmt.bindLong(4, parts[3].toLong())
            stmt.bindString(5, parts[4])
            stmt.bindLong(6, parts[5].toLong())

            JpUtil.parseMySQLDate(parts[6])?.let {
                stmt.bindLong(7, it.time)
            }

            stmt.executeInsert()
        }
        reader.close()
        stmt.close()
        Logga.i("-- Inserted Phrase Types")
    }
}
