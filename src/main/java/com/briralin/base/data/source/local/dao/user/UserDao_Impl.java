/*
 * Stores and reads the signed-in user's row, their translation favorites and their translation
 * history, using SQL that the constructor sets up once. The two insert methods block the calling
 * thread inside their own transaction. The four delete methods are suspend calls run through
 * CoroutinesRoom.execute, and three of them share executeWithUser. History reads return
 * LimitOffsetPagingSource instances that reload when a watched table changes, and the homepage
 * list is a LiveData that the invalidation tracker refreshes when translation_history changes. One
 * MainTypeConverter turns each Date into a Long for the date columns and back again.
 */
package com.briralin.base.data.source.local.dao.user;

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
import com.briralin.base.data.source.local.entities.user.UserEntity;
import com.briralin.base.data.source.local.vo.translation.TranslationHistoryPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of UserDao for the logged-in user's row, favorites and history. Each
 * read maps columns by fixed position, so the SQL text and the index constants must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every statement runs on this database; each write opens and ends its transaction on it
  // explicitly, so a failed step rolls back.
  private final RoomDatabase __db;

  // Used both when binding dates on insert and when reading date_added back, so both directions go
  // through the same conversion.
  private final MainTypeConverter __mainTypeConverter = new MainTypeConverter();

  // Upsert for the app_user row; bind positions 1 to 6 follow the column list in its SQL, so the
  // two must change together.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Plain insert for favorites; with OR ABORT, a constraint violation throws instead of skipping
  // the row.
  private final EntityInsertionAdapter<UserTranslationFavoritesEntity> __insertionAdapterOfUserTranslationFavoritesEntity;

  // Matches a favorite only by the translation_id and user_id taken from the entity; its date is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<UserTranslationFavoritesEntity> __deletionAdapterOfUserTranslationFavoritesEntity;

  // These shared statements are reused between calls; executeWithUser acquires one, binds it, runs
  // it and releases it each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserFavorites;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTranslationHistoryForUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // A user who logs in again keeps the same user_id, so the stored row is replaced with the
        // new tokens.
        return "INSERT OR REPLACE INTO `app_user` (`user_id`,`username`,`email`,`refresh_token`,`access_token`,`date_added`) VALUES (?,?,?,?,?,?)";
      }

      // A null field binds SQL NULL rather than failing, so a partly filled user is still written.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefresh_token());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccess_token());
        }
        // date_added receives the entity's login date as a Long; when the converter yields null,
        // the column is stored as NULL.
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_logged_in());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfUserTranslationFavoritesEntity = new EntityInsertionAdapter<UserTranslationFavoritesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_translation_favorites` (`translation_id`,`user_id`,`date_added`) VALUES (?,?,?)";
      }

      // The two ids are bound without a null check, unlike the user's fields; a null date still
      // becomes NULL in date_added.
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
    this.__deletionAdapterOfUserTranslationFavoritesEntity = new EntityDeletionOrUpdateAdapter<UserTranslationFavoritesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_translation_favorites` WHERE `translation_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTranslationFavoritesEntity value) {
        stmt.bindLong(1, value.getTranslationId());
        stmt.bindLong(2, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAllUserFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_translation_favorites WHERE user_id = ?";
      }
    };
    // Parameter 1 is user_id and parameter 2 is translation_id, the order in which executeWithUser
    // binds them.
    this.__preparedStmtOfDeleteUserFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_translation_favorites WHERE user_id = ? AND translation_id = ?";
      }
    };
    // Removes every history row of the user in one statement, whatever its date.
    this.__preparedStmtOfDeleteAllTranslationHistoryForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM translation_history WHERE user_id = ?";
      }
    };
  }

  // Returns the SQLite row id of the written row, as reported by insertAndReturnId.
  @Override
  public long insertUser(final UserEntity user) {
    // Throws when called from inside a suspending Room transaction, because this blocking
    // transaction must not run within that coroutine's transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. If one favorite of three violates a constraint, the
  // exception skips setTransactionSuccessful and none of the three is saved. An empty list commits
  // an empty transaction.
  @Override
  public void insertUserFavorites(final List<UserTranslationFavoritesEntity> favEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTranslationFavoritesEntity.insert(favEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllUserFavorites(final int userId, Continuation<? super Unit> continuation) {
    // A null translation id makes executeWithUser bind only the user id, which matches this
    // single-parameter statement.
    return executeWithUser(__preparedStmtOfDeleteAllUserFavorites, userId, null, continuation);
  }

  // Returns the number of rows removed, summed over the entities by handleMultiple; an entity with
  // no matching row adds 0. Example: deleting favorites A and B when only A is stored returns 1.
  @Override
  public Object deleteUserFavorites(final UserTranslationFavoritesEntity[] favoritesEntity,
      Continuation<? super Integer> continuation) {
    // The true flag asks Room to run the callable in a transaction context; the callable also
    // opens its own transaction around the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __deletionAdapterOfUserTranslationFavoritesEntity.handleMultiple(favoritesEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one favorite by its two ids instead of by entity, and returns nothing instead of a row
  // count.
  @Override
  public Object deleteUserFavorite(final int userId, final int translationId,
      Continuation<? super Unit> continuation) {
    return executeWithUser(__preparedStmtOfDeleteUserFavorite, userId, translationId, continuation);
  }

  @Override
  public Object deleteAllTranslationHistoryForUser(final int userId,
      Continuation<? super Unit> continuation) {
    return executeWithUser(__preparedStmtOfDeleteAllTranslationHistoryForUser, userId, null, continuation);
  }

  /**
   * Runs a shared delete statement whose first argument is the user id and whose optional second
   * argument is a translation id.
   */
  private Object executeWithUser(final SharedSQLiteStatement statement, final int userId,
      final Integer translationId, Continuation<? super Unit> continuation) {
    // The ids are bound before the transaction begins. The finally block ends the transaction and
    // then releases the statement, so the statement goes back to its pool even when execution
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, userId);
        // With a null translation id only position 1 is bound, so callers pass null only with the
        // statements that take one parameter.
        if (translationId != null) {
          _stmt.bindLong(2, translationId);
        }
        __db.beginTransaction();
        try {
          // The count of affected rows is dropped, so callers get Unit whether zero or many rows
          // matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Watches both tables, so adding or removing a favorite, or changing its history row, reloads
  // the pages. Columns that exist in both tables are prefixed with translation_history to keep
  // them unambiguous. The select order must match the positions read in historyPagingSource.
  @Override
  public PagingSource<Integer, TranslationHistoryEntity> getUserSavedTranslation(final int userId) {
    // Favorites point at translation_history rows; the join returns those rows, newest first.
    final String _sql = "SELECT translation_history.translation_id, translation_types_id, translation_history.user_id, original_text, translated_text, sent, translation_history.date_added FROM user_translation_favorites JOIN translation_history ON user_translation_favorites.translation_id = translation_history.translation_id WHERE user_translation_favorites.user_id = ? ORDER BY translation_history.date_added DESC";
    // One bind slot, for the user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return historyPagingSource(_statement, "user_translation_favorites", "translation_history");
  }

  // Selects the same seven columns in the same order as the favorites query, so both queries share
  // the row mapping in historyPagingSource.
  @Override
  public PagingSource<Integer, TranslationHistoryEntity> getUserTranslationHistory(final int userId) {
    final String _sql = "SELECT translation_id, translation_types_id, user_id, original_text, translated_text, sent, date_added FROM translation_history WHERE user_id = ? ORDER BY date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return historyPagingSource(_statement, "translation_history");
  }

  // LimitOffsetPagingSource runs the query one page at a time with LIMIT and OFFSET, and
  // invalidates itself when any listed table changes. convertRows reads columns by position: 0 id,
  // 1 type id, 2 user id, 3 original text, 4 translated text, 5 sent, 6 date.
  private PagingSource<Integer, TranslationHistoryEntity> historyPagingSource(
      final RoomSQLiteQuery statement, final String... tables) {
    return new LimitOffsetPagingSource<TranslationHistoryEntity>(statement, __db, tables) {
      @Override
      protected List<TranslationHistoryEntity> convertRows(Cursor cursor) {
        final List<TranslationHistoryEntity> _result = new ArrayList<TranslationHistoryEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          // The ids are nullable, so a NULL column gives null; the type id at position 1 and sent
          // at position 5 are read with getInt and no null check.
          final Integer _tmpTranslationId = cursor.isNull(0) ? null : cursor.getInt(0);
          final Integer _tmpUserId = cursor.isNull(2) ? null : cursor.getInt(2);
          // A NULL date reaches fromTimestamp as a null Long.
          final Long _tmp = cursor.isNull(6) ? null : cursor.getLong(6);
          final Date _tmpDate_added = __mainTypeConverter.fromTimestamp(_tmp);
          _result.add(new TranslationHistoryEntity(_tmpTranslationId, cursor.getInt(1), _tmpUserId,
              cursor.getString(3), cursor.getString(4), cursor.getInt(5), _tmpDate_added));
        }
        return _result;
      }
    };
  }

  // Returns at most 20 rows, newest first, with four columns each; the LiveData reruns the query
  // whenever translation_history changes while it is observed.
  @Override
  public LiveData<List<TranslationHistoryPojo>> getUserTranslationHistoryForHomepage(final int userId) {
    final String _sql = "SELECT translation_id, translation_types_id, original_text, translated_text FROM translation_history WHERE user_id = ? ORDER BY date_added DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // The false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation_history"}, false, new Callable<List<TranslationHistoryPojo>>() {
      @Override
      public List<TranslationHistoryPojo> call() throws Exception {
        // The cursor is closed in the finally block even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TranslationHistoryPojo> _result = new ArrayList<TranslationHistoryPojo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new TranslationHistoryPojo(_cursor.getInt(0), _cursor.getInt(1), _cursor.getString(2), _cursor.getString(3)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused every time the LiveData reruns, so it goes back to Room's pool
      // only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because the only converter this DAO uses is created in its own field rather than
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
