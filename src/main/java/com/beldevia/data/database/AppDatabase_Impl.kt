/*
 * Defines the concrete database behind AppDatabase: it creates an SQLite schema of 18 tables,
 * checks an existing file against that schema, supplies the migrations, and hands out one lazily
 * built DAO object per accessor. Room calls createOpenDelegate and then uses the delegate in a
 * fixed order: createAllTables for a new file, or onPreMigrate, the migrations from
 * createAutoMigrations and onValidateSchema for an older one, followed by onOpen on every open.
 * Every DAO object receives this instance, so they all share its connection and the invalidation
 * tracker that watches the tables named in createInvalidationTracker. The checklist tables form a
 * cascade tree rooted at premise_checklists, so deleting one premise row also removes its types,
 * categories, remarks, drafts, uploads and pending deletions. A table added to the schema must
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, or those lists disagree about what the database holds.
 */
package com.beldevia.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.checklist.db.AcceptanceDao
import app.checklist.db.ChecklistDraftDao
import app.checklist.db.ChecklistRemarkDao
import app.checklist.db.ChecklistRepository
import app.checklist.db.ChecklistTypesMigration27To28
import app.checklist.db.CompletionNpsPollDao
import app.checklist.db.DraftDao
import app.checklist.db.EmptyMarker
import db.EmptyMigration1
import db.EmptyMigration2
import db.EmptyMigration3
import db.EmptyMigration4
import db.EmptyMigration5
import app.checklist.db.EmptyMigration26To27
import app.checklist.db.ImageUploadDao
import app.checklist.db.PendingFileDeletionDao
import app.checklist.db.PremiseChecklistsMigration24To25
import app.checklist.db.PropertyDao
import app.checklist.db.SentCodeDao
import app.checklist.db.UserDao
import app.db.migrations.SentCodeDao2
import kotlin.reflect.KClass

