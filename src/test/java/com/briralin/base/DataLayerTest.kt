/*
 * Tests the data layer without any UI. Before each test an in-memory Room database is filled from
 * the bundled assets; the tests then check row counts, translation both ways, the unsent-history
 * count, HTML parsing and that Retrofit service calls can be made. fillDatabase runs before every
 * test and close after it, so no test sees rows another test inserted. No request leaves the
 * process, because an OkHttp interceptor answers each one itself.
 */
package com.briralin.base

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.briralin.base.data.source.local.AppDatabase
import com.briralin.base.data.source.local.DatabaseCreator
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.data.source.remote.api.SystemRetrofitService
import com.briralin.base.data.source.remote.api.UserRetrofitService
import com.briralin.base.data.source.remote.vo.gson.translator.TranslationHistoriesGson
import com.briralin.base.models.translator.JpMachineTranslator
import com.briralin.base.models.translator.JpSentenceTranslator
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.base.setup.SetupProgress
import com.briralin.base.utilities.parseHtml
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: AppDatabase
    private lateinit var translator: JpMachineTranslator

    @Before
    fun fillDatabase() = runBlocking {
        // An in-memory database is new for each test. Main-thread queries are allowed because
        // runBlocking runs the DAO calls on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val progress = MutableStateFlow(SetupProgress())
        // initialize reports through the progress flow. Checking for success here makes a failed
        // import stop every test at setup, instead of showing up later as wrong counts.
        DatabaseCreator(db, context).initialize(progress)
        assertTrue(progress.value.hasCompletedSuccessfully())
        // The word and sentence translators share one DAO, so both read the same filled tables.
        translator = JpMachineTranslator(db.dictionaryDao(), JpSentenceTranslator(db.dictionaryDao()))
    }

    @After
    fun close() = db.close()

    /**
     * COUNT(*) always yields one row. The cursor starts before it, so moveToFirst must come before
     * getInt, and use closes the cursor.
     */
    private fun count(table: String) = db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Only asset lines that contain "---" are counted, so blank lines and lines without that
     * marker add no expected rows.
     */
    private fun csvLines(path: String) = context.assets.open("database_data_files/$path").bufferedReader().readLines().count { it.contains("---") }

    @Test
    fun initializeFillsEveryTableFromTheAssets() {
        // These lookup tables are checked against fixed numbers, not against asset lines.
        assertEquals(10, count("lexical_category"))
        assertEquals(2, count("translation_types"))
        assertEquals(5, count("term_class"))
        assertEquals(3, count("changelog_category"))
        assertEquals(csvLines("generated/terms.csv"), count("terms"))
        assertEquals(csvLines("generated/terms_audio.csv"), count("term_audio"))
        assertEquals(csvLines("generated/terms_details.csv"), count("term_details"))
        assertEquals(csvLines("generated/terms_spelling.csv"), count("term_spelling"))
        assertEquals(csvLines("generated/phrasebook.csv"), count("phrasebook"))
        assertEquals(csvLines("phrase_types.csv"), count("phrase_types"))
    }

    @Test
    fun dictionaryTermsTranslateBothWays() = runBlocking {
        val patois = translator.translate("nyam", JptTranslationMode.JP_to_EN)
        assertEquals("eat", patois.translatedText)
        // A single dictionary match also carries its definitions, which the UI lists under the
        // result.
        assertTrue(patois.definitionListing!!.isNotEmpty())
        assertEquals("likkle", translator.translate("little", JptTranslationMode.EN_to_JP).translatedText)
    }

    @Test
    fun sentencesTranslateWordByWord() = runBlocking {
        val english = translator.translate("the child eat food", JptTranslationMode.EN_to_JP)
        // Word-by-word output starts with a space and capitalises the first word. It has no
        // definition listing, unlike a single term.
        assertEquals(" Di pickney nyam bickle", english.translatedText)
        assertEquals(null, english.definitionListing)
        // Going the other way, "di" becomes " The", with the same leading space and capital.
        assertEquals(" The child eat food", translator.translate("di pickney nyam food", JptTranslationMode.JP_to_EN).translatedText)
    }

    @Test
    fun apostrophesAndSentenceBreaksSurviveCleanUp() = runBlocking {
        // The double space is collapsed and the apostrophe in "what's" is kept, so the whole
        // phrase matches. A whole-phrase match comes back with no leading space and no capital.
        assertEquals("wah gwaan", translator.translate("what's  going on", JptTranslationMode.EN_to_JP).translatedText)
        // The comma and full stop are kept, and the clause after the comma starts with a capital:
        // "give" becomes "Gi".
        assertEquals(" Di pickney a hungry, Gi mi some wata.", translator.translate("the child is hungry, give me some water.", JptTranslationMode.EN_to_JP).translatedText)
    }

    @Test
    fun onlyTheHistoryRowMarkedSentLeavesTheUnsentCount() = runBlocking {
        val dao = db.dictionaryDao()
        // The insert returns the new row id as a Long, which the mark call takes as an Int.
        val sent = dao.insertTranslationHistory(TranslationHistoryEntity(translationTypesId = 1, originalText = "little", translatedText = "likkle"))
        dao.insertTranslationHistory(TranslationHistoryEntity(translationTypesId = 1, originalText = "food", translatedText = "bickle"))
        dao.markTranslationHistoryAsSent(sent.toInt())
        // Two rows are inserted and one is marked sent, so 1 is expected. This also requires
        // initialize to add no history rows.
        assertEquals(1, dao.getTotalUnsentTranslationHistory())
    }

    @Test
    fun aClosingTagWithNoOpenerIsDropped() {
        assertEquals("ab", "a</b>b".parseHtml().text)
    }

    @Test
    fun termLookupHistoryUploadAndTokenRefreshCallsAreBuilt() = runBlocking {
        // The interceptor never calls proceed, so the loopback base URL is never contacted. Every
        // call gets a 200 with an empty JSON object.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val system = retrofit.create(SystemRetrofitService::class.java)
        // Success here only shows that Retrofit could build each call, send it through OkHttp and
        // convert "{}" with Gson. It says nothing about the real endpoints.
        assertTrue(system.getTermDefinition(5).isSuccessful)
        assertTrue(system.submitTranslationHistory(TranslationHistoriesGson()).isSuccessful)
        assertTrue(retrofit.create(UserRetrofitService::class.java).getNewAccessToken(1, "refresh").isSuccessful)
    }
}
