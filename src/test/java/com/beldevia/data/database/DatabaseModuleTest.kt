package com.beldevia.data.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.checklist.db.ChecklistRepository
import app.checklist.db.SentCodeDao
import app.db.migrations.StagedWork
import com.beldevia.data.model.db.ChecklistTypeDb
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.LockDb
import com.beldevia.data.model.db.MetadataDb
import com.beldevia.data.model.db.PeriodDb
import com.beldevia.data.model.db.PremiseChecklistsDb
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.SentCodeDb
import com.beldevia.data.model.db.SettingsDb
import com.beldevia.data.model.db.SignatureKeyDb
import com.beldevia.data.model.db.TransportDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.ChecklistDao

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        startKoin {
            androidContext(context)
            modules(databaseModule)
        }
    }

    @After
    fun tearDown() {
        getKoin().get<AppDatabase>().close()
        stopKoin()
    }

    @Test
    fun insertReplacesRowWithSameKey() = runBlocking {
        val dao = getKoin().get<SentCodeDao>()
        dao.insert(SentCodeDb("+100", 1L))
        dao.insert(SentCodeDb("+100", 2L))
        assertEquals(SentCodeDb("+100", 2L), dao.getByPhone("+100"))
    }

    @Test
    fun updateWritesTheNewSentAt() = runBlocking {
        val dao = getKoin().get<SentCodeDao>()
        dao.insert(SentCodeDb("+100", 1L))
        dao.update(SentCodeDb("+100", 2L))
        assertEquals(SentCodeDb("+100", 2L), dao.getByPhone("+100"))
    }

    @Test
    fun cryptoKeysComeBackWithTheirTransportsAndRestrictions() = runBlocking {
        val dao = getKoin().get<StagedWork>()
        val key = cryptoKey("key-1")
        val transport = TransportDb("key-1", null, null, null, "lock", true, null, null, null, null, null, 5, null, null, null, "BLE", null)
        val orphan = transport.copy(cryptoKeyId = "gone", deviceName = "other")
        val restriction = RestrictionDb(cryptoKeyId = "key-1", key = "k", type = "t", value = "v")
        dao.insertCryptoKeys(listOf(key), listOf(transport, orphan), listOf(restriction))

        val stored = dao.getCryptoKeys().single()

        assertEquals(key, stored.cryptoKey)
        assertEquals(listOf("lock"), stored.transports.map { it.deviceName })
        assertEquals(listOf("v"), stored.restrictions.map { it.value })
        dao.clearCryptoKeys()
        assertEquals(emptyList<Any>(), dao.getCryptoKeys())
    }

    @Test
    fun version27DatabaseMigratesAndKeepsChecklistTypes() = runBlocking {
        val checklists = getKoin().get<ChecklistRepository>()
        checklists.saveInfo(PremiseChecklistsDb("premise", "title", "info", 1L))
        getKoin().get<AppDatabase>().close()
        // Back to schema 27: checklist_types still has the blocked column.
        val file = context.getDatabasePath(DATABASE_NAME)
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("DROP TABLE checklist_types")
            db.execSQL("CREATE TABLE `checklist_types` (`checklist_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `type_name` TEXT NOT NULL, `type_description` TEXT, `image_url` TEXT, `selected` INTEGER NOT NULL, `has_block` INTEGER NOT NULL, `block_title` TEXT, `block_subtitle` TEXT, `available_date` INTEGER, `time_zone` TEXT, `blocked` INTEGER, `user_completed` INTEGER, `idempotency_key` TEXT, PRIMARY KEY(`checklist_id`), FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_checklist_types_premise_id` ON `checklist_types` (`premise_id`)")
            db.execSQL("INSERT INTO checklist_types (checklist_id, premise_id, type_name, selected, has_block, blocked, idempotency_key) VALUES ('c1', 'premise', 'Type', 1, 0, 1, 'key')")
            db.version = 27
        }
        stopKoin()
        startKoin {
            androidContext(context)
            modules(databaseModule)
        }

        val stored = getKoin().get<ChecklistDao>().findInfo("premise")

        assertEquals(
            listOf(ChecklistTypeDb("c1", "premise", "Type", null, null, true, false, null, null, null, null, null, "key")),
            stored?.types?.map { it.type },
        )
    }

    private fun cryptoKey(id: String) = CryptoKeyDb(
        id = id,
        accessToken = "token",
        compositeKeyId = "composite",
        created = "2024-01-01",
        lock = LockDb("lock-1", MetadataDb("ext", "hw", "1", "type", "2"), null),
        modified = "2024-01-02",
        period = PeriodDb("2024-01-01", "2025-01-01"),
        settings = SettingsDb(10, true, false, 3, true, false, true, false, true, 1, true, false),
        signatureKey = SignatureKeyDb("alg", "salt", "sig"),
        title = "Door",
    )
}