/**
 * The suppressions cover the casts and underscore-prefixed locals used below. Each DAO field is a
 * Kotlin lazy whose default mode is synchronized, so each implementation is built at most once, on
 * first use, even when several threads call an accessor together, and is then reused for the life
 * of this database object.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Backs userDao(). The instance is created with this database, so its queries run on this
   * database's connection and its writes are seen by the shared invalidation tracker.
   */
  private val userDaoImpl: Lazy<ProfileDaoImpl> = lazy { ProfileDaoImpl(this) }

  /**
   * Backs propertyDao(); it reads and writes the PropertyDb table declared in createAllTables.
   */
  private val propertyDaoImpl: Lazy<PropertyDaoImpl> = lazy { PropertyDaoImpl(this) }

  /**
   * Backs sentCodeDao(); its table SentCodeDb is keyed by phone, so there is at most one row per
   * phone number.
   */
  private val sentCodeDaoImpl: Lazy<SentCodeDaoImpl> = lazy { SentCodeDaoImpl(this) }

  /**
   * Backs draftDao(). The same ServiceRequestDaoImpl class is registered under DraftDao in
   * getRequiredTypeConverterClasses, so a change of its converters shows up in both places.
   */
  private val draftDaoImpl: Lazy<ServiceRequestDaoImpl> = lazy { ServiceRequestDaoImpl(this) }

  /**
   * Backs acceptanceDao(); the acceptance table it serves has no foreign keys, so its rows are not
   * removed by the checklist cascades.
   */
  private val acceptanceDaoImpl: Lazy<AcceptanceDaoImpl> = lazy { AcceptanceDaoImpl(this) }

  /**
   * Backs completionNpsPollDao(); the completion_nps_poll_table it serves holds only a premiseId
   * key, so a row there works as a per-premise flag.
   */
  private val completionNpsPollDaoImpl: Lazy<CompletionNpsPollDaoImpl> = lazy {
      CompletionNpsPollDaoImpl(this)
  }

  /**
   * Backs checklistRemarkDao(); remark rows are deleted automatically when their parent
   * checklist_categories row goes.
   */
  private val checklistRemarkDaoImpl: Lazy<ChecklistRemarkDaoImpl> = lazy {
      ChecklistRemarkDaoImpl(this)
  }

  /**
   * Backs imageUploadDao(); image_uploads rows cascade away with either their category or their
   * premise.
   */
  private val imageUploadDaoImpl: Lazy<ImageUploadDaoImpl> = lazy { ImageUploadDaoImpl(this) }

  /**
   * Backs pendingFileDeletionDao() despite the field name; the accessor at the end of the class
   * reads this field.
   */
  private val premiseAddressDaoImpl: Lazy<PendingFileDeletionDaoImpl> = lazy {
      PendingFileDeletionDaoImpl(this)
  }

  /**
   * Backs premiseDao(), which is typed as EmptyMarker; the same class is registered under
   * EmptyMarker for type converters.
   */
  private val premiseDaoImpl: Lazy<PremiseDaoImpl> = lazy { PremiseDaoImpl(this) }

  /**
   * Backs checklistDao(), typed as ChecklistRepository.
   */
  private val checklistDaoImpl: Lazy<ChecklistRepositoryImpl> = lazy {
      ChecklistRepositoryImpl(this)
  }

  /**
   * Backs checklistDraftDao(); its checklist_drafts rows are keyed by category_id, so a category
   * has at most one draft.
   */
  private val checklistDraftDaoImpl: Lazy<ChecklistDraftDaoImpl> = lazy { ChecklistDraftDaoImpl(this)
      }

  /**
   * Returns an empty set, so the builder needs no AutoMigrationSpec instances;
   * createAutoMigrations builds its Migration objects directly without looking them up.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as needed. Room
   * checks this map against the converters given to the builder, so a DAO whose converter is
   * missing fails when the database is built rather than on a later query. Twelve interfaces are
   * registered, one per DAO field above.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    typeConvertersMap.put(UserDao::class, ProfileDaoImpl.getRequiredConverters())
    typeConvertersMap.put(PropertyDao::class, PropertyDaoImpl.getRequiredConverters())
    typeConvertersMap.put(SentCodeDao::class, SentCodeDaoImpl.getRequiredConverters())
    typeConvertersMap.put(DraftDao::class, ServiceRequestDaoImpl.getRequiredConverters())
    typeConvertersMap.put(AcceptanceDao::class, AcceptanceDaoImpl.getRequiredConverters())
    typeConvertersMap.put(CompletionNpsPollDao::class, CompletionNpsPollDaoImpl.getRequiredConverters())
    typeConvertersMap.put(ChecklistRemarkDao::class, ChecklistRemarkDaoImpl.getRequiredConverters())
    // PremiseDaoImpl is registered under EmptyMarker because premiseDao() exposes it with that
    // type.
    typeConvertersMap.put(EmptyMarker::class, PremiseDaoImpl.getRequiredConverters())
    typeConvertersMap.put(ChecklistRepository::class, ChecklistRepositoryImpl.getRequiredConverters())
    typeConvertersMap.put(ChecklistDraftDao::class, ChecklistDraftDaoImpl.getRequiredConverters())
    typeConvertersMap.put(PendingFileDeletionDao::class,
        PendingFileDeletionDaoImpl.getRequiredConverters())
    typeConvertersMap.put(ImageUploadDao::class, ImageUploadDaoImpl.getRequiredConverters())
    return typeConvertersMap
  }

  /**
   * Builds the delegate Room uses to create, validate, migrate and open the database file. A new
   * delegate object is returned on each call; it holds no state of its own beyond the schema it
   * describes.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 28 is the schema version; an existing file with a lower version is brought up to it through
    // the migrations from createAutoMigrations. The first hash must match the one written into
    // room_master_table by createAllTables; Room compares the stored hash on open, so changing the
    // schema without changing both fails the open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(28,
        "3a36c1eac13321d2c1c4f5db0e2ef9b5", "7a9359aaabf973f227c9d5ad5f2bb588") {
      // Runs only for a new database file. Each parent table is created before the tables that
      // reference it, and every index comes right after its table, because CREATE INDEX needs the
      // table to exist. IF NOT EXISTS lets the method run again after dropAllTables without
      // failing on leftovers.
      public override fun createAllTables(connection: SQLiteConnection) {
        // profile_table has a single text primary key id; isSolmeTia is a NOT NULL integer, so a
        // Kotlin Boolean must be written as 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT, `email` TEXT, `phone` TEXT, `createdDate` INTEGER, `avatarUrl` TEXT, `isSolmeTia` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // companyType has a DEFAULT of 'BUILDER', so inserts that omit it still satisfy NOT NULL;
        // the type_* columns are stored flat in this table, not in a separate table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PropertyDb` (`id` TEXT NOT NULL, `address` TEXT NOT NULL, `customName` TEXT, `floor` INTEGER NOT NULL, `area` REAL NOT NULL, `residentialComplex` TEXT NOT NULL, `company` TEXT NOT NULL, `companyType` TEXT NOT NULL DEFAULT 'BUILDER', `companyId` TEXT NOT NULL, `buildingId` TEXT NOT NULL, `buildingName` TEXT NOT NULL, `buildingShortName` TEXT NOT NULL, `buildingStreet` TEXT, `buildingHouseNumber` TEXT, `projectName` TEXT NOT NULL, `serviceForMessages` TEXT, `image` TEXT, `balance` REAL NOT NULL, `number` INTEGER NOT NULL, `isDone` INTEGER NOT NULL, `isPayment` INTEGER NOT NULL, `progressPercent` INTEGER NOT NULL, `competeDate` INTEGER, `accountId` TEXT, `accountNumber` TEXT, `hasCounters` INTEGER NOT NULL, `hasCameras` INTEGER NOT NULL, `hasSmart` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `accountState` TEXT, `getKeyServiceId` TEXT, `chatBotAvailable` INTEGER NOT NULL, `apartment` TEXT, `type_id` TEXT NOT NULL, `type_name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `type_image` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // phone is the primary key, so inserting a second code for the same phone hits the key
        // constraint unless the DAO replaces the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SentCodeDb` (`phone` TEXT NOT NULL, `sentAt` INTEGER NOT NULL, PRIMARY KEY(`phone`))")
        // isExpired defaults to 0, which lets rows inserted without it satisfy NOT NULL; the
        // validation below expects exactly this default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceRequestDb` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `state` TEXT NOT NULL, `stateLabel` TEXT NOT NULL, `date` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `feedbackStatus` TEXT, `premiseId` TEXT NOT NULL, `chatId` TEXT, `datePlannedCompletion` INTEGER, `dateCompletion` INTEGER, `overdueDays` INTEGER, `dateSpecialistArrival` INTEGER, `isRateAwaiting` INTEGER, `seen` INTEGER, `requestType` TEXT, `provider` TEXT, `isExpired` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `acceptance` (`id` TEXT NOT NULL, `checklistId` TEXT NOT NULL, `elements` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `completion_nps_poll_table` (`premiseId` TEXT NOT NULL, PRIMARY KEY(`premiseId`))")
        // All columns but serialNumber are NOT NULL, so a key record missing any other field
        // cannot be stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `keyless_access_crypto_keys` (`id` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `compositeKeyId` TEXT NOT NULL, `created` TEXT NOT NULL, `modified` TEXT NOT NULL, `title` TEXT NOT NULL, `lockId` TEXT NOT NULL, `serialNumber` TEXT, `hwExtension` TEXT NOT NULL, `hwType` TEXT NOT NULL, `hwVersion` TEXT NOT NULL, `type` TEXT NOT NULL, `version` TEXT NOT NULL, `from` TEXT NOT NULL, `till` TEXT NOT NULL, `activeDistance` INTEGER NOT NULL, `autoClose` INTEGER NOT NULL, `autoOpen` INTEGER NOT NULL, `keepDoorOpened` INTEGER NOT NULL, `keepOpenedWhileStayingNear` INTEGER NOT NULL, `notifyWhenClosed` INTEGER NOT NULL, `notifyWhenOpened` INTEGER NOT NULL, `openWhileTooCloseToLock` INTEGER NOT NULL, `requirePincode` INTEGER NOT NULL, `tooCloseToLockDistance` INTEGER NOT NULL, `useMethod1` INTEGER NOT NULL, `useMethod2` INTEGER NOT NULL, `algorithm` TEXT NOT NULL, `salt` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // id is an AUTOINCREMENT integer key placed after the other columns; cryptoKeyId links a
        // transport to a key only by value, as no foreign key is declared.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `keyless_access_transports` (`cryptoKeyId` TEXT NOT NULL, `charDataUuid` TEXT, `charRssiUuid` TEXT, `deviceName` TEXT, `geoRestriction` INTEGER, `host` TEXT, `insecureUuid` TEXT, `macAddress` TEXT, `password` TEXT, `phoneNumber` TEXT, `radius` INTEGER, `secureUuid` TEXT, `serviceUuid` TEXT, `ssid` TEXT, `type` TEXT, `url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `x` REAL, `y` REAL)")
        // Like transports, restrictions carry cryptoKeyId without a foreign key, so deleting a
        // crypto key leaves its restrictions and transports in place unless a DAO removes them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `keyless_access_restrictions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cryptoKeyId` TEXT NOT NULL, `key` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL)")
        // balance_notification holds only a phone key, so each phone appears at most once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `balance_notification` (`phone` TEXT NOT NULL, PRIMARY KEY(`phone`))")
        // premise_checklists is the root of the checklist tree: checklist_types, checklist_drafts,
        // checklist_draft_remarks, pending_file_deletions and image_uploads all reference
        // premise_id here with ON DELETE CASCADE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `premise_checklists` (`premise_id` TEXT NOT NULL, `title` TEXT NOT NULL, `info_message` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, PRIMARY KEY(`premise_id`))")
        // Each checklist type belongs to one premise; deleting premise P deletes every type row
        // with premise_id P and, through the next cascade, all their categories.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_types` (`checklist_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `type_name` TEXT NOT NULL, `type_description` TEXT, `image_url` TEXT, `selected` INTEGER NOT NULL, `has_block` INTEGER NOT NULL, `block_title` TEXT, `block_subtitle` TEXT, `available_date` INTEGER, `time_zone` TEXT, `user_completed` INTEGER, `idempotency_key` TEXT, PRIMARY KEY(`checklist_id`), FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index on premise_id lets lookups by premise and the cascade from premise_checklists
        // avoid scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_types_premise_id` ON `checklist_types` (`premise_id`)")
        // Categories hang off checklist_types by checklist_id. Example: deleting type T removes
        // its categories, which in turn removes their remarks, drafts, draft remarks, pending
        // deletions and uploads.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_categories` (`category_id` TEXT NOT NULL, `checklist_id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `fill_state` TEXT NOT NULL, `additional_info` TEXT, `comment` TEXT, `file_paths` TEXT, PRIMARY KEY(`category_id`), FOREIGN KEY(`checklist_id`) REFERENCES `checklist_types`(`checklist_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_categories_checklist_id` ON `checklist_categories` (`checklist_id`)")
        // Remarks are the third level of the tree, removed when their category is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_remarks` (`remark_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`remark_id`), FOREIGN KEY(`category_id`) REFERENCES `checklist_categories`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_remarks_category_id` ON `checklist_remarks` (`category_id`)")
        // A draft shares its category's key and also references the premise directly, so it is
        // deleted when either the category or the premise row goes, whichever comes first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_drafts` (`category_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `additional_info` TEXT, `comment` TEXT, `file_paths` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`category_id`), FOREIGN KEY(`category_id`) REFERENCES `checklist_categories`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_drafts_category_id` ON `checklist_drafts` (`category_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_drafts_premise_id` ON `checklist_drafts` (`premise_id`)")
        // draft_id points at checklist_drafts.category_id, and remark_id is both this table's key
        // and a reference to checklist_remarks. A draft remark row therefore disappears when its
        // draft, its remark or its premise is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checklist_draft_remarks` (`remark_id` TEXT NOT NULL, `draft_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`remark_id`), FOREIGN KEY(`draft_id`) REFERENCES `checklist_drafts`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`remark_id`) REFERENCES `checklist_remarks`(`remark_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_draft_remarks_draft_id` ON `checklist_draft_remarks` (`draft_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_draft_remarks_remark_id` ON `checklist_draft_remarks` (`remark_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checklist_draft_remarks_premise_id` ON `checklist_draft_remarks` (`premise_id`)")
        // file_uri is the key, so one file can be queued for deletion once; the row cascades away
        // with its category or premise.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_file_deletions` (`file_uri` TEXT NOT NULL, `category_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`file_uri`), FOREIGN KEY(`category_id`) REFERENCES `checklist_categories`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_file_deletions_category_id` ON `pending_file_deletions` (`category_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_file_deletions_premise_id` ON `pending_file_deletions` (`premise_id`)")
        // local_uri is the key; file_number and uploaded_at are required, so every upload row
        // records both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `image_uploads` (`local_uri` TEXT NOT NULL, `category_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `file_number` INTEGER NOT NULL, `uploaded_at` INTEGER NOT NULL, PRIMARY KEY(`local_uri`), FOREIGN KEY(`category_id`) REFERENCES `checklist_categories`(`category_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_image_uploads_category_id` ON `image_uploads` (`category_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_image_uploads_premise_id` ON `image_uploads` (`premise_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_image_uploads_local_uri` ON `image_uploads` (`local_uri`)")
        // room_master_table is created here but left out of dropAllTables, the invalidation
        // tracker and clearAllTables, so the stored hash survives those calls.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The constant id means INSERT OR REPLACE overwrites one row instead of adding another;
        // the hash stored here must be the same string passed to the delegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a36c1eac13321d2c1c4f5db0e2ef9b5')")
      }

      // Drops the 18 entity tables, used when the database is rebuilt instead of migrated. IF
      // EXISTS keeps it from failing on a partly built file; with foreign keys on, dropping a
      // parent first can still delete child rows through cascades before those tables are dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `profile_table`")
        connection.execSQL("DROP TABLE IF EXISTS `PropertyDb`")
        connection.execSQL("DROP TABLE IF EXISTS `SentCodeDb`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceRequestDb`")
        connection.execSQL("DROP TABLE IF EXISTS `acceptance`")
        connection.execSQL("DROP TABLE IF EXISTS `completion_nps_poll_table`")
        connection.execSQL("DROP TABLE IF EXISTS `keyless_access_crypto_keys`")
        connection.execSQL("DROP TABLE IF EXISTS `keyless_access_transports`")
        connection.execSQL("DROP TABLE IF EXISTS `keyless_access_restrictions`")
        connection.execSQL("DROP TABLE IF EXISTS `balance_notification`")
        connection.execSQL("DROP TABLE IF EXISTS `premise_checklists`")
        connection.execSQL("DROP TABLE IF EXISTS `checklist_types`")
        connection.execSQL("DROP TABLE IF EXISTS `checklist_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `checklist_remarks`")
        connection.execSQL("DROP TABLE IF EXISTS `checklist_drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `checklist_draft_remarks`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_file_deletions`")
        connection.execSQL("DROP TABLE IF EXISTS `image_uploads`")
      }

      // Does nothing after createAllTables; there is no seed data to insert.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after creation or migration and validation.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection so that writes to the watched tables
        // can notify observers of DAO queries.
        internalInitInvalidationTracker(connection)
      }

      // Nothing to do after migrations complete.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes FTS sync triggers before migrations run so that table changes made by a migration
      // do not meet stale triggers.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Compares, table by table, the schema this code expects with what the file holds, and
      // returns at the first difference with a message naming that table and showing both sides.
      // Only when all 18 tables match does it return success. It runs after migrations, so a
      // migration that leaves a column, default, key or index different from the expected values
      // is caught here.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column takes name, SQL type, NOT NULL flag, position in the primary key (0 means
        // not part of it, 1 the first key column) and default value. The map is keyed by column
        // name, so the order of these put calls does not affect the comparison.
        val _columnsProfileTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is NOT NULL with primary key position 1, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsProfileTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsProfileTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProfileTable.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null, 1))
        _columnsProfileTable.put("patronymic", TableInfo.Column("patronymic", "TEXT", false, 0,
            null, 1))
        _columnsProfileTable.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsProfileTable.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
        _columnsProfileTable.put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0,
            null, 1))
        _columnsProfileTable.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null,
            1))
        _columnsProfileTable.put("isSolmeTia", TableInfo.Column("isSolmeTia", "INTEGER",
            true, 0, null, 1))
        // profile_table has no foreign keys or indices, so both sets stay empty; a non-empty set
        // in the file would make the comparison fail.
        val _foreignKeysProfileTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfileTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfileTable: TableInfo = TableInfo("profile_table", _columnsProfileTable,
            _foreignKeysProfileTable, _indicesProfileTable)
        // read builds a TableInfo from the file's own metadata for the named table, which is what
        // the expected value is compared against.
        val _existingProfileTable: TableInfo = read(connection, "profile_table")
        // equals compares name, columns, foreign keys and indices; one mismatched flag, type or
        // default is enough to fail validation.
        if (!_infoProfileTable.equals(_existingProfileTable)) {
          // The message names the table and its entity class and then prints the expected and
          // found schemas, which is the main clue when a migration is incomplete.
          return ValidationResult(false, """
              |profile_table(com.beldevia.data.model.db.UserDb).
              | Expected:
              |""".trimMargin() + _infoProfileTable + """
              |
              | Found:
              |""".trimMargin() + _existingProfileTable)
        }
        // PropertyDb is checked next; its expected columns follow the CREATE statement column by
        // column.
        val _columnsPropertyDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPropertyDb.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPropertyDb.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsPropertyDb.put("customName", TableInfo.Column("customName", "TEXT", false, 0, null,
            1))
        _columnsPropertyDb.put("floor", TableInfo.Column("floor", "INTEGER", true, 0, null, 1))
        _columnsPropertyDb.put("area", TableInfo.Column("area", "REAL", true, 0, null, 1))
        _columnsPropertyDb.put("residentialComplex", TableInfo.Column("residentialComplex", "TEXT",
            true, 0, null, 1))
        _columnsPropertyDb.put("company", TableInfo.Column("company", "TEXT", true, 0, null, 1))
        // The default is compared as the text SQLite reports, quotes included, so the expected
        // value is 'BUILDER' with its single quotes; dropping them would make an otherwise
        // matching table fail.
        _columnsPropertyDb.put("companyType", TableInfo.Column("companyType", "TEXT", true, 0,
            "'BUILDER'", 1))
        _columnsPropertyDb.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, 1))
        _columnsPropertyDb.put("buildingId", TableInfo.Column("buildingId", "TEXT", true, 0, null,
            1))
        _columnsPropertyDb.put("buildingName", TableInfo.Column("buildingName", "TEXT", true, 0,
            null, 1))
        _columnsPropertyDb.put("buildingShortName", TableInfo.Column("buildingShortName", "TEXT",
            true, 0, null, 1))
        _columnsPropertyDb.put("buildingStreet", TableInfo.Column("buildingStreet", "TEXT", false,
            0, null, 1))
        _columnsPropertyDb.put("buildingHouseNumber", TableInfo.Column("buildingHouseNumber",
            "TEXT", false, 0, null, 1))
        _columnsPropertyDb.put("projectName", TableInfo.Column("projectName", "TEXT", true, 0,
            null, 1))
        _columnsPropertyDb.put("serviceForMessages", TableInfo.Column("serviceForMessages", "TEXT",
            false, 0, null, 1))
        _columnsPropertyDb.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsPropertyDb.put("balance", TableInfo.Column("balance", "REAL", true, 0, null, 1))
        _columnsPropertyDb.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, 1))
        _columnsPropertyDb.put("isDone", TableInfo.Column("isDone", "INTEGER", true, 0, null, 1))
        _columnsPropertyDb.put("isPayment", TableInfo.Column("isPayment", "INTEGER", true, 0, null,
            1))
        _columnsPropertyDb.put("progressPercent", TableInfo.Column("progressPercent", "INTEGER",
            true, 0, null, 1))
        _columnsPropertyDb.put("competeDate", TableInfo.Column("competeDate", "INTEGER", false, 0,
            null, 1))
        _columnsPropertyDb.put("accountId", TableInfo.Column("accountId", "TEXT", false, 0, null,
            1))
        _columnsPropertyDb.put("accountNumber", TableInfo.Column("accountNumber", "TEXT", false, 0,
            null, 1))
        _columnsPropertyDb.put("hasCounters", TableInfo.Column("hasCounters", "INTEGER", true, 0,
            null, 1))
        _columnsPropertyDb.put("hasCameras", TableInfo.Column("hasCameras", "INTEGER", true, 0,
            null, 1))
        _columnsPropertyDb.put("hasSmart", TableInfo.Column("hasSmart", "INTEGER", true, 0, null, 1))
        _columnsPropertyDb.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
            1))
        _columnsPropertyDb.put("accountState", TableInfo.Column("accountState", "TEXT", false, 0,
            null, 1))
        _columnsPropertyDb.put("getKeyServiceId", TableInfo.Column("getKeyServiceId", "TEXT", false,
            0, null, 1))
        _columnsPropertyDb.put("chatBotAvailable", TableInfo.Column("chatBotAvailable", "INTEGER",
            true, 0, null, 1))
        _columnsPropertyDb.put("apartment", TableInfo.Column("apartment", "TEXT", false, 0, null, 1))
        _columnsPropertyDb.put("type_id", TableInfo.Column("type_id", "TEXT", true, 0, null, 1))
        _columnsPropertyDb.put("type_name", TableInfo.Column("type_name", "TEXT", true, 0, null, 1))
        _columnsPropertyDb.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, 1))
        _columnsPropertyDb.put("type_image", TableInfo.Column("type_image", "TEXT", true, 0, null,
            1))
        val _foreignKeysPropertyDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropertyDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPropertyDb: TableInfo = TableInfo("PropertyDb", _columnsPropertyDb,
            _foreignKeysPropertyDb, _indicesPropertyDb)
        val _existingPropertyDb: TableInfo = read(connection, "PropertyDb")
        if (!_infoPropertyDb.equals(_existingPropertyDb)) {
          return ValidationResult(false, """
              |PropertyDb(com.beldevia.data.model.db.PropertyDb).
              | Expected:
              |""".trimMargin() + _infoPropertyDb + """
              |
              | Found:
              |""".trimMargin() + _existingPropertyDb)
        }
        // SentCodeDb has two columns, with phone as the only primary key column.
        val _columnsSentCodeDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSentCodeDb.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null, 1))
        _columnsSentCodeDb.put("sentAt", TableInfo.Column("sentAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysSentCodeDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSentCodeDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSentCodeDb: TableInfo = TableInfo("SentCodeDb", _columnsSentCodeDb,
            _foreignKeysSentCodeDb, _indicesSentCodeDb)
        val _existingSentCodeDb: TableInfo = read(connection, "SentCodeDb")
        if (!_infoSentCodeDb.equals(_existingSentCodeDb)) {
          return ValidationResult(false, """
              |SentCodeDb(com.beldevia.data.model.db.SentCodeDb).
              | Expected:
              |""".trimMargin() + _infoSentCodeDb + """
              |
              | Found:
              |""".trimMargin() + _existingSentCodeDb)
        }
        // ServiceRequestDb has nullable completion, arrival and flag columns; only those marked
        // NOT NULL in createAllTables carry true here.
        val _columnsServiceRequestDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceRequestDb.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsServiceRequestDb.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
        _columnsServiceRequestDb.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsServiceRequestDb.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, 1))
        _columnsServiceRequestDb.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
        _columnsServiceRequestDb.put("stateLabel", TableInfo.Column("stateLabel", "TEXT", true, 0,
            null, 1))
        _columnsServiceRequestDb.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsServiceRequestDb.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null,
            1))
        _columnsServiceRequestDb.put("feedbackStatus", TableInfo.Column("feedbackStatus", "TEXT",
            false, 0, null, 1))
        _columnsServiceRequestDb.put("premiseId", TableInfo.Column("premiseId", "TEXT", true, 0,
            null, 1))
        _columnsServiceRequestDb.put("chatId", TableInfo.Column("chatId", "TEXT", false, 0, null, 1))
        _columnsServiceRequestDb.put("datePlannedCompletion", TableInfo.Column(
            "datePlannedCompletion", "INTEGER", false, 0, null, 1))
        _columnsServiceRequestDb.put("dateCompletion", TableInfo.Column("dateCompletion", "INTEGER",
            false, 0, null, 1))
        _columnsServiceRequestDb.put("overdueDays", TableInfo.Column("overdueDays", "INTEGER",
            false, 0, null, 1))
        _columnsServiceRequestDb.put("dateSpecialistArrival", TableInfo.Column(
            "dateSpecialistArrival", "INTEGER", false, 0, null, 1))
        _columnsServiceRequestDb.put("isRateAwaiting", TableInfo.Column("isRateAwaiting", "INTEGER",
            false, 0, null, 1))
        _columnsServiceRequestDb.put("seen", TableInfo.Column("seen", "INTEGER", false, 0, null, 1))
        _columnsServiceRequestDb.put("requestType", TableInfo.Column("requestType", "TEXT", false,
            0, null, 1))
        _columnsServiceRequestDb.put("provider", TableInfo.Column("provider", "TEXT", false, 0, null,
            1))
        // The default here is the text 0, matching DEFAULT 0; a file whose column was added
        // without that default fails this check.
        _columnsServiceRequestDb.put("isExpired", TableInfo.Column("isExpired", "INTEGER", true, 0,
            "0", 1))
        val _foreignKeysServiceRequestDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceRequestDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceRequestDb: TableInfo = TableInfo("ServiceRequestDb",
            _columnsServiceRequestDb, _foreignKeysServiceRequestDb, _indicesServiceRequestDb)
        val _existingServiceRequestDb: TableInfo = read(connection, "ServiceRequestDb")
        if (!_infoServiceRequestDb.equals(_existingServiceRequestDb)) {
          return ValidationResult(false, """
              |ServiceRequestDb(com.beldevia.data.model.db.ServiceRequestDb).
              | Expected:
              |""".trimMargin() + _infoServiceRequestDb + """
              |
              | Found:
              |""".trimMargin() + _existingServiceRequestDb)
        }
        // acceptance stores elements as nullable text; checklistId is required but is not a
        // foreign key.
        val _columnsAcceptanceDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAcceptanceDb.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAcceptanceDb.put("checklistId", TableInfo.Column("checklistId", "TEXT", true, 0,
            null, 1))
        _columnsAcceptanceDb.put("elements", TableInfo.Column("elements", "TEXT", false, 0, null, 1))
        val _foreignKeysAcceptanceDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAcceptanceDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAcceptanceDb: TableInfo = TableInfo("acceptance", _columnsAcceptanceDb,
            _foreignKeysAcceptanceDb, _indicesAcceptanceDb)
        val _existingAcceptanceDb: TableInfo = read(connection, "acceptance")
        if (!_infoAcceptanceDb.equals(_existingAcceptanceDb)) {
          return ValidationResult(false, """
              |acceptance(com.beldevia.data.model.db.AcceptanceDb).
              | Expected:
              |""".trimMargin() + _infoAcceptanceDb + """
              |
              | Found:
              |""".trimMargin() + _existingAcceptanceDb)
        }
        // completion_nps_poll_table has just its premiseId key column.
        val _columnsCompletionNpsPollDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCompletionNpsPollDb.put("premiseId", TableInfo.Column("premiseId", "TEXT", true, 1,
            null, 1))
        val _foreignKeysCompletionNpsPollDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCompletionNpsPollDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompletionNpsPollDb: TableInfo = TableInfo("completion_nps_poll_table",
            _columnsCompletionNpsPollDb, _foreignKeysCompletionNpsPollDb,
            _indicesCompletionNpsPollDb)
        val _existingCompletionNpsPollDb: TableInfo = read(connection,
            "completion_nps_poll_table")
        if (!_infoCompletionNpsPollDb.equals(_existingCompletionNpsPollDb)) {
          return ValidationResult(false, """
              |completion_nps_poll_table(com.beldevia.data.model.db.CompletionNpsPollDb).
              | Expected:
              |""".trimMargin() + _infoCompletionNpsPollDb + """
              |
              | Found:
              |""".trimMargin() + _existingCompletionNpsPollDb)
        }
        // The crypto key table is checked column by column; every column except serialNumber must
        // be NOT NULL in the file as well.
        val _columnsCryptoKeyDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCryptoKeyDb.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCryptoKeyDb.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0,
            null, 1))
        _columnsCryptoKeyDb.put("compositeKeyId", TableInfo.Column("compositeKeyId", "TEXT", true,
            0, null, 1))
        _columnsCryptoKeyDb.put("created", TableInfo.Column("created", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("modified", TableInfo.Column("modified", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("lockId", TableInfo.Column("lockId", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", false, 0,
            null, 1))
        _columnsCryptoKeyDb.put("hwExtension", TableInfo.Column("hwExtension", "TEXT", true, 0,
            null, 1))
        _columnsCryptoKeyDb.put("hwType", TableInfo.Column("hwType", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("hwVersion", TableInfo.Column("hwVersion", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("version", TableInfo.Column("version", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("from", TableInfo.Column("from", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("till", TableInfo.Column("till", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("activeDistance", TableInfo.Column("activeDistance", "INTEGER",
            true, 0, null, 1))
        _columnsCryptoKeyDb.put("autoClose", TableInfo.Column("autoClose", "INTEGER", true, 0,
            null, 1))
        _columnsCryptoKeyDb.put("autoOpen", TableInfo.Column("autoOpen", "INTEGER", true, 0, null,
            1))
        _columnsCryptoKeyDb.put("keepDoorOpened", TableInfo.Column("keepDoorOpened", "INTEGER",
            true, 0, null, 1))
        _columnsCryptoKeyDb.put("keepOpenedWhileStayingNear", TableInfo.Column(
            "keepOpenedWhileStayingNear", "INTEGER", true, 0, null, 1))
        _columnsCryptoKeyDb.put("notifyWhenClosed", TableInfo.Column("notifyWhenClosed", "INTEGER",
            true, 0, null, 1))
        _columnsCryptoKeyDb.put("notifyWhenOpened", TableInfo.Column("notifyWhenOpened", "INTEGER",
            true, 0, null, 1))
        _columnsCryptoKeyDb.put("openWhileTooCloseToLock", TableInfo.Column(
            "openWhileTooCloseToLock", "INTEGER", true, 0, null, 1))
        _columnsCryptoKeyDb.put("requirePincode", TableInfo.Column("requirePincode", "INTEGER",
            true, 0, null, 1))
        _columnsCryptoKeyDb.put("tooCloseToLockDistance", TableInfo.Column(
            "tooCloseToLockDistance", "INTEGER", true, 0, null, 1))
        _columnsCryptoKeyDb.put("useMethod1", TableInfo.Column("useMethod1", "INTEGER", true, 0,
            null, 1))
        _columnsCryptoKeyDb.put("useMethod2", TableInfo.Column("useMethod2", "INTEGER", true, 0,
            null, 1))
        _columnsCryptoKeyDb.put("algorithm", TableInfo.Column("algorithm", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("salt", TableInfo.Column("salt", "TEXT", true, 0, null, 1))
        _columnsCryptoKeyDb.put("token", TableInfo.Column("token", "TEXT", true, 0, null, 1))
        val _foreignKeysCryptoKeyDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCryptoKeyDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCryptoKeyDb: TableInfo = TableInfo("keyless_access_crypto_keys",
            _columnsCryptoKeyDb, _foreignKeysCryptoKeyDb, _indicesCryptoKeyDb)
        val _existingCryptoKeyDb: TableInfo = read(connection, "keyless_access_crypto_keys")
        if (!_infoCryptoKeyDb.equals(_existingCryptoKeyDb)) {
          return ValidationResult(false, """
              |keyless_access_crypto_keys(com.beldevia.data.model.db.CryptoKeyDb).
              | Expected:
              |""".trimMargin() + _infoCryptoKeyDb + """
              |
              | Found:
              |""".trimMargin() + _existingCryptoKeyDb)
        }
        // Transport columns are all nullable except cryptoKeyId and the id key, mirroring the
        // CREATE statement.
        val _columnsTransportDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransportDb.put("cryptoKeyId", TableInfo.Column("cryptoKeyId", "TEXT", true, 0,
            null, 1))
        _columnsTransportDb.put("charDataUuid", TableInfo.Column("charDataUuid", "TEXT", false, 0,
            null, 1))
        _columnsTransportDb.put("charRssiUuid", TableInfo.Column("charRssiUuid", "TEXT", false, 0,
            null, 1))
        _columnsTransportDb.put("deviceName", TableInfo.Column("deviceName", "TEXT", false, 0, null,
            1))
        _columnsTransportDb.put("geoRestriction", TableInfo.Column("geoRestriction", "INTEGER",
            false, 0, null, 1))
        _columnsTransportDb.put("host", TableInfo.Column("host", "TEXT", false, 0, null, 1))
        _columnsTransportDb.put("insecureUuid", TableInfo.Column("insecureUuid", "TEXT", false, 0,
            null, 1))
        _columnsTransportDb.put("macAddress", TableInfo.Column("macAddress", "TEXT", false, 0, null,
            1))
        _columnsTransportDb.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
        _columnsTransportDb.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0,
            null, 1))
        _columnsTransportDb.put("radius", TableInfo.Column("radius", "INTEGER", false, 0, null, 1))
        _columnsTransportDb.put("secureUuid", TableInfo.Column("secureUuid", "TEXT", false, 0, null,
            1))
        _columnsTransportDb.put("serviceUuid", TableInfo.Column("serviceUuid", "TEXT", false, 0,
            null, 1))
        _columnsTransportDb.put("ssid", TableInfo.Column("ssid", "TEXT", false, 0, null, 1))
        _columnsTransportDb.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsTransportDb.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        // id is listed late, matching its place in the CREATE statement; the map ignores order, so
        // only its type, NOT NULL flag and key position matter.
        _columnsTransportDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTransportDb.put("x", TableInfo.Column("x", "REAL", false, 0, null, 1))
        _columnsTransportDb.put("y", TableInfo.Column("y", "REAL", false, 0, null, 1))
        val _foreignKeysTransportDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransportDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTransportDb: TableInfo = TableInfo("keyless_access_transports", _columnsTransportDb,
            _foreignKeysTransportDb, _indicesTransportDb)
        val _existingTransportDb: TableInfo = read(connection, "keyless_access_transports")
        if (!_infoTransportDb.equals(_existingTransportDb)) {
          return ValidationResult(false, """
              |keyless_access_transports(com.beldevia.data.model.db.TransportDb).
              | Expected:
              |""".trimMargin() + _infoTransportDb + """
              |
              | Found:
              |""".trimMargin() + _existingTransportDb)
        }
        // Restrictions use an integer id as primary key with required cryptoKeyId, key, type and
        // value.
        val _columnsRestrictionDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRestrictionDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRestrictionDb.put("cryptoKeyId", TableInfo.Column("cryptoKeyId", "TEXT", true, 0,
            null, 1))
        _columnsRestrictionDb.put("key", TableInfo.Column("key", "TEXT", true, 0, null, 1))
        _columnsRestrictionDb.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsRestrictionDb.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRestrictionDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRestrictionDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRestrictionDb: TableInfo = TableInfo("keyless_access_restrictions",
            _columnsRestrictionDb, _foreignKeysRestrictionDb, _indicesRestrictionDb)
        val _existingRestrictionDb: TableInfo = read(connection, "keyless_access_restrictions")
        if (!_infoRestrictionDb.equals(_existingRestrictionDb)) {
          return ValidationResult(false, """
              |keyless_access_restrictions(com.beldevia.data.model.db.RestrictionDb).
              | Expected:
              |""".trimMargin() + _infoRestrictionDb + """
              |
              | Found:
              |""".trimMargin() + _existingRestrictionDb)
        }
        // balance_notification has one phone key column.
        val _columnsBalanceNotificationDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBalanceNotificationDb.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null,
            1))
        val _foreignKeysBalanceNotificationDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBalanceNotificationDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBalanceNotificationDb: TableInfo = TableInfo("balance_notification",
            _columnsBalanceNotificationDb, _foreignKeysBalanceNotificationDb,
            _indicesBalanceNotificationDb)
        val _existingBalanceNotificationDb: TableInfo = read(connection, "balance_notification")
        if (!_infoBalanceNotificationDb.equals(_existingBalanceNotificationDb)) {
          return ValidationResult(false, """
              |balance_notification(com.beldevia.data.model.db.BalanceNotificationDb).
              | Expected:
              |""".trimMargin() + _infoBalanceNotificationDb + """
              |
              | Found:
              |""".trimMargin() + _existingBalanceNotificationDb)
        }
        // premise_checklists is the root table of the checklist tree and has no foreign keys of
        // its own.
        val _columnsPremiseChecklistsDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPremiseChecklistsDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true, 1,
            null, 1))
        _columnsPremiseChecklistsDb.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsPremiseChecklistsDb.put("info_message", TableInfo.Column("info_message", "TEXT", true,
            0, null, 1))
        _columnsPremiseChecklistsDb.put("cached_at", TableInfo.Column("cached_at", "INTEGER", true,
            0, null, 1))
        val _foreignKeysPremiseChecklistsDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPremiseChecklistsDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPremiseChecklistsDb: TableInfo = TableInfo("premise_checklists",
            _columnsPremiseChecklistsDb, _foreignKeysPremiseChecklistsDb,
            _indicesPremiseChecklistsDb)
        val _existingPremiseChecklistsDb: TableInfo = read(connection, "premise_checklists")
        if (!_infoPremiseChecklistsDb.equals(_existingPremiseChecklistsDb)) {
          return ValidationResult(false, """
              |premise_checklists(com.beldevia.data.model.db.PremiseChecklistsDb).
              | Expected:
              |""".trimMargin() + _infoPremiseChecklistsDb + """
              |
              | Found:
              |""".trimMargin() + _existingPremiseChecklistsDb)
        }
        // checklist_types is the first table whose expected schema includes a foreign key and an
        // index.
        val _columnsChecklistTypeDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChecklistTypeDb.put("checklist_id", TableInfo.Column("checklist_id", "TEXT", true,
            1, null, 1))
        _columnsChecklistTypeDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true, 0,
            null, 1))
        _columnsChecklistTypeDb.put("type_name", TableInfo.Column("type_name", "TEXT", true, 0, null,
            1))
        _columnsChecklistTypeDb.put("type_description", TableInfo.Column("type_description", "TEXT",
            false, 0, null, 1))
        _columnsChecklistTypeDb.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0,
            null, 1))
        _columnsChecklistTypeDb.put("selected", TableInfo.Column("selected", "INTEGER", true, 0,
            null, 1))
        _columnsChecklistTypeDb.put("has_block", TableInfo.Column("has_block", "INTEGER", true, 0,
            null, 1))
        _columnsChecklistTypeDb.put("block_title", TableInfo.Column("block_title", "TEXT", false, 0,
            null, 1))
        _columnsChecklistTypeDb.put("block_subtitle", TableInfo.Column("block_subtitle", "TEXT",
            false, 0, null, 1))
        _columnsChecklistTypeDb.put("available_date", TableInfo.Column("available_date", "INTEGER",
            false, 0, null, 1))
        _columnsChecklistTypeDb.put("time_zone", TableInfo.Column("time_zone", "TEXT", false, 0,
            null, 1))
        _columnsChecklistTypeDb.put("user_completed", TableInfo.Column("user_completed", "INTEGER",
            false, 0, null, 1))
        _columnsChecklistTypeDb.put("idempotency_key", TableInfo.Column("idempotency_key", "TEXT",
            false, 0, null, 1))
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, in that order.
        val _foreignKeysChecklistTypeDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // CASCADE on delete and NO ACTION on update must match the clause in createAllTables; a
        // file without the cascade fails here even though its columns match.
        _foreignKeysChecklistTypeDb.add(TableInfo.ForeignKey("premise_checklists", "CASCADE",
            "NO ACTION", listOf("premise_id"), listOf("premise_id")))
        // The index set must list every index the file has on this table, by name, uniqueness,
        // columns and order.
        val _indicesChecklistTypeDb: MutableSet<TableInfo.Index> = mutableSetOf()
        // false marks the index as non-unique, so many types may share one premise_id.
        _indicesChecklistTypeDb.add(TableInfo.Index("index_checklist_types_premise_id", false,
            listOf("premise_id"), listOf("ASC")))
        val _infoChecklistTypeDb: TableInfo = TableInfo("checklist_types", _columnsChecklistTypeDb,
            _foreignKeysChecklistTypeDb, _indicesChecklistTypeDb)
        val _existingChecklistTypeDb: TableInfo = read(connection, "checklist_types")
        if (!_infoChecklistTypeDb.equals(_existingChecklistTypeDb)) {
          return ValidationResult(false, """
              |checklist_types(com.beldevia.data.model.db.ChecklistTypeDb).
              | Expected:
              |""".trimMargin() + _infoChecklistTypeDb + """
              |
              | Found:
              |""".trimMargin() + _existingChecklistTypeDb)
        }
        // checklist_categories expects one foreign key to checklist_types and one index on
        // checklist_id.
        val _columnsChecklistCategoryDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChecklistCategoryDb.put("category_id", TableInfo.Column("category_id", "TEXT", true,
            1, null, 1))
        _columnsChecklistCategoryDb.put("checklist_id", TableInfo.Column("checklist_id", "TEXT",
            true, 0, null, 1))
        _columnsChecklistCategoryDb.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsChecklistCategoryDb.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            1))
        _columnsChecklistCategoryDb.put("fill_state", TableInfo.Column("fill_state", "TEXT", true, 0,
            null, 1))
        _columnsChecklistCategoryDb.put("additional_info", TableInfo.Column("additional_info",
            "TEXT", false, 0, null, 1))
        _columnsChecklistCategoryDb.put("comment", TableInfo.Column("comment", "TEXT", false, 0,
            null, 1))
        _columnsChecklistCategoryDb.put("file_paths", TableInfo.Column("file_paths", "TEXT", false,
            0, null, 1))
        val _foreignKeysChecklistCategoryDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Deleting a checklist type cascades to its categories; updating the type's key does
        // nothing to them.
        _foreignKeysChecklistCategoryDb.add(TableInfo.ForeignKey("checklist_types", "CASCADE",
            "NO ACTION", listOf("checklist_id"), listOf("checklist_id")))
        val _indicesChecklistCategoryDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChecklistCategoryDb.add(TableInfo.Index("index_checklist_categories_checklist_id",
            false, listOf("checklist_id"), listOf("ASC")))
        val _infoChecklistCategoryDb: TableInfo = TableInfo("checklist_categories",
            _columnsChecklistCategoryDb, _foreignKeysChecklistCategoryDb,
            _indicesChecklistCategoryDb)
        val _existingChecklistCategoryDb: TableInfo = read(connection, "checklist_categories")
        if (!_infoChecklistCategoryDb.equals(_existingChecklistCategoryDb)) {
          return ValidationResult(false, """
              |checklist_categories(com.beldevia.data.model.db.ChecklistCategoryDb).
              | Expected:
              |""".trimMargin() + _infoChecklistCategoryDb + """
              |
              | Found:
              |""".trimMargin() + _existingChecklistCategoryDb)
        }
        // checklist_remarks expects one foreign key to checklist_categories and an index on
        // category_id.
        val _columnsChecklistRemarkDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChecklistRemarkDb.put("remark_id", TableInfo.Column("remark_id", "TEXT", true, 1,
            null, 1))
        _columnsChecklistRemarkDb.put("category_id", TableInfo.Column("category_id", "TEXT", true, 0,
            null, 1))
        _columnsChecklistRemarkDb.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsChecklistRemarkDb.put("is_checked", TableInfo.Column("is_checked", "INTEGER", true,
            0, null, 1))
        val _foreignKeysChecklistRemarkDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Remarks cascade with their category, the third step of the tree.
        _foreignKeysChecklistRemarkDb.add(TableInfo.ForeignKey("checklist_categories", "CASCADE",
            "NO ACTION", listOf("category_id"), listOf("category_id")))
        val _indicesChecklistRemarkDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChecklistRemarkDb.add(TableInfo.Index("index_checklist_remarks_category_id", false,
            listOf("category_id"), listOf("ASC")))
        val _infoChecklistRemarkDb: TableInfo = TableInfo("checklist_remarks",
            _columnsChecklistRemarkDb, _foreignKeysChecklistRemarkDb, _indicesChecklistRemarkDb)
        val _existingChecklistRemarkDb: TableInfo = read(connection, "checklist_remarks")
        if (!_infoChecklistRemarkDb.equals(_existingChecklistRemarkDb)) {
          return ValidationResult(false, """
              |checklist_remarks(com.beldevia.data.model.db.ChecklistRemarkDb).
              | Expected:
              |""".trimMargin() + _infoChecklistRemarkDb + """
              |
              | Found:
              |""".trimMargin() + _existingChecklistRemarkDb)
        }
        // checklist_drafts expects two foreign keys and two indices; both must be present in the
        // file for validation to pass.
        val _columnsChecklistDraftDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChecklistDraftDb.put("category_id", TableInfo.Column("category_id", "TEXT", true, 1,
            null, 1))
        _columnsChecklistDraftDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true, 0,
            null, 1))
        _columnsChecklistDraftDb.put("additional_info", TableInfo.Column("additional_info", "TEXT",
            false, 0, null, 1))
        _columnsChecklistDraftDb.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
            1))
        _columnsChecklistDraftDb.put("file_paths", TableInfo.Column("file_paths", "TEXT", false, 0,
            null, 1))
        _columnsChecklistDraftDb.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysChecklistDraftDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The draft's own key category_id references its category, which is why one category has
        // at most one draft.
        _foreignKeysChecklistDraftDb.add(TableInfo.ForeignKey("checklist_categories", "CASCADE",
            "NO ACTION", listOf("category_id"), listOf("category_id")))
        // The second reference lets a premise deletion reach drafts directly, not only through
        // categories.
        _foreignKeysChecklistDraftDb.add(TableInfo.ForeignKey("premise_checklists", "CASCADE",
            "NO ACTION", listOf("premise_id"), listOf("premise_id")))
        val _indicesChecklistDraftDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChecklistDraftDb.add(TableInfo.Index("index_checklist_drafts_category_id", false,
            listOf("category_id"), listOf("ASC")))
        _indicesChecklistDraftDb.add(TableInfo.Index("index_checklist_drafts_premise_id", false,
            listOf("premise_id"), listOf("ASC")))
        val _infoChecklistDraftDb: TableInfo = TableInfo("checklist_drafts",
            _columnsChecklistDraftDb, _foreignKeysChecklistDraftDb, _indicesChecklistDraftDb)
        val _existingChecklistDraftDb: TableInfo = read(connection, "checklist_drafts")
        if (!_infoChecklistDraftDb.equals(_existingChecklistDraftDb)) {
          return ValidationResult(false, """
              |checklist_drafts(com.beldevia.data.model.db.ChecklistDraftDb).
              | Expected:
              |""".trimMargin() + _infoChecklistDraftDb + """
              |
              | Found:
              |""".trimMargin() + _existingChecklistDraftDb)
        }
        // checklist_draft_remarks has three foreign keys, the most of any table, and one index for
        // each.
        val _columnsChecklistDraftRemarkDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChecklistDraftRemarkDb.put("remark_id", TableInfo.Column("remark_id", "TEXT", true,
            1, null, 1))
        _columnsChecklistDraftRemarkDb.put("draft_id", TableInfo.Column("draft_id", "TEXT", true, 0,
            null, 1))
        _columnsChecklistDraftRemarkDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true,
            0, null, 1))
        _columnsChecklistDraftRemarkDb.put("checked", TableInfo.Column("checked", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysChecklistDraftRemarkDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The local column draft_id maps to category_id in checklist_drafts, so the two column
        // lists differ in name here.
        _foreignKeysChecklistDraftRemarkDb.add(TableInfo.ForeignKey("checklist_drafts", "CASCADE",
            "NO ACTION", listOf("draft_id"), listOf("category_id")))
        // remark_id is both this table's primary key and a reference to checklist_remarks, so each
        // remark has at most one draft row.
        _foreignKeysChecklistDraftRemarkDb.add(TableInfo.ForeignKey("checklist_remarks", "CASCADE",
            "NO ACTION", listOf("remark_id"), listOf("remark_id")))
        // The premise reference is the third path by which these rows cascade away.
        _foreignKeysChecklistDraftRemarkDb.add(TableInfo.ForeignKey("premise_checklists", "CASCADE",
            "NO ACTION", listOf("premise_id"), listOf("premise_id")))
        // One non-unique index per referencing column, matching the three CREATE INDEX statements.
        val _indicesChecklistDraftRemarkDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChecklistDraftRemarkDb.add(TableInfo.Index("index_checklist_draft_remarks_draft_id",
            false, listOf("draft_id"), listOf("ASC")))
        _indicesChecklistDraftRemarkDb.add(TableInfo.Index("index_checklist_draft_remarks_remark_id",
            false, listOf("remark_id"), listOf("ASC")))
        _indicesChecklistDraftRemarkDb.add(TableInfo.Index("index_checklist_draft_remarks_premise_id",
            false, listOf("premise_id"), listOf("ASC")))
        val _infoChecklistDraftRemarkDb: TableInfo = TableInfo("checklist_draft_remarks",
            _columnsChecklistDraftRemarkDb, _foreignKeysChecklistDraftRemarkDb,
            _indicesChecklistDraftRemarkDb)
        val _existingChecklistDraftRemarkDb: TableInfo = read(connection, "checklist_draft_remarks")
        if (!_infoChecklistDraftRemarkDb.equals(_existingChecklistDraftRemarkDb)) {
          return ValidationResult(false, """
              |checklist_draft_remarks(com.beldevia.data.model.db.ChecklistDraftRemarkDb).
              | Expected:
              |""".trimMargin() + _infoChecklistDraftRemarkDb + """
              |
              | Found:
              |""".trimMargin() + _existingChecklistDraftRemarkDb)
        }
        // pending_file_deletions is checked with two foreign keys, to categories and to premises,
        // and an index on each.
        val _columnsPendingFileDeletionDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingFileDeletionDb.put("file_uri", TableInfo.Column("file_uri", "TEXT", true, 1,
            null, 1))
        _columnsPendingFileDeletionDb.put("category_id", TableInfo.Column("category_id", "TEXT", true,
            0, null, 1))
        _columnsPendingFileDeletionDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true, 0,
            null, 1))
        _columnsPendingFileDeletionDb.put("created_at", TableInfo.Column("created_at", "INTEGER", true,
            0, null, 1))
        val _foreignKeysPendingFileDeletionDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // A queued deletion disappears with its category, so a deleted category leaves no queued
        // work behind.
        _foreignKeysPendingFileDeletionDb.add(TableInfo.ForeignKey("checklist_categories", "CASCADE",
            "NO ACTION", listOf("category_id"), listOf("category_id")))
        _foreignKeysPendingFileDeletionDb.add(TableInfo.ForeignKey("premise_checklists", "CASCADE",
            "NO ACTION", listOf("premise_id"), listOf("premise_id")))
        val _indicesPendingFileDeletionDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPendingFileDeletionDb.add(TableInfo.Index("index_pending_file_deletions_category_id",
            false, listOf("category_id"), listOf("ASC")))
        _indicesPendingFileDeletionDb.add(TableInfo.Index("index_pending_file_deletions_premise_id",
            false, listOf("premise_id"), listOf("ASC")))
        val _infoPendingFileDeletionDb: TableInfo = TableInfo("pending_file_deletions",
            _columnsPendingFileDeletionDb, _foreignKeysPendingFileDeletionDb,
            _indicesPendingFileDeletionDb)
        val _existingPendingFileDeletionDb: TableInfo = read(connection, "pending_file_deletions")
        if (!_infoPendingFileDeletionDb.equals(_existingPendingFileDeletionDb)) {
          return ValidationResult(false, """
              |pending_file_deletions(com.beldevia.data.model.db.PendingFileDeletionDb).
              | Expected:
              |""".trimMargin() + _infoPendingFileDeletionDb + """
              |
              | Found:
              |""".trimMargin() + _existingPendingFileDeletionDb)
        }
        // image_uploads expects two foreign keys and three indices.
        val _columnsImageUploadDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsImageUploadDb.put("local_uri", TableInfo.Column("local_uri", "TEXT", true, 1, null,
            1))
        _columnsImageUploadDb.put("category_id", TableInfo.Column("category_id", "TEXT", true, 0,
            null, 1))
        _columnsImageUploadDb.put("premise_id", TableInfo.Column("premise_id", "TEXT", true, 0, null,
            1))
        _columnsImageUploadDb.put("file_number", TableInfo.Column("file_number", "INTEGER", true, 0,
            null, 1))
        _columnsImageUploadDb.put("uploaded_at", TableInfo.Column("uploaded_at", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysImageUploadDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysImageUploadDb.add(TableInfo.ForeignKey("checklist_categories", "CASCADE",
            "NO ACTION", listOf("category_id"), listOf("category_id")))
        _foreignKeysImageUploadDb.add(TableInfo.ForeignKey("premise_checklists", "CASCADE",
            "NO ACTION", listOf("premise_id"), listOf("premise_id")))
        val _indicesImageUploadDb: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesImageUploadDb.add(TableInfo.Index("index_image_uploads_category_id", false,
            listOf("category_id"), listOf("ASC")))
        _indicesImageUploadDb.add(TableInfo.Index("index_image_uploads_premise_id", false,
            listOf("premise_id"), listOf("ASC")))
        // This index covers the primary key column local_uri; it must still be listed because the
        // file contains it.
        _indicesImageUploadDb.add(TableInfo.Index("index_image_uploads_local_uri", false,
            listOf("local_uri"), listOf("ASC")))
        val _infoImageUploadDb: TableInfo = TableInfo("image_uploads", _columnsImageUploadDb,
            _foreignKeysImageUploadDb, _indicesImageUploadDb)
        val _existingImageUploadDb: TableInfo = read(connection, "image_uploads")
        if (!_infoImageUploadDb.equals(_existingImageUploadDb)) {
          return ValidationResult(false, """
              |image_uploads(com.beldevia.data.model.db.ImageUploadDb).
              | Expected:
              |""".trimMargin() + _infoImageUploadDb + """
              |
              | Found:
              |""".trimMargin() + _existingImageUploadDb)
        }
        // Reached only when all 18 tables match; null is the message because there is nothing to
        // report.
        return ValidationResult(true, null)
      }
    }
    // Room keeps this delegate and calls it whenever the database file is opened.
    return _openDelegate
  }

  /**
   * Each accessor returns the single instance held by its lazy field, building it on the first
   * call.
   */
  public override fun acceptanceDao(): AcceptanceDao = acceptanceDaoImpl.value

  public override fun premiseDao(): EmptyMarker = premiseDaoImpl.value

  public override fun checklistDao(): ChecklistRepository = checklistDaoImpl.value

  public override fun checklistDraftDao(): ChecklistDraftDao = checklistDraftDaoImpl.value

  public override fun completionNpsPollDao(): CompletionNpsPollDao = completionNpsPollDaoImpl.value

  public override fun checklistRemarkDao(): ChecklistRemarkDao = checklistRemarkDaoImpl.value

  public override fun imageUploadDao(): ImageUploadDao = imageUploadDaoImpl.value

  /**
   * Reads premiseAddressDaoImpl, which holds the PendingFileDeletionDaoImpl.
   */
  public override fun pendingFileDeletionDao(): PendingFileDeletionDao = premiseAddressDaoImpl.value

  public override fun propertyDao(): PropertyDao = propertyDaoImpl.value

  public override fun sentCodeDao(): SentCodeDao = sentCodeDaoImpl.value

  public override fun draftDao(): SentCodeDao2 = draftDaoImpl.value

  /**
   * userDao() hands out the ProfileDaoImpl built by userDaoImpl.
   */
  public override fun userDao(): UserDao = userDaoImpl.value

  /**
   * Returns the migrations Room may chain to move an older file up to version 28. The
   * autoMigrationSpecs map is not consulted, because getRequiredAutoMigrationSpecClasses asks for
   * none. A new list is built on each call.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Each Migration carries its own start and end version; Room picks the chain of steps from the
    // file's stored version to 28 by those values, not by position in this list.
    val migrations: MutableList<Migration> = mutableListOf()
    // The first five entries take no arguments and are added as they are.
    migrations.add(EmptyMigration1())
    migrations.add(EmptyMigration2())
    migrations.add(EmptyMigration3())
    migrations.add(EmptyMigration4())
    migrations.add(EmptyMigration5())
    // The entries from this one on are checklist migrations; any step they apply must leave the
    // tables exactly as onValidateSchema expects, or the open fails after migrating.
    migrations.add(PremiseChecklistsMigration24To25())
    migrations.add(EmptyMigration26To27())
    migrations.add(ChecklistTypesMigration27To28())
    return migrations
  }

  /**
   * Builds the tracker that records writes to the watched tables and notifies observers of queries
   * on them. No shadow tables or views exist, so both maps stay empty.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The tracker watches all 18 entity tables; a table left out here would change without
    // notifying queries that read it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table",
        "PropertyDb", "SentCodeDb", "ServiceRequestDb", "acceptance", "completion_nps_poll_table",
        "keyless_access_crypto_keys", "keyless_access_transports",
        "keyless_access_restrictions", "balance_notification", "premise_checklists",
        "checklist_types", "checklist_categories", "checklist_remarks", "checklist_drafts",
        "checklist_draft_remarks", "pending_file_deletions", "image_uploads")
  }

  /**
   * Deletes every row from the 18 entity tables while keeping the tables and room_master_table.
   */
  public override fun clearAllTables() {
    // true tells the base class that the schema has foreign keys, so it accounts for the
    // constraints while it deletes from tables that reference one another, such as checklist_types
    // and premise_checklists.
    super.performClear(true, "profile_table", "PropertyDb", "SentCodeDb", "ServiceRequestDb",
        "acceptance", "completion_nps_poll_table", "keyless_access_crypto_keys",
        "keyless_access_transports", "keyless_access_restrictions", "balance_notification",
        "premise_checklists", "checklist_types", "checklist_categories", "checklist_remarks",
        "checklist_drafts", "checklist_draft_remarks", "pending_file_deletions", "image_uploads")
  }
}
