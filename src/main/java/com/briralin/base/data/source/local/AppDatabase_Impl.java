/*
 * Defines a Room database at schema version 1 with fifteen tables: users, dictionary terms and
 * their details, spellings, audio, translation history, suggestions and favourites, phrase types
 * and phrasebook links, and changelog entries. It also hands out one lazily built instance of each
 * of its three DAOs. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create,
 * drop, open and validate that schema, and whose identity hash must match the one written into
 * room_master_table. createInvalidationTracker registers the same fifteen table names so observers
 * can be told about writes, and clearAllTables empties all of them in one transaction. The table
 * list is repeated in the create, drop, validate, tracker and clear steps, so adding or renaming a
 * table means changing every one of those places in step with the stored hash.
 */
package com.briralin.base.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao;
import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao_Impl;
import com.briralin.base.data.source.local.dao.system.SystemDao;
import com.briralin.base.data.source.local.dao.system.SystemDao_Impl;
import com.briralin.base.data.source.local.dao.user.UserDao;
import com.briralin.base.data.source.local.dao.user.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The base database class calls the open helper, tracker and converter methods below, and callers
 * reach data only through the three DAO accessors, each of which builds its DAO on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until userDao() first runs, then fixed for the life of this database object. volatile
  // lets the unlocked first read in userDao() see a fully constructed instance that another thread
  // published inside the lock.
  private volatile UserDao _userDao;

  // Same lazy, write-once rule as _userDao, filled by dictionaryDao().
  private volatile DictionaryDao _dictionaryDao;

  // Same lazy, write-once rule as _userDao, filled by systemDao().
  private volatile SystemDao _systemDao;

  // Builds the SQLite helper from the configuration given to the base class. Schema creation,
  // opening and validation are all routed through the RoomOpenHelper callback assembled here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. When the database opens, RoomOpenHelper compares the
    // stored identity hash with the first string passed after this delegate and raises an error
    // unless it matches either that string or the second, older-format hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a file that has no schema yet, and again after dropAllTables in a destructive
      // migration. IF NOT EXISTS turns each statement into a no-op for an object that already
      // exists. SQLite resolves foreign key targets only when rows are written, so term_audio can
      // name terms before terms is created a few statements later.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user_id is INTEGER PRIMARY KEY without NOT NULL, so it aliases the rowid and an insert
        // with a null id gets the next value. AUTOINCREMENT keeps ids of deleted users from being
        // handed out again. Of the six columns, only date_added is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_user` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT, `email` TEXT, `refresh_token` TEXT, `access_token` TEXT, `date_added` INTEGER NOT NULL)");
        // Unique index: a second row with an equal username is rejected, but SQLite allows any
        // number of rows whose username is NULL. The email index on the next line follows the same
        // rule.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_user_username` ON `app_user` (`username`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_user_email` ON `app_user` (`email`)");
        // Non-unique index, so several rows may share an access_token value. It only speeds
        // lookups by that column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_user_access_token` ON `app_user` (`access_token`)");
        // The primary key is declared at table level on an INTEGER column without NOT NULL. It
        // still aliases the rowid, and the validator below expects notNull false for lexical_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lexical_category` (`lexical_id` INTEGER, `lexical_name` TEXT, PRIMARY KEY(`lexical_id`))");
        // With foreign_keys enabled in onOpen, NO ACTION means deleting or re-keying a terms row
        // fails when the statement ends if term_audio rows still point at it. The index on term_id
        // created next serves those parent-key checks and lookups by term.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `term_audio` (`audio_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term_id` INTEGER NOT NULL, `folder_path` TEXT, `filename` TEXT, FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_term_audio_term_id` ON `term_audio` (`term_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `term_class` (`class_id` INTEGER, `class_name` TEXT, PRIMARY KEY(`class_id`))");
        // Only lexical_id is bound to a parent table here. term_id is indexed but has no foreign
        // key, so a term_details row can carry a term_id that no terms row holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `term_details` (`term_detail_id` INTEGER NOT NULL, `term_id` INTEGER NOT NULL, `term_definition` TEXT, `term_translation` TEXT, `eg_sentences` TEXT, `lexical_id` INTEGER NOT NULL, `translation_priority` TEXT NOT NULL, `date_added` INTEGER, PRIMARY KEY(`term_detail_id`), FOREIGN KEY(`lexical_id`) REFERENCES `lexical_category`(`lexical_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_term_details_term_id` ON `term_details` (`term_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_term_details_lexical_id` ON `term_details` (`lexical_id`)");
        // Each term must belong to an existing term_class row, because class_id is NOT NULL and
        // has a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`term_id` INTEGER NOT NULL, `class_id` INTEGER NOT NULL, `term_name` TEXT, `pronunciation` TEXT, `views` INTEGER NOT NULL, `date_added` INTEGER, PRIMARY KEY(`term_id`), FOREIGN KEY(`class_id`) REFERENCES `term_class`(`class_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_terms_class_id` ON `terms` (`class_id`)");
        // Spellings hang off terms the same way audio rows do, with a term_id index for lookups
        // and parent-key checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `term_spelling` (`spelling_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term_id` INTEGER NOT NULL, `spelling_name` TEXT, FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_term_spelling_term_id` ON `term_spelling` (`term_id`)");
        // user_id may be NULL, and SQLite skips the foreign key check for a NULL child key, so
        // history rows can exist without a user. translation_types_id is NOT NULL, so every row
        // must name an existing translation type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_history` (`translation_id` INTEGER PRIMARY KEY AUTOINCREMENT, `translation_types_id` INTEGER NOT NULL, `user_id` INTEGER, `original_text` TEXT NOT NULL, `translated_text` TEXT NOT NULL, `sent` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, FOREIGN KEY(`translation_types_id`) REFERENCES `translation_types`(`translation_types_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `app_user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_translation_types_id` ON `translation_history` (`translation_types_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_user_id` ON `translation_history` (`user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_suggestions` (`suggestion_id` INTEGER PRIMARY KEY AUTOINCREMENT, `suggested_translation` TEXT, `date_added` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_types` (`translation_types_id` INTEGER NOT NULL, `translation_type_description` TEXT, `translation_type_code` TEXT, PRIMARY KEY(`translation_types_id`))");
        // The composite key (translation_id, user_id) lets each user favourite a given translation
        // once; a second insert of the same pair hits a key conflict. Each half also references
        // its own parent table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_translation_favorites` (`translation_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, PRIMARY KEY(`translation_id`, `user_id`), FOREIGN KEY(`translation_id`) REFERENCES `translation_history`(`translation_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`user_id`) REFERENCES `app_user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_translation_favorites_translation_id` ON `user_translation_favorites` (`translation_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_translation_favorites_user_id` ON `user_translation_favorites` (`user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `changelog_category` (`category_id` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`category_id`))");
        // The child column changelog_category_id points at a parent column with a different name,
        // category_id. The validator below pairs the two lists by position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `changelog` (`changelog_id` INTEGER NOT NULL, `changelog_category_id` INTEGER NOT NULL, `json_data` TEXT, `message_recieved` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, PRIMARY KEY(`changelog_id`), FOREIGN KEY(`changelog_category_id`) REFERENCES `changelog_category`(`category_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_changelog_changelog_category_id` ON `changelog` (`changelog_category_id`)");
        // Every column except date_added is NOT NULL, and the validator mirrors exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_types` (`phrase_type_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uri` TEXT NOT NULL, `is_category` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `views` INTEGER NOT NULL, `date_added` INTEGER, PRIMARY KEY(`phrase_type_id`))");
        // The key order puts phrase_type_id first and term_id second. Only term_id has a foreign
        // key; phrase_type_id is not tied to phrase_types by any constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrasebook` (`term_id` INTEGER NOT NULL, `phrase_type_id` INTEGER NOT NULL, PRIMARY KEY(`phrase_type_id`, `term_id`), FOREIGN KEY(`term_id`) REFERENCES `terms`(`term_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_phrasebook_phrase_type_id` ON `phrasebook` (`phrase_type_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_phrasebook_term_id` ON `phrasebook` (`term_id`)");
        // Room's bookkeeping table. It is not among the fifteen app tables, so dropAllTables and
        // clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with id 42 holds the schema hash. INSERT OR REPLACE overwrites it on every
        // rerun so there is never a second row, and the value must equal the first hash string
        // given to RoomOpenHelper or the identity check at open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8991e5b551789cb1aa1855f0f86dd82')");
      }

      // Drops the fifteen app tables for a destructive migration; createAllTables then rebuilds
      // them and rewrites the hash row. Callbacks are told only after every drop has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_user`");
        _db.execSQL("DROP TABLE IF EXISTS `lexical_category`");
        _db.execSQL("DROP TABLE IF EXISTS `term_audio`");
        _db.execSQL("DROP TABLE IF EXISTS `term_class`");
        _db.execSQL("DROP TABLE IF EXISTS `term_details`");
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `term_spelling`");
        _db.execSQL("DROP TABLE IF EXISTS `translation_history`");
        _db.execSQL("DROP TABLE IF EXISTS `translation_suggestions`");
        _db.execSQL("DROP TABLE IF EXISTS `translation_types`");
        _db.execSQL("DROP TABLE IF EXISTS `user_translation_favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `changelog_category`");
        _db.execSQL("DROP TABLE IF EXISTS `changelog`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_types`");
        _db.execSQL("DROP TABLE IF EXISTS `phrasebook`");
        // mCallbacks may be null, so each forwarding loop checks it first. Callbacks are invoked
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // By the time this runs for a new file the tables already exist, so a callback here can seed
      // rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, new or existing. mDatabase is assigned first so base class helpers use
      // this connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Foreign key enforcement in SQLite is per connection and off by default. Without this
        // line every NO ACTION clause above would go unchecked, so it has to run on each open.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection before user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrations, because no FTS tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn: build the expected TableInfo, read the live one, and compare
      // them. The first mismatch returns false with an "Expected / Found" message naming the table
      // and its entity class, and later tables are not checked. RoomOpenHelper raises an error
      // with that message when validation fails after migrations. Success is returned only when
      // all fifteen tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity argument is just a sizing hint equal to the column count. Column arguments
        // are name, declared type, notNull, primary-key position (0 means not part of the key, 1
        // and up give the order within it), default value, and origin.
        final HashMap<String, TableInfo.Column> _columnsAppUser = new HashMap<String, TableInfo.Column>(6);
        // notNull is false even though user_id is the key, because the CREATE statement omits NOT
        // NULL. Position 1 marks it as the sole key column.
        _columnsAppUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUser.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date_added is the only column here flagged notNull true, matching its NOT NULL in the
        // DDL. Flipping either side would make the comparison fail.
        _columnsAppUser.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set still takes part in the comparison, so a live app_user table that had
        // gained any foreign key would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUser = new HashSet<TableInfo.Index>(3);
        // The uniqueness flag and the column list both have to match the live index. An index
        // rebuilt without UNIQUE would count as a mismatch even if its name and columns were the
        // same.
        _indicesAppUser.add(new TableInfo.Index("index_app_user_username", true, Arrays.asList("username"), Arrays.asList("ASC")));
        _indicesAppUser.add(new TableInfo.Index("index_app_user_email", true, Arrays.asList("email"), Arrays.asList("ASC")));
        _indicesAppUser.add(new TableInfo.Index("index_app_user_access_token", false, Arrays.asList("access_token"), Arrays.asList("ASC")));
        final TableInfo _infoAppUser = new TableInfo("app_user", _columnsAppUser, _foreignKeysAppUser, _indicesAppUser);
        // Reads the columns, foreign keys and indices that SQLite reports for the table as it
        // exists in the file.
        final TableInfo _existingAppUser = TableInfo.read(_db, "app_user");
        // Any difference in columns, keys or indices makes this branch return the failure message
        // built below.
        if (! _infoAppUser.equals(_existingAppUser)) {
          return new RoomOpenHelper.ValidationResult(false, "app_user(com.briralin.base.data.source.local.entities.user.UserEntity).\n"
                  + " Expected:\n" + _infoAppUser + "\n"
                  + " Found:\n" + _existingAppUser);
        }
        // Two columns, no foreign keys, no indices. lexical_id is expected nullable in the schema
        // metadata even though it is the primary key.
        final HashMap<String, TableInfo.Column> _columnsLexicalCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsLexicalCategory.put("lexical_id", new TableInfo.Column("lexical_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLexicalCategory.put("lexical_name", new TableInfo.Column("lexical_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLexicalCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLexicalCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLexicalCategory = new TableInfo("lexical_category", _columnsLexicalCategory, _foreignKeysLexicalCategory, _indicesLexicalCategory);
        final TableInfo _existingLexicalCategory = TableInfo.read(_db, "lexical_category");
        if (! _infoLexicalCategory.equals(_existingLexicalCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "lexical_category(com.briralin.base.data.source.local.entities.dictionary.LexicalCategoryEntity).\n"
                  + " Expected:\n" + _infoLexicalCategory + "\n"
                  + " Found:\n" + _existingLexicalCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTermAudio = new HashMap<String, TableInfo.Column>(4);
        // Unlike app_user.user_id, audio_id is flagged notNull true, because its DDL says PRIMARY
        // KEY AUTOINCREMENT NOT NULL. The flag must follow the DDL, not the fact that the column
        // is a key.
        _columnsTermAudio.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermAudio.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermAudio.put("folder_path", new TableInfo.Column("folder_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermAudio.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermAudio = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns. Here term_id refers to terms.term_id.
        _foreignKeysTermAudio.add(new TableInfo.ForeignKey("terms", "NO ACTION", "NO ACTION", Arrays.asList("term_id"), Arrays.asList("term_id")));
        final HashSet<TableInfo.Index> _indicesTermAudio = new HashSet<TableInfo.Index>(1);
        _indicesTermAudio.add(new TableInfo.Index("index_term_audio_term_id", false, Arrays.asList("term_id"), Arrays.asList("ASC")));
        final TableInfo _infoTermAudio = new TableInfo("term_audio", _columnsTermAudio, _foreignKeysTermAudio, _indicesTermAudio);
        final TableInfo _existingTermAudio = TableInfo.read(_db, "term_audio");
        if (! _infoTermAudio.equals(_existingTermAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "term_audio(com.briralin.base.data.source.local.entities.dictionary.TermAudioEntity).\n"
                  + " Expected:\n" + _infoTermAudio + "\n"
                  + " Found:\n" + _existingTermAudio);
        }
        // Matches term_class's DDL: two columns, with class_id nullable and acting as the key.
        final HashMap<String, TableInfo.Column> _columnsTermClass = new HashMap<String, TableInfo.Column>(2);
        _columnsTermClass.put("class_id", new TableInfo.Column("class_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermClass.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTermClass = new TableInfo("term_class", _columnsTermClass, _foreignKeysTermClass, _indicesTermClass);
        final TableInfo _existingTermClass = TableInfo.read(_db, "term_class");
        if (! _infoTermClass.equals(_existingTermClass)) {
          return new RoomOpenHelper.ValidationResult(false, "term_class(com.briralin.base.data.source.local.entities.dictionary.TermClassEntity).\n"
                  + " Expected:\n" + _infoTermClass + "\n"
                  + " Found:\n" + _existingTermClass);
        }
        // Eight columns. term_detail_id is NOT NULL and the key, while term_id and lexical_id are
        // NOT NULL but not part of it.
        final HashMap<String, TableInfo.Column> _columnsTermDetails = new HashMap<String, TableInfo.Column>(8);
        _columnsTermDetails.put("term_detail_id", new TableInfo.Column("term_detail_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("term_definition", new TableInfo.Column("term_definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("term_translation", new TableInfo.Column("term_translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("eg_sentences", new TableInfo.Column("eg_sentences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("lexical_id", new TableInfo.Column("lexical_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // translation_priority is TEXT NOT NULL, so inserting a null value into it fails at the
        // SQLite level as well as here.
        _columnsTermDetails.put("translation_priority", new TableInfo.Column("translation_priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermDetails.put("date_added", new TableInfo.Column("date_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermDetails = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key expected for term_details, so a live key on term_id would count as
        // a mismatch.
        _foreignKeysTermDetails.add(new TableInfo.ForeignKey("lexical_category", "NO ACTION", "NO ACTION", Arrays.asList("lexical_id"), Arrays.asList("lexical_id")));
        final HashSet<TableInfo.Index> _indicesTermDetails = new HashSet<TableInfo.Index>(2);
        _indicesTermDetails.add(new TableInfo.Index("index_term_details_term_id", false, Arrays.asList("term_id"), Arrays.asList("ASC")));
        _indicesTermDetails.add(new TableInfo.Index("index_term_details_lexical_id", false, Arrays.asList("lexical_id"), Arrays.asList("ASC")));
        final TableInfo _infoTermDetails = new TableInfo("term_details", _columnsTermDetails, _foreignKeysTermDetails, _indicesTermDetails);
        final TableInfo _existingTermDetails = TableInfo.read(_db, "term_details");
        if (! _infoTermDetails.equals(_existingTermDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "term_details(com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity).\n"
                  + " Expected:\n" + _infoTermDetails + "\n"
                  + " Found:\n" + _existingTermDetails);
        }
        // Six columns. term_id is the key, while class_id and views must be present on every row.
        final HashMap<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(6);
        _columnsTerms.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("term_name", new TableInfo.Column("term_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("pronunciation", new TableInfo.Column("pronunciation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerms.put("date_added", new TableInfo.Column("date_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerms.add(new TableInfo.ForeignKey("term_class", "NO ACTION", "NO ACTION", Arrays.asList("class_id"), Arrays.asList("class_id")));
        final HashSet<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(1);
        _indicesTerms.add(new TableInfo.Index("index_terms_class_id", false, Arrays.asList("class_id"), Arrays.asList("ASC")));
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final TableInfo _existingTerms = TableInfo.read(_db, "terms");
        if (! _infoTerms.equals(_existingTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "terms(com.briralin.base.data.source.local.entities.dictionary.TermEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        // spelling_id is NOT NULL AUTOINCREMENT in the DDL, hence notNull true at key position 1.
        final HashMap<String, TableInfo.Column> _columnsTermSpelling = new HashMap<String, TableInfo.Column>(3);
        _columnsTermSpelling.put("spelling_id", new TableInfo.Column("spelling_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermSpelling.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermSpelling.put("spelling_name", new TableInfo.Column("spelling_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermSpelling = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTermSpelling.add(new TableInfo.ForeignKey("terms", "NO ACTION", "NO ACTION", Arrays.asList("term_id"), Arrays.asList("term_id")));
        final HashSet<TableInfo.Index> _indicesTermSpelling = new HashSet<TableInfo.Index>(1);
        _indicesTermSpelling.add(new TableInfo.Index("index_term_spelling_term_id", false, Arrays.asList("term_id"), Arrays.asList("ASC")));
        final TableInfo _infoTermSpelling = new TableInfo("term_spelling", _columnsTermSpelling, _foreignKeysTermSpelling, _indicesTermSpelling);
        final TableInfo _existingTermSpelling = TableInfo.read(_db, "term_spelling");
        if (! _infoTermSpelling.equals(_existingTermSpelling)) {
          return new RoomOpenHelper.ValidationResult(false, "term_spelling(com.briralin.base.data.source.local.entities.dictionary.TermSpellingEntity).\n"
                  + " Expected:\n" + _infoTermSpelling + "\n"
                  + " Found:\n" + _existingTermSpelling);
        }
        // translation_id is nullable at key position 1, mirroring the INTEGER PRIMARY KEY
        // AUTOINCREMENT declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTranslationHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsTranslationHistory.put("translation_id", new TableInfo.Column("translation_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("translation_types_id", new TableInfo.Column("translation_types_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_id is expected nullable, which is what lets history rows have no user.
        _columnsTranslationHistory.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("original_text", new TableInfo.Column("original_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("translated_text", new TableInfo.Column("translated_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, one to translation_types and one to app_user, each with its own index
        // below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationHistory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTranslationHistory.add(new TableInfo.ForeignKey("translation_types", "NO ACTION", "NO ACTION", Arrays.asList("translation_types_id"), Arrays.asList("translation_types_id")));
        _foreignKeysTranslationHistory.add(new TableInfo.ForeignKey("app_user", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesTranslationHistory = new HashSet<TableInfo.Index>(2);
        _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_translation_types_id", false, Arrays.asList("translation_types_id"), Arrays.asList("ASC")));
        _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoTranslationHistory = new TableInfo("translation_history", _columnsTranslationHistory, _foreignKeysTranslationHistory, _indicesTranslationHistory);
        final TableInfo _existingTranslationHistory = TableInfo.read(_db, "translation_history");
        if (! _infoTranslationHistory.equals(_existingTranslationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_history(com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity).\n"
                  + " Expected:\n" + _infoTranslationHistory + "\n"
                  + " Found:\n" + _existingTranslationHistory);
        }
        // Three columns with no foreign keys or indices, matching translation_suggestions'
        // stand-alone DDL.
        final HashMap<String, TableInfo.Column> _columnsTranslationSuggestions = new HashMap<String, TableInfo.Column>(3);
        _columnsTranslationSuggestions.put("suggestion_id", new TableInfo.Column("suggestion_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationSuggestions.put("suggested_translation", new TableInfo.Column("suggested_translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationSuggestions.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationSuggestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationSuggestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationSuggestions = new TableInfo("translation_suggestions", _columnsTranslationSuggestions, _foreignKeysTranslationSuggestions, _indicesTranslationSuggestions);
        final TableInfo _existingTranslationSuggestions = TableInfo.read(_db, "translation_suggestions");
        if (! _infoTranslationSuggestions.equals(_existingTranslationSuggestions)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_suggestions(com.briralin.base.data.source.local.entities.translation.TranslationSuggestionEntity).\n"
                  + " Expected:\n" + _infoTranslationSuggestions + "\n"
                  + " Found:\n" + _existingTranslationSuggestions);
        }
        // translation_types_id is NOT NULL and the key. Rows in translation_history must point to
        // one of these ids.
        final HashMap<String, TableInfo.Column> _columnsTranslationTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsTranslationTypes.put("translation_types_id", new TableInfo.Column("translation_types_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationTypes.put("translation_type_description", new TableInfo.Column("translation_type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationTypes.put("translation_type_code", new TableInfo.Column("translation_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationTypes = new TableInfo("translation_types", _columnsTranslationTypes, _foreignKeysTranslationTypes, _indicesTranslationTypes);
        final TableInfo _existingTranslationTypes = TableInfo.read(_db, "translation_types");
        if (! _infoTranslationTypes.equals(_existingTranslationTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_types(com.briralin.base.data.source.local.entities.translation.TranslationTypesEntity).\n"
                  + " Expected:\n" + _infoTranslationTypes + "\n"
                  + " Found:\n" + _existingTranslationTypes);
        }
        // Every column is NOT NULL, matching the DDL of the favourites table.
        final HashMap<String, TableInfo.Column> _columnsUserTranslationFavorites = new HashMap<String, TableInfo.Column>(3);
        // translation_id gets position 1 and user_id position 2, matching PRIMARY
        // KEY(translation_id, user_id). Swapping the positions would fail validation even though
        // the same two columns form the key.
        _columnsUserTranslationFavorites.put("translation_id", new TableInfo.Column("translation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTranslationFavorites.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTranslationFavorites.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTranslationFavorites = new HashSet<TableInfo.ForeignKey>(2);
        // The child and parent column lists carry the same name here. In changelog below they
        // differ.
        _foreignKeysUserTranslationFavorites.add(new TableInfo.ForeignKey("translation_history", "NO ACTION", "NO ACTION", Arrays.asList("translation_id"), Arrays.asList("translation_id")));
        _foreignKeysUserTranslationFavorites.add(new TableInfo.ForeignKey("app_user", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesUserTranslationFavorites = new HashSet<TableInfo.Index>(2);
        _indicesUserTranslationFavorites.add(new TableInfo.Index("index_user_translation_favorites_translation_id", false, Arrays.asList("translation_id"), Arrays.asList("ASC")));
        _indicesUserTranslationFavorites.add(new TableInfo.Index("index_user_translation_favorites_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserTranslationFavorites = new TableInfo("user_translation_favorites", _columnsUserTranslationFavorites, _foreignKeysUserTranslationFavorites, _indicesUserTranslationFavorites);
        final TableInfo _existingUserTranslationFavorites = TableInfo.read(_db, "user_translation_favorites");
        if (! _infoUserTranslationFavorites.equals(_existingUserTranslationFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "user_translation_favorites(com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity).\n"
                  + " Expected:\n" + _infoUserTranslationFavorites + "\n"
                  + " Found:\n" + _existingUserTranslationFavorites);
        }
        // category_id is NOT NULL and the key, and description is optional.
        final HashMap<String, TableInfo.Column> _columnsChangelogCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsChangelogCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangelogCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangelogCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangelogCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangelogCategory = new TableInfo("changelog_category", _columnsChangelogCategory, _foreignKeysChangelogCategory, _indicesChangelogCategory);
        final TableInfo _existingChangelogCategory = TableInfo.read(_db, "changelog_category");
        if (! _infoChangelogCategory.equals(_existingChangelogCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "changelog_category(com.briralin.base.data.source.local.entities.system.ChangeLogCategoryEntity).\n"
                  + " Expected:\n" + _infoChangelogCategory + "\n"
                  + " Found:\n" + _existingChangelogCategory);
        }
        // Five columns; only json_data may be null.
        final HashMap<String, TableInfo.Column> _columnsChangelog = new HashMap<String, TableInfo.Column>(5);
        _columnsChangelog.put("changelog_id", new TableInfo.Column("changelog_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangelog.put("changelog_category_id", new TableInfo.Column("changelog_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangelog.put("json_data", new TableInfo.Column("json_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangelog.put("message_recieved", new TableInfo.Column("message_recieved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangelog.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangelog = new HashSet<TableInfo.ForeignKey>(1);
        // Child column changelog_category_id maps to parent column category_id. The lists pair up
        // by index, so entry 0 of the first list matches entry 0 of the second.
        _foreignKeysChangelog.add(new TableInfo.ForeignKey("changelog_category", "NO ACTION", "NO ACTION", Arrays.asList("changelog_category_id"), Arrays.asList("category_id")));
        final HashSet<TableInfo.Index> _indicesChangelog = new HashSet<TableInfo.Index>(1);
        _indicesChangelog.add(new TableInfo.Index("index_changelog_changelog_category_id", false, Arrays.asList("changelog_category_id"), Arrays.asList("ASC")));
        final TableInfo _infoChangelog = new TableInfo("changelog", _columnsChangelog, _foreignKeysChangelog, _indicesChangelog);
        final TableInfo _existingChangelog = TableInfo.read(_db, "changelog");
        if (! _infoChangelog.equals(_existingChangelog)) {
          return new RoomOpenHelper.ValidationResult(false, "changelog(com.briralin.base.data.source.local.entities.system.ChangeLogEntity).\n"
                  + " Expected:\n" + _infoChangelog + "\n"
                  + " Found:\n" + _existingChangelog);
        }
        // Seven columns. date_added is the only nullable one, as in the phrase_types DDL.
        final HashMap<String, TableInfo.Column> _columnsPhraseTypes = new HashMap<String, TableInfo.Column>(7);
        _columnsPhraseTypes.put("phrase_type_id", new TableInfo.Column("phrase_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("is_category", new TableInfo.Column("is_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhraseTypes.put("date_added", new TableInfo.Column("date_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseTypes = new TableInfo("phrase_types", _columnsPhraseTypes, _foreignKeysPhraseTypes, _indicesPhraseTypes);
        final TableInfo _existingPhraseTypes = TableInfo.read(_db, "phrase_types");
        if (! _infoPhraseTypes.equals(_existingPhraseTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "phrase_types(com.briralin.base.data.source.local.entities.dictionary.PhraseTypesEntity).\n"
                  + " Expected:\n" + _infoPhraseTypes + "\n"
                  + " Found:\n" + _existingPhraseTypes);
        }
        // The map is keyed by name, so putting term_id first has no effect on the order. Key order
        // comes only from the position numbers.
        final HashMap<String, TableInfo.Column> _columnsPhrasebook = new HashMap<String, TableInfo.Column>(2);
        // Position 2 for term_id and position 1 for phrase_type_id follow PRIMARY
        // KEY(phrase_type_id, term_id).
        _columnsPhrasebook.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrasebook.put("phrase_type_id", new TableInfo.Column("phrase_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrasebook = new HashSet<TableInfo.ForeignKey>(1);
        // Only term_id is expected to have a foreign key, matching the DDL.
        _foreignKeysPhrasebook.add(new TableInfo.ForeignKey("terms", "NO ACTION", "NO ACTION", Arrays.asList("term_id"), Arrays.asList("term_id")));
        final HashSet<TableInfo.Index> _indicesPhrasebook = new HashSet<TableInfo.Index>(2);
        _indicesPhrasebook.add(new TableInfo.Index("index_phrasebook_phrase_type_id", false, Arrays.asList("phrase_type_id"), Arrays.asList("ASC")));
        _indicesPhrasebook.add(new TableInfo.Index("index_phrasebook_term_id", false, Arrays.asList("term_id"), Arrays.asList("ASC")));
        final TableInfo _infoPhrasebook = new TableInfo("phrasebook", _columnsPhrasebook, _foreignKeysPhrasebook, _indicesPhrasebook);
        final TableInfo _existingPhrasebook = TableInfo.read(_db, "phrasebook");
        if (! _infoPhrasebook.equals(_existingPhrasebook)) {
          return new RoomOpenHelper.ValidationResult(false, "phrasebook(com.briralin.base.data.source.local.entities.dictionary.PhrasebookEntity).\n"
                  + " Expected:\n" + _infoPhrasebook + "\n"
                  + " Found:\n" + _existingPhrasebook);
        }
        // Reached only after all fifteen tables compared equal. The null message goes with the
        // success flag.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c8991e5b551789cb1aa1855f0f86dd82", "854ae4fb80a73ebcf64fccdb10644d12");
    // The helper configuration takes the context and file name from the Room configuration and
    // wires in the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration creates the helper. The callbacks above fire once
    // a database is first requested from it, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks writes to the fifteen listed tables so observers can be notified of changes. The name
  // list must match the tables created above, because a table left out could not be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow (FTS) tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_user","lexical_category","term_audio","term_class","term_details","terms","term_spelling","translation_history","translation_suggestions","translation_types","user_translation_favorites","changelog_category","changelog","phrase_types","phrasebook");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, since this method does several full-table deletes and
    // a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 (LOLLIPOP) and later use deferred foreign key checks inside the transaction. Older
    // releases switch enforcement off altogether instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `app_user`");
      _db.execSQL("DELETE FROM `lexical_category`");
      _db.execSQL("DELETE FROM `term_audio`");
      _db.execSQL("DELETE FROM `term_class`");
      _db.execSQL("DELETE FROM `term_details`");
      _db.execSQL("DELETE FROM `term_spelling`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `translation_history`");
      _db.execSQL("DELETE FROM `translation_suggestions`");
      _db.execSQL("DELETE FROM `translation_types`");
      _db.execSQL("DELETE FROM `user_translation_favorites`");
      _db.execSQL("DELETE FROM `changelog`");
      _db.execSQL("DELETE FROM `changelog_category`");
      _db.execSQL("DELETE FROM `phrase_types`");
      _db.execSQL("DELETE FROM `phrasebook`");
      // Marks the transaction for commit only if every DELETE succeeded. If one throws, this line
      // is skipped and endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and
      // enforcement is restored on older releases.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead log content back into the main file before VACUUM.
      // The returned cursor is closed at once, so the call is made only for its side effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer transaction,
      // inTransaction stays true and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The base
  // class reads this map to match the DAOs against the converters it was given.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DictionaryDao.class, DictionaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemDao.class, SystemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set, so no auto-migration spec classes are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this database supplies no automatic migrations.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists. Example: two threads
  // call this at the same time on first use. Both see null, one enters the lock and builds the
  // DAO, and the other enters afterwards, finds it set and returns the same instance.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // All three accessors lock on this same database object, so building one DAO briefly blocks
      // the first call to any other DAO.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, single-instance scheme as userDao(), for the dictionary DAO.
  @Override
  public DictionaryDao dictionaryDao() {
    if (_dictionaryDao != null) {
      return _dictionaryDao;
    } else {
      synchronized(this) {
        if(_dictionaryDao == null) {
          _dictionaryDao = new DictionaryDao_Impl(this);
        }
        return _dictionaryDao;
      }
    }
  }

  // Same lazy, single-instance scheme as userDao(), for the system DAO.
  @Override
  public SystemDao systemDao() {
    if (_systemDao != null) {
      return _systemDao;
    } else {
      synchronized(this) {
        if(_systemDao == null) {
          _systemDao = new SystemDao_Impl(this);
        }
        return _systemDao;
      }
    }
  }
}
