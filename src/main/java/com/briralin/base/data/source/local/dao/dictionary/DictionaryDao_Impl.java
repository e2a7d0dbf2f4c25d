/*
 * Implements the dictionary DAO on a Room database. Favorites and translation history are written
 * through insert, delete and update statements built once in the constructor. Dictionary terms,
 * phrase types and history are read through fixed SQL whose cursor columns are mapped by position
 * into value objects. Writes run inside a database transaction: blocking methods run on the
 * caller's thread, and suspend variants run through CoroutinesRoom.execute. Reads return plain
 * lists or objects, LiveData or Flow that rerun when named tables change, or PagingSources that
 * page the query by limit and offset. Dates pass through one shared MainTypeConverter as Long
 * column values.
 */
package com.briralin.base.data.source.local.dao.dictionary;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briralin.base.data.source.local.converters.MainTypeConverter;
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity;
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity;
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo;
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo;
import com.briralin.base.data.source.local.vo.dictionary.PhraseTypePojo;
import com.briralin.base.data.source.local.vo.dictionary.WordTranslationPojo;
import com.briralin.base.data.source.local.vo.translation.TranslationHistoryPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Keeps no per-call state in fields; every field is assigned once in the constructor and
 * afterwards only read.
 */
public final class DictionaryDao_Impl implements DictionaryDao {
  /**
   * Database used for transactions, queries, and the invalidation tracker that drives the
   * LiveData, Flow and paging results.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by every insert binding and every row mapping; it turns a Date
   * into a Long column value and back, and a null Date is bound as SQL NULL.
   */
  private final MainTypeConverter __mainTypeConverter = new MainTypeConverter();

  /**
   * Reusable insert for favorites. Because it is INSERT OR IGNORE, a row that breaks a unique or
   * primary-key constraint is skipped without error instead of replacing the stored row.
   */
  private final EntityInsertionAdapter<UserTranslationFavoritesEntity> __insertionAdapterOfUserTranslationFavoritesEntity;

  /**
   * Reusable INSERT OR IGNORE for history rows; insertTranslationHistory uses it to obtain the id
   * of the inserted row.
   */
  private final EntityInsertionAdapter<TranslationHistoryEntity> __insertionAdapterOfTranslationHistoryEntity;

  /**
   * Deletes history rows by translation_id alone; every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TranslationHistoryEntity> __deletionAdapterOfTranslationHistoryEntity;

  /**
   * Shared statement acquired and released around each call, so the compiled SQL is reused between
   * calls rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTranslationHistory;

  private final SharedSQLiteStatement __preparedStmtOfMarkTranslationHistoryAsSent;

  /**
   * Builds all reusable statements up front; none of them touches the database until its first
   * use.
   */
  public DictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTranslationFavoritesEntity = new EntityInsertionAdapter<UserTranslationFavoritesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind below: 1 is the
        // translation id, 2 the user id and 3 the date.
        return "INSERT OR IGNORE INTO `user_translation_favorites` (`translation_id`,`user_id`,`date_added`) VALUES (?,?,?)";
      }

      // Both ids are bound straight from the getters as longs, so they are never NULL; only the
      // date can become NULL, through the converter.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserTranslationFavoritesEntity value) {
        stmt.bindLong(1, value.getTranslationId());
        stmt.bindLong(2, value.getUserId());
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Insert adapter for history rows; its bind fills the seven placeholders of the query in
    // column order.
    this.__insertionAdapterOfTranslationHistoryEntity = new EntityInsertionAdapter<TranslationHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, filled in the same order by bind; adding a column means changing
        // this list and every bind index that follows it.
        return "INSERT OR IGNORE INTO `translation_history` (`translation_id`,`translation_types_id`,`user_id`,`original_text`,`translated_text`,`sent`,`date_added`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistoryEntity value) {
        // A null translation id is stored as SQL NULL rather than rejected.
        if (value.getTranslationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTranslationId());
        }
        // translation_types_id and sent are bound as plain longs, so this insert never writes NULL
        // into them.
        stmt.bindLong(2, value.getTranslationTypesId());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOriginalText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalText());
        }
        if (value.getTranslatedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslatedText());
        }
        // getMessageSent feeds the sent column; getUnsentTranslationHistory later selects the rows
        // where this value is 0.
        stmt.bindLong(6, value.getMessageSent());
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTranslationHistoryEntity = new EntityDeletionOrUpdateAdapter<TranslationHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity with a null id binds NULL here. Since translation_id = NULL is never true in
        // SQL, such an entity deletes nothing.
        return "DELETE FROM `translation_history` WHERE `translation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistoryEntity value) {
        if (value.getTranslationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTranslationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTranslationHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only history rows that have no user id; rows tied to a user survive. The same
        // user_id IS NULL filter is used by getTranslationHistory and the homepage list.
        final String _query = "DELETE FROM translation_history WHERE user_id IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfMarkTranslationHistoryAsSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row with the given id gets sent=1; rows that were not read stay unsent.
        final String _query = "UPDATE translation_history SET sent=1 WHERE translation_id = ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert. The assert throws if this thread is inside a suspending Room transaction.
   */
  @Override
  public void insertUserFavorite(final UserTranslationFavoritesEntity favoritesEntity) {
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single insert. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, otherwise it rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTranslationFavoritesEntity.insert(favoritesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend counterpart of insertUserFavorite. CoroutinesRoom.execute runs the callable as
   * transactional work because of the true flag, and yields Unit once the insert commits.
   */
  @Override
  public Object insertUserFavorites(final UserTranslationFavoritesEntity favoritesEntity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserTranslationFavoritesEntity.insert(favoritesEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Hands back the row id reported for the insert as a Long through the continuation. With INSERT
   * OR IGNORE, a skipped row creates no new row, so the value then names no fresh entry.
   */
  @Override
  public Object insertTranslationHistory(final TranslationHistoryEntity historyEntity,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter's bind and executes the insert
          // within this transaction.
          final Long _result = __insertionAdapterOfTranslationHistoryEntity.insertAndReturnId(historyEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes all given entities in one transaction and returns the summed count of removed rows.
   * For example, entities with ids 4, 9 and null remove at most two rows, and return 2 if both of
   * those rows exist; an empty array returns 0.
   */
  @Override
  public Object deleteTranslationHistory(final TranslationHistoryEntity[] translationHistoryEntity,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once for each array element and adds up the
          // affected-row counts.
          final Integer _total = __deletionAdapterOfTranslationHistoryEntity.handleMultiple(translationHistoryEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending bulk delete of history rows that have no user id; the row count from
   * executeUpdateDelete is dropped and Unit is returned.
   */
  @Override
  public Object deleteAllTranslationHistory(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the same finally block, so it returns for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTranslationHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllTranslationHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking update of one row's sent flag; an id that matches no row changes nothing and raises
   * no error.
   */
  @Override
  public void markTranslationHistoryAsSent(final int translationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTranslationHistoryAsSent.acquire();
    // The id is bound before the transaction starts; the statement has a single placeholder, so
    // index 1 is its only one.
    _stmt.bindLong(1, translationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement goes back for reuse even if the
      // update throws.
      __preparedStmtOfMarkTranslationHistoryAsSent.release(_stmt);
    }
  }

  /**
   * Pages through the latest term details, newest term first. The LIMIT 100 sits inside the paged
   * query, so paging never goes past those 100 rows however far the list scrolls.
   */
  @Override
  public PagingSource<Integer, DefinitionDetailsPojo> getLatestTermDefinitions() {
    // class_id != 2 drops rows whose class_id is 2. Because a comparison with NULL is not true, it
    // also drops rows with a NULL class_id. The inner join keeps only terms that have detail rows,
    // one result row per detail, and sorts by the term's date while returning the detail's date.
    final String _sql = "SELECT term_details.term_id, term_detail_id, term_name, term_definition, term_translation, eg_sentences, term_details.date_added FROM terms INNER JOIN term_details ON term_details.term_id = terms.term_id WHERE class_id != 2 ORDER BY terms.date_added DESC LIMIT 100";
    // No arguments are bound because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names given here are the ones watched for changes; any write to terms or
    // term_details invalidates this source so the pager reloads.
    return new LimitOffsetPagingSource<DefinitionDetailsPojo>(_statement, __db, "terms", "term_details") {
      @Override
      protected List<DefinitionDetailsPojo> convertRows(Cursor cursor) {
        // These indices follow the SELECT column order exactly; reordering the SELECT without
        // changing these numbers puts values into the wrong fields.
        final int _cursorIndexOfTermId = 0;
        final int _cursorIndexOfTermDetailId = 1;
        final int _cursorIndexOfTermName = 2;
        final int _cursorIndexOfTermDefinition = 3;
        final int _cursorIndexOfTermTranslation = 4;
        final int _cursorIndexOfEgSentences = 5;
        final int _cursorIndexOfDateAdded = 6;
        // Sizes the list to the cursor's row count so it never has to grow while filling.
        final List<DefinitionDetailsPojo> _result = new ArrayList<DefinitionDetailsPojo>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DefinitionDetailsPojo _item;
          final Integer _tmpTermId;
          if (cursor.isNull(_cursorIndexOfTermId)) {
            _tmpTermId = null;
          } else {
            _tmpTermId = cursor.getInt(_cursorIndexOfTermId);
          }
          final Integer _tmpTermDetailId;
          if (cursor.isNull(_cursorIndexOfTermDetailId)) {
            _tmpTermDetailId = null;
          } else {
            _tmpTermDetailId = cursor.getInt(_cursorIndexOfTermDetailId);
          }
          final String _tmpTermName;
          if (cursor.isNull(_cursorIndexOfTermName)) {
            _tmpTermName = null;
          } else {
            _tmpTermName = cursor.getString(_cursorIndexOfTermName);
          }
          final String _tmpTermDefinition;
          if (cursor.isNull(_cursorIndexOfTermDefinition)) {
            _tmpTermDefinition = null;
          } else {
            _tmpTermDefinition = cursor.getString(_cursorIndexOfTermDefinition);
          }
          final String _tmpTermTranslation;
          if (cursor.isNull(_cursorIndexOfTermTranslation)) {
            _tmpTermTranslation = null;
          } else {
            _tmpTermTranslation = cursor.getString(_cursorIndexOfTermTranslation);
          }
          final String _tmpEg_sentences;
          if (cursor.isNull(_cursorIndexOfEgSentences)) {
            _tmpEg_sentences = null;
          } else {
            _tmpEg_sentences = cursor.getString(_cursorIndexOfEgSentences);
          }
          final Date _tmpDate_added;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDateAdded)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDateAdded);
          }
          // Turns the stored Long back into a Date; a NULL column passes null into fromTimestamp.
          _tmpDate_added = __mainTypeConverter.fromTimestamp(_tmp);
          // The constructor takes the detail id before the term id, the reverse of the cursor
          // order, so the two values read above are passed in swapped order.
          _item = new DefinitionDetailsPojo(_tmpTermDetailId,_tmpTermId,_tmpTermName,_tmpTermDefinition,_tmpTermTranslation,_tmpEg_sentences,_tmpDate_added);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * LiveData of the phrase types flagged is_category = 1, most viewed first; it is recomputed each
   * time phrase_types changes while the LiveData is observed.
   */
  @Override
  public LiveData<List<PhraseTypePojo>> getPhraseCategories() {
    final String _sql = "SELECT phrase_type_id, name, thumbnail, uri FROM phrase_types WHERE is_category = 1 ORDER BY views DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The callable runs once per
    // invalidation, so the statement it reads must stay alive across calls.
    return __db.getInvalidationTracker().createLiveData(new String[]{"phrase_types"}, false, new Callable<List<PhraseTypePojo>>() {
      @Override
      public List<PhraseTypePojo> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement itself is
        // reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhraseTypeId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfThumbnail = 2;
          final int _cursorIndexOfUri = 3;
          final List<PhraseTypePojo> _result = new ArrayList<PhraseTypePojo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhraseTypePojo _item;
            final int _tmpPhraseTypeId;
            // phrase_type_id is read as a primitive int, with no null check as the other columns
            // have.
            _tmpPhraseTypeId = _cursor.getInt(_cursorIndexOfPhraseTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            // PhraseTypePojo takes uri before thumbnail, the reverse of the SELECT order.
            _item = new PhraseTypePojo(_tmpPhraseTypeId,_tmpName,_tmpUri,_tmpThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because every re-query of
      // the LiveData runs against it; releasing it earlier would return it to the shared pool
      // while reloads still use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow that emits the phrase type with the given id and emits again whenever phrase_types
   * changes. The id is bound once here, so every emission looks up that same id.
   */
  @Override
  public Flow<PhraseTypePojo> getPhraseBookType(final int phraseTypeId) {
    final String _sql = "SELECT phrase_type_id, name, thumbnail, uri FROM phrase_types WHERE phrase_type_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phraseTypeId);
    // The false flag runs each re-query outside a transaction; the table array decides which
    // writes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"phrase_types"}, new Callable<PhraseTypePojo>() {
      @Override
      public PhraseTypePojo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhraseTypeId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfThumbnail = 2;
          final int _cursorIndexOfUri = 3;
          final PhraseTypePojo _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpPhraseTypeId;
            _tmpPhraseTypeId = _cursor.getInt(_cursorIndexOfPhraseTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _result = new PhraseTypePojo(_tmpPhraseTypeId,_tmpName,_tmpUri,_tmpThumbnail);
          } else {
            // With no matching row the Flow emits null, rather than completing or throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the LiveData query: the bound statement serves every re-query, so it
      // is released only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through the terms filed under one phrase type through the phrasebook join, newest term
   * first. Unlike getLatestTermDefinitions, the query has no fixed cap.
   */
  @Override
  public PagingSource<Integer, DefinitionDetailsPojo> getPhraseBook(final int phraseTypeId) {
    // A term listed several times in phrasebook under the same type, or a term with several
    // details, appears once for each matching combination.
    final String _sql = "SELECT term_details.term_id, term_detail_id, term_name, term_definition, term_translation, eg_sentences, term_details.date_added FROM terms INNER JOIN term_details ON term_details.term_id = terms.term_id INNER JOIN phrasebook ON phrasebook.term_id = terms.term_id WHERE phrase_type_id = ? ORDER BY terms.date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phraseTypeId);
    // phrasebook is watched as well, so adding a term to a phrase book or removing one also
    // reloads the pages.
    return new LimitOffsetPagingSource<DefinitionDetailsPojo>(_statement, __db, "terms", "term_details", "phrasebook") {
      @Override
      protected List<DefinitionDetailsPojo> convertRows(Cursor cursor) {
        final int _cursorIndexOfTermId = 0;
        final int _cursorIndexOfTermDetailId = 1;
        final int _cursorIndexOfTermName = 2;
        final int _cursorIndexOfTermDefinition = 3;
        final int _cursorIndexOfTermTranslation = 4;
        final int _cursorIndexOfEgSentences = 5;
        final int _cursorIndexOfDateAdded = 6;
        final List<DefinitionDetailsPojo> _result = new ArrayList<DefinitionDetailsPojo>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DefinitionDetailsPojo _item;
          final Integer _tmpTermId;
          if (cursor.isNull(_cursorIndexOfTermId)) {
            _tmpTermId = null;
          } else {
            _tmpTermId = cursor.getInt(_cursorIndexOfTermId);
          }
          final Integer _tmpTermDetailId;
          if (cursor.isNull(_cursorIndexOfTermDetailId)) {
            _tmpTermDetailId = null;
          } else {
            _tmpTermDetailId = cursor.getInt(_cursorIndexOfTermDetailId);
          }
          final String _tmpTermName;
          if (cursor.isNull(_cursorIndexOfTermName)) {
            _tmpTermName = null;
          } else {
            _tmpTermName = cursor.getString(_cursorIndexOfTermName);
          }
          final String _tmpTermDefinition;
          if (cursor.isNull(_cursorIndexOfTermDefinition)) {
            _tmpTermDefinition = null;
          } else {
            _tmpTermDefinition = cursor.getString(_cursorIndexOfTermDefinition);
          }
          final String _tmpTermTranslation;
          if (cursor.isNull(_cursorIndexOfTermTranslation)) {
            _tmpTermTranslation = null;
          } else {
            _tmpTermTranslation = cursor.getString(_cursorIndexOfTermTranslation);
          }
          final String _tmpEg_sentences;
          if (cursor.isNull(_cursorIndexOfEgSentences)) {
            _tmpEg_sentences = null;
          } else {
            _tmpEg_sentences = cursor.getString(_cursorIndexOfEgSentences);
          }
          final Date _tmpDate_added;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDateAdded)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDateAdded);
          }
          _tmpDate_added = __mainTypeConverter.fromTimestamp(_tmp);
          // Same swapped argument order as in getLatestTermDefinitions: detail id first, then term
          // id.
          _item = new DefinitionDetailsPojo(_tmpTermDetailId,_tmpTermId,_tmpTermName,_tmpTermDefinition,_tmpTermTranslation,_tmpEg_sentences,_tmpDate_added);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Pages the history rows that have no user id, newest first. These are exactly the rows that
   * deleteAllTranslationHistory removes.
   */
  @Override
  public PagingSource<Integer, TranslationHistoryEntity> getTranslationHistory() {
    final String _sql = "SELECT translation_id, translation_types_id, user_id, original_text, translated_text, sent, date_added FROM translation_history WHERE user_id IS NULL ORDER BY date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidated by any write to translation_history, including markTranslationHistoryAsSent, so
    // marking a row sent also reloads the pages.
    return new LimitOffsetPagingSource<TranslationHistoryEntity>(_statement, __db, "translation_history") {
      @Override
      protected List<TranslationHistoryEntity> convertRows(Cursor cursor) {
        final int _cursorIndexOfTranslationId = 0;
        final int _cursorIndexOfTranslationTypesId = 1;
        final int _cursorIndexOfUserId = 2;
        final int _cursorIndexOfOriginalText = 3;
        final int _cursorIndexOfTranslatedText = 4;
        final int _cursorIndexOfMessageSent = 5;
        final int _cursorIndexOfDateAdded = 6;
        final List<TranslationHistoryEntity> _result = new ArrayList<TranslationHistoryEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final TranslationHistoryEntity _item;
          final Integer _tmpTranslationId;
          if (cursor.isNull(_cursorIndexOfTranslationId)) {
            _tmpTranslationId = null;
          } else {
            _tmpTranslationId = cursor.getInt(_cursorIndexOfTranslationId);
          }
          // translation_types_id and sent are read as primitive ints without null checks, matching
          // how the insert binds them as longs.
          final int _tmpTranslationTypesId;
          _tmpTranslationTypesId = cursor.getInt(_cursorIndexOfTranslationTypesId);
          final Integer _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
          }
          final String _tmpOriginalText;
          if (cursor.isNull(_cursorIndexOfOriginalText)) {
            _tmpOriginalText = null;
          } else {
            _tmpOriginalText = cursor.getString(_cursorIndexOfOriginalText);
          }
          final String _tmpTranslatedText;
          if (cursor.isNull(_cursorIndexOfTranslatedText)) {
            _tmpTranslatedText = null;
          } else {
            _tmpTranslatedText = cursor.getString(_cursorIndexOfTranslatedText);
          }
          final int _tmpMessageSent;
          _tmpMessageSent = cursor.getInt(_cursorIndexOfMessageSent);
          final Date _tmpDate_added;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDateAdded)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDateAdded);
          }
          _tmpDate_added = __mainTypeConverter.fromTimestamp(_tmp);
          // Rebuilds the full entity, so rows from this source can go straight to
          // deleteTranslationHistory, which needs only the id.
          _item = new TranslationHistoryEntity(_tmpTranslationId,_tmpTranslationTypesId,_tmpUserId,_tmpOriginalText,_tmpTranslatedText,_tmpMessageSent,_tmpDate_added);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Blocking read of at most 15 unsent rows, newest first, across all users rather than only rows
   * with no user id. A row leaves this result only once markTranslationHistoryAsSent sets its
   * flag: with 20 unsent rows, the first call returns the newest 15, and the other 5 appear after
   * those 15 are marked.
   */
  @Override
  public List<TranslationHistoryEntity> getUnsentTranslationHistory() {
    final String _sql = "SELECT translation_id, translation_types_id, user_id, original_text, translated_text, sent, date_added FROM translation_history WHERE sent = 0 ORDER BY date_added DESC LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; the assert forbids calling it from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTranslationId = 0;
      final int _cursorIndexOfTranslationTypesId = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfOriginalText = 3;
      final int _cursorIndexOfTranslatedText = 4;
      final int _cursorIndexOfMessageSent = 5;
      final int _cursorIndexOfDateAdded = 6;
      // Presized from the cursor count, which the LIMIT keeps at 15 or fewer.
      final List<TranslationHistoryEntity> _result = new ArrayList<TranslationHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslationHistoryEntity _item;
        final Integer _tmpTranslationId;
        if (_cursor.isNull(_cursorIndexOfTranslationId)) {
          _tmpTranslationId = null;
        } else {
          _tmpTranslationId = _cursor.getInt(_cursorIndexOfTranslationId);
        }
        final int _tmpTranslationTypesId;
        _tmpTranslationTypesId = _cursor.getInt(_cursorIndexOfTranslationTypesId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        final int _tmpMessageSent;
        _tmpMessageSent = _cursor.getInt(_cursorIndexOfMessageSent);
        final Date _tmpDate_added;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDate_added = __mainTypeConverter.fromTimestamp(_tmp);
        _item = new TranslationHistoryEntity(_tmpTranslationId,_tmpTranslationTypesId,_tmpUserId,_tmpOriginalText,_tmpTranslatedText,_tmpMessageSent,_tmpDate_added);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot statement is released right after the cursor closes, unlike the observable
      // queries, which keep theirs until finalization.
      _statement.release();
    }
  }

  /**
   * Counts unsent rows across all users with no LIMIT, so the total can exceed the 15 rows that
   * getUnsentTranslationHistory returns per call.
   */
  @Override
  public int getTotalUnsentTranslationHistory() {
    final String _sql = "SELECT COUNT(*) FROM translation_history WHERE sent = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // COUNT(*) yields exactly one row even for an empty table, so this 0 branch only covers a
        // cursor that comes back with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of the ten newest history rows with no user id, mapped to a smaller pojo without the
   * user, sent or date fields.
   */
  @Override
  public LiveData<List<TranslationHistoryPojo>> getTranslationHistoryForHomepage() {
    final String _sql = "SELECT translation_id, translation_types_id, original_text, translated_text FROM translation_history WHERE user_id IS NULL ORDER BY date_added DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation_history"}, false, new Callable<List<TranslationHistoryPojo>>() {
      @Override
      public List<TranslationHistoryPojo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTranslationId = 0;
          final int _cursorIndexOfTranslationTypesId = 1;
          final int _cursorIndexOfOriginalText = 2;
          final int _cursorIndexOfTranslatedText = 3;
          final List<TranslationHistoryPojo> _result = new ArrayList<TranslationHistoryPojo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranslationHistoryPojo _item;
            final int _tmpTranslationId;
            // translation_id is read as a primitive int here, unlike the nullable Integer used for
            // the same column in the entity mappings.
            _tmpTranslationId = _cursor.getInt(_cursorIndexOfTranslationId);
            final int _tmpTranslationTypesId;
            _tmpTranslationTypesId = _cursor.getInt(_cursorIndexOfTranslationTypesId);
            final String _tmpOriginalText;
            if (_cursor.isNull(_cursorIndexOfOriginalText)) {
              _tmpOriginalText = null;
            } else {
              _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
            }
            final String _tmpTranslatedText;
            if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
              _tmpTranslatedText = null;
            } else {
              _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
            }
            _item = new TranslationHistoryPojo(_tmpTranslationId,_tmpTranslationTypesId,_tmpOriginalText,_tmpTranslatedText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first history row whose original or translated text matches the pattern, or null
   * when none does; the search covers every user's rows.
   */
  @Override
  public TranslationHistoryPojo getTranslationFromHistory(final String text) {
    // The same text fills both LIKE placeholders and no wildcards are added, so a text without %
    // or _ only matches whole values, case-insensitively for ASCII letters under SQLite's default
    // LIKE. LIMIT 1 with no ORDER BY leaves the choice among several matches to the database.
    final String _sql = "SELECT translation_id, translation_types_id, original_text, translated_text FROM translation_history WHERE original_text LIKE ? OR translated_text LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null text binds NULL, and LIKE NULL is never true, so the method then returns null.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The second placeholder receives the same value as the first, so both the original and the
    // translated text are tested against one pattern.
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTranslationId = 0;
      final int _cursorIndexOfTranslationTypesId = 1;
      final int _cursorIndexOfOriginalText = 2;
      final int _cursorIndexOfTranslatedText = 3;
      final TranslationHistoryPojo _result;
      // Only the first row is mapped; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpTranslationId;
        _tmpTranslationId = _cursor.getInt(_cursorIndexOfTranslationId);
        final int _tmpTranslationTypesId;
        _tmpTranslationTypesId = _cursor.getInt(_cursorIndexOfTranslationTypesId);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _result = new TranslationHistoryPojo(_tmpTranslationId,_tmpTranslationTypesId,_tmpOriginalText,_tmpTranslatedText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds up to two dictionary entries whose term name matches text and that have a translation,
   * most viewed terms first. The lexical category name and any audio file location are attached.
   */
  @Override
  public List<DefinitionTranslationPojo> getTranslationFromDictionaryTermName(final String text) {
    // The lexical_category join is inner, so a detail without a matching category is dropped.
    // term_audio is a left join: folder_path and filename are NULL when a term has no audio, and a
    // term with several audio rows yields one result row per file.
    final String _sql = "SELECT terms.term_id, term_detail_id, term_name, term_translation, term_definition, eg_sentences, lexical_name, folder_path, filename FROM terms INNER JOIN term_details ON term_details.term_id = terms.term_id INNER JOIN lexical_category ON lexical_category.lexical_id = term_details.lexical_id LEFT JOIN term_audio ON terms.term_id = term_audio.term_id WHERE term_name LIKE ? AND term_translation IS NOT NULL ORDER BY terms.views DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null text binds NULL, which matches nothing, so the list comes back empty.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermId = 0;
      final int _cursorIndexOfTermDetailId = 1;
      final int _cursorIndexOfTermName = 2;
      final int _cursorIndexOfTermTranslation = 3;
      final int _cursorIndexOfTermDefinition = 4;
      final int _cursorIndexOfEgSentences = 5;
      final int _cursorIndexOfLexicalName = 6;
      // Indices 6 to 8 come from lexical_category and term_audio. The translation sits before the
      // definition here, the reverse of the DefinitionDetailsPojo queries.
      final int _cursorIndexOfFolderPath = 7;
      final int _cursorIndexOfFilename = 8;
      final List<DefinitionTranslationPojo> _result = new ArrayList<DefinitionTranslationPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefinitionTranslationPojo _item;
        final Integer _tmpTermId;
        if (_cursor.isNull(_cursorIndexOfTermId)) {
          _tmpTermId = null;
        } else {
          _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
        }
        final Integer _tmpTermDetailId;
        if (_cursor.isNull(_cursorIndexOfTermDetailId)) {
          _tmpTermDetailId = null;
        } else {
          _tmpTermDetailId = _cursor.getInt(_cursorIndexOfTermDetailId);
        }
        final String _tmpTermName;
        if (_cursor.isNull(_cursorIndexOfTermName)) {
          _tmpTermName = null;
        } else {
          _tmpTermName = _cursor.getString(_cursorIndexOfTermName);
        }
        final String _tmpTermTranslation;
        if (_cursor.isNull(_cursorIndexOfTermTranslation)) {
          _tmpTermTranslation = null;
        } else {
          _tmpTermTranslation = _cursor.getString(_cursorIndexOfTermTranslation);
        }
        final String _tmpTermDefinition;
        if (_cursor.isNull(_cursorIndexOfTermDefinition)) {
          _tmpTermDefinition = null;
        } else {
          _tmpTermDefinition = _cursor.getString(_cursorIndexOfTermDefinition);
        }
        final String _tmpEg_sentences;
        if (_cursor.isNull(_cursorIndexOfEgSentences)) {
          _tmpEg_sentences = null;
        } else {
          _tmpEg_sentences = _cursor.getString(_cursorIndexOfEgSentences);
        }
        final String _tmpLexicalName;
        if (_cursor.isNull(_cursorIndexOfLexicalName)) {
          _tmpLexicalName = null;
        } else {
          _tmpLexicalName = _cursor.getString(_cursorIndexOfLexicalName);
        }
        final String _tmpFolder_path;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolder_path = null;
        } else {
          _tmpFolder_path = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        // The constructor order differs from the column order: detail id, term id, name, then
        // definition before translation, then the joined values.
        _item = new DefinitionTranslationPojo(_tmpTermDetailId,_tmpTermId,_tmpTermName,_tmpTermDefinition,_tmpTermTranslation,_tmpEg_sentences,_tmpLexicalName,_tmpFolder_path,_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reverse lookup: text is matched against term_translation instead of term_name, with the same
   * joins, ordering and two-row cap.
   */
  @Override
  public List<DefinitionTranslationPojo> getTranslationFromDictionaryTermsDetails(
      final String text) {
    // This query has no IS NOT NULL test, but a NULL term_translation never satisfies LIKE, so
    // rows without a translation are excluded all the same.
    final String _sql = "SELECT terms.term_id, term_detail_id, term_name, term_translation, term_definition, eg_sentences, lexical_name, folder_path, filename FROM term_details INNER JOIN terms ON term_details.term_id = terms.term_id INNER JOIN lexical_category ON lexical_category.lexical_id = term_details.lexical_id LEFT JOIN term_audio ON terms.term_id = term_audio.term_id WHERE term_translation LIKE ? ORDER BY terms.views DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermId = 0;
      final int _cursorIndexOfTermDetailId = 1;
      final int _cursorIndexOfTermName = 2;
      final int _cursorIndexOfTermTranslation = 3;
      final int _cursorIndexOfTermDefinition = 4;
      final int _cursorIndexOfEgSentences = 5;
      final int _cursorIndexOfLexicalName = 6;
      final int _cursorIndexOfFolderPath = 7;
      final int _cursorIndexOfFilename = 8;
      final List<DefinitionTranslationPojo> _result = new ArrayList<DefinitionTranslationPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefinitionTranslationPojo _item;
        final Integer _tmpTermId;
        if (_cursor.isNull(_cursorIndexOfTermId)) {
          _tmpTermId = null;
        } else {
          _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
        }
        final Integer _tmpTermDetailId;
        if (_cursor.isNull(_cursorIndexOfTermDetailId)) {
          _tmpTermDetailId = null;
        } else {
          _tmpTermDetailId = _cursor.getInt(_cursorIndexOfTermDetailId);
        }
        final String _tmpTermName;
        if (_cursor.isNull(_cursorIndexOfTermName)) {
          _tmpTermName = null;
        } else {
          _tmpTermName = _cursor.getString(_cursorIndexOfTermName);
        }
        final String _tmpTermTranslation;
        if (_cursor.isNull(_cursorIndexOfTermTranslation)) {
          _tmpTermTranslation = null;
        } else {
          _tmpTermTranslation = _cursor.getString(_cursorIndexOfTermTranslation);
        }
        final String _tmpTermDefinition;
        if (_cursor.isNull(_cursorIndexOfTermDefinition)) {
          _tmpTermDefinition = null;
        } else {
          _tmpTermDefinition = _cursor.getString(_cursorIndexOfTermDefinition);
        }
        final String _tmpEg_sentences;
        if (_cursor.isNull(_cursorIndexOfEgSentences)) {
          _tmpEg_sentences = null;
        } else {
          _tmpEg_sentences = _cursor.getString(_cursorIndexOfEgSentences);
        }
        final String _tmpLexicalName;
        if (_cursor.isNull(_cursorIndexOfLexicalName)) {
          _tmpLexicalName = null;
        } else {
          _tmpLexicalName = _cursor.getString(_cursorIndexOfLexicalName);
        }
        final String _tmpFolder_path;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolder_path = null;
        } else {
          _tmpFolder_path = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item = new DefinitionTranslationPojo(_tmpTermDetailId,_tmpTermId,_tmpTermName,_tmpTermDefinition,_tmpTermTranslation,_tmpEg_sentences,_tmpLexicalName,_tmpFolder_path,_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the translation of the best-matching term name, or null when nothing matches.
   */
  @Override
  public WordTranslationPojo getWordTranslationFromTermTable_noSibling(final String text) {
    // Among several matches the highest translation_priority wins; ties leave the choice to the
    // database.
    final String _sql = "SELECT term_translation FROM terms INNER JOIN term_details ON term_details.term_id = terms.term_id WHERE term_translation IS NOT NULL AND term_name LIKE ? ORDER BY translation_priority DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermTranslation = 0;
      final WordTranslationPojo _result;
      if(_cursor.moveToFirst()) {
        // The pojo is built with its no-argument constructor and setters, so fields that this
        // query does not select keep their defaults.
        _result = new WordTranslationPojo();
        final String _tmpTermTranslation;
        if (_cursor.isNull(_cursorIndexOfTermTranslation)) {
          _tmpTermTranslation = null;
        } else {
          _tmpTermTranslation = _cursor.getString(_cursorIndexOfTermTranslation);
        }
        _result.setTermTranslation(_tmpTermTranslation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the no-sibling version, but a term matching word_and_sibling is preferred over
   * a term matching text alone.
   */
  @Override
  public WordTranslationPojo getWordTranslationFromTermTable_sibling(final String text,
      final String word_and_sibling) {
    // term_and_sibling is term_name when it matches word_and_sibling and NULL otherwise. SQLite
    // sorts NULL lowest, so DESC puts sibling matches first and priority only breaks ties among
    // them. For example, with word_and_sibling "look up" and text "look", a "look up" row beats a
    // higher-priority "look" row.
    final String _sql = "SELECT term_translation, CASE WHEN term_name LIKE ? THEN term_name END as term_and_sibling FROM terms INNER JOIN term_details ON term_details.term_id = terms.term_id WHERE term_translation IS NOT NULL AND (term_name LIKE ? or term_name LIKE ?) ORDER BY term_and_sibling DESC, translation_priority DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The placeholders run in this order: CASE pattern, first WHERE pattern, second WHERE pattern.
    // The first two take word_and_sibling and the third takes text, and the bindings must keep
    // that order.
    int _argIndex = 1;
    if (word_and_sibling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word_and_sibling);
    }
    _argIndex = 2;
    if (word_and_sibling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word_and_sibling);
    }
    _argIndex = 3;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermTranslation = 0;
      final int _cursorIndexOfTermAndSibling = 1;
      final WordTranslationPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new WordTranslationPojo();
        final String _tmpTermTranslation;
        if (_cursor.isNull(_cursorIndexOfTermTranslation)) {
          _tmpTermTranslation = null;
        } else {
          _tmpTermTranslation = _cursor.getString(_cursorIndexOfTermTranslation);
        }
        _result.setTermTranslation(_tmpTermTranslation);
        // term_and_sibling is null in the result when the winning row matched only text; that is
        // how the caller can tell the sibling form was not found.
        final String _tmpTerm_and_sibling;
        if (_cursor.isNull(_cursorIndexOfTermAndSibling)) {
          _tmpTerm_and_sibling = null;
        } else {
          _tmpTerm_and_sibling = _cursor.getString(_cursorIndexOfTermAndSibling);
        }
        _result.setTerm_and_sibling(_tmpTerm_and_sibling);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reverse of getWordTranslationFromTermTable_noSibling: text is matched against
   * term_translation, and the term name of the highest-priority match is returned, or null.
   */
  @Override
  public WordTranslationPojo getWordTranslationFromTermDetailsTable_noSibling(final String text) {
    final String _sql = "SELECT term_name FROM term_details INNER JOIN terms ON term_details.term_id = terms.term_id WHERE term_translation LIKE ? ORDER BY translation_priority DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermName = 0;
      final WordTranslationPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new WordTranslationPojo();
        final String _tmpTermName;
        if (_cursor.isNull(_cursorIndexOfTermName)) {
          _tmpTermName = null;
        } else {
          _tmpTermName = _cursor.getString(_cursorIndexOfTermName);
        }
        // Only termName is set here; termTranslation keeps its default.
        _result.setTermName(_tmpTermName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WordTranslationPojo getWordTranslationFromTermDetailsTable_sibling(final String text,
      final String word_and_sibling) {
    // Here the placeholders run CASE pattern, text, then word_and_sibling, a different order from
    // the term-table sibling query; the bindings below follow that order. The same NULL-last
    // ordering puts sibling matches first.
    final String _sql = "SELECT term_name, CASE WHEN term_translation LIKE ? THEN term_name END as term_and_sibling FROM term_details INNER JOIN terms ON term_details.term_id = terms.term_id WHERE term_translation LIKE ? OR term_translation LIKE ? ORDER BY term_and_sibling DESC, translation_priority DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (word_and_sibling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word_and_sibling);
    }
    // The middle placeholder takes text, unlike getWordTranslationFromTermTable_sibling, where
    // text goes last.
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (word_and_sibling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word_and_sibling);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTermName = 0;
      final int _cursorIndexOfTermAndSibling = 1;
      final WordTranslationPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new WordTranslationPojo();
        final String _tmpTermName;
        if (_cursor.isNull(_cursorIndexOfTermName)) {
          _tmpTermName = null;
        } else {
          _tmpTermName = _cursor.getString(_cursorIndexOfTermName);
        }
        _result.setTermName(_tmpTermName);
        final String _tmpTerm_and_sibling;
        if (_cursor.isNull(_cursorIndexOfTermAndSibling)) {
          _tmpTerm_and_sibling = null;
        } else {
          _tmpTerm_and_sibling = _cursor.getString(_cursorIndexOfTermAndSibling);
        }
        _result.setTerm_and_sibling(_tmpTerm_and_sibling);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO expects from outside. The list is empty because the only
   * converter used here is instantiated by the class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
