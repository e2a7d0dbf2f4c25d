/*
 * Implements SystemDao on top of a RoomDatabase for changelog rows, terms and term details. The
 * constructor builds one insertion, deletion or update adapter per entity operation and two shared
 * statements, all tied to the same database. Each write method asserts it is not inside a
 * suspending transaction, opens a transaction and marks it successful only after the statement
 * runs, so an exception makes endTransaction roll the work back. Read methods acquire a
 * RoomSQLiteQuery, run it through DBUtil.query, read cursor columns by position, and release both
 * cursor and query in finally. Dates pass through the shared MainTypeConverter, and a null result
 * is stored as SQL NULL.
 */
package com.briralin.base.data.source.local.dao.system;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briralin.base.data.source.local.converters.MainTypeConverter;
import com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity;
import com.briralin.base.data.source.local.entities.dictionary.TermEntity;
import com.briralin.base.data.source.local.entities.system.ChangeLogEntity;
import com.briralin.base.data.source.local.vo.system.ChangelogPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDao_Impl implements SystemDao {
  // Database that every adapter and shared statement runs against; its begin and end transaction
  // calls bracket each write below.
  private final RoomDatabase __db;

  // Insert adapters use INSERT OR IGNORE, so a row that breaks a uniqueness or key constraint is
  // skipped rather than replacing the existing row.
  private final EntityInsertionAdapter<ChangeLogEntity> __insertionAdapterOfChangeLogEntity;

  private final EntityInsertionAdapter<TermEntity> __insertionAdapterOfTermEntity;

  private final EntityInsertionAdapter<TermDetailsEntity> __insertionAdapterOfTermDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<ChangeLogEntity> __deletionAdapterOfChangeLogEntity;

  private final EntityDeletionOrUpdateAdapter<TermDetailsEntity> __updateAdapterOfTermDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<TermEntity> __updateAdapterOfTermEntity;

  // A SharedSQLiteStatement hands out a compiled statement through acquire, and each acquire must
  // be paired with a release, which the methods below do in finally.
  private final SharedSQLiteStatement __preparedStmtOfMarkChangeLogAsReceived;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChangelog;

  // Converts the entities' date_added values to Long timestamps for binding; one instance is
  // shared by all adapters.
  private final MainTypeConverter __mainTypeConverter = new MainTypeConverter();

  public SystemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangeLogEntity = new EntityInsertionAdapter<ChangeLogEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: id 1, category 2, json 3, received flag
        // 4, date 5.
        return "INSERT OR IGNORE INTO `changelog` (`changelog_id`,`changelog_category_id`,`json_data`,`message_recieved`,`date_added`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangeLogEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory_id());
        // Nullable strings must be bound with bindNull, because bindString does not take a null
        // value.
        if (value.getJsonData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJsonData());
        }
        stmt.bindLong(4, value.getMessage_recieved());
        final Long _tmp;
        // A null date_added, or any date the converter maps to null, becomes NULL in column 5.
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfTermEntity = new EntityInsertionAdapter<TermEntity>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders, bound in this order: term_id, class_id, term_name, pronunciation,
        // views, date_added.
        return "INSERT OR IGNORE INTO `terms` (`term_id`,`class_id`,`term_name`,`pronunciation`,`views`,`date_added`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermEntity value) {
        stmt.bindLong(1, value.getTermId());
        stmt.bindLong(2, value.getClassId());
        if (value.getTermName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTermName());
        }
        if (value.getPronunciation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPronunciation());
        }
        stmt.bindLong(5, value.getViews());
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfTermDetailsEntity = new EntityInsertionAdapter<TermDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders; translation_priority is stored as a string, while lexical_id and the
        // two ids are bound as longs.
        return "INSERT OR IGNORE INTO `term_details` (`term_detail_id`,`term_id`,`term_definition`,`term_translation`,`eg_sentences`,`lexical_id`,`translation_priority`,`date_added`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermDetailsEntity value) {
        stmt.bindLong(1, value.getTermDetailsId());
        stmt.bindLong(2, value.getTermId());
        if (value.getTermDefinition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTermDefinition());
        }
        if (value.getTermTranslation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTermTranslation());
        }
        if (value.getEgSentences() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEgSentences());
        }
        stmt.bindLong(6, value.getLexicalId());
        if (value.getTranslationPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTranslationPriority());
        }
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfChangeLogEntity = new EntityDeletionOrUpdateAdapter<ChangeLogEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the primary key only, so the other fields of the passed entity do
        // not affect which row is removed.
        return "DELETE FROM `changelog` WHERE `changelog_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangeLogEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTermDetailsEntity = new EntityDeletionOrUpdateAdapter<TermDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. The key is
        // bound twice, in SET and in WHERE, so a row is matched by its own id. An entity whose id
        // has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `term_details` SET `term_detail_id` = ?,`term_id` = ?,`term_definition` = ?,`term_translation` = ?,`eg_sentences` = ?,`lexical_id` = ?,`translation_priority` = ?,`date_added` = ? WHERE `term_detail_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermDetailsEntity value) {
        stmt.bindLong(1, value.getTermDetailsId());
        stmt.bindLong(2, value.getTermId());
        if (value.getTermDefinition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTermDefinition());
        }
        if (value.getTermTranslation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTermTranslation());
        }
        if (value.getEgSentences() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEgSentences());
        }
        stmt.bindLong(6, value.getLexicalId());
        if (value.getTranslationPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTranslationPriority());
        }
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // Ninth parameter is the WHERE key and uses the same id as parameter 1.
        stmt.bindLong(9, value.getTermDetailsId());
      }
    };
    this.__updateAdapterOfTermEntity = new EntityDeletionOrUpdateAdapter<TermEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the term_details update: every column is rewritten, and the row is matched
        // by term_id.
        return "UPDATE OR ABORT `terms` SET `term_id` = ?,`class_id` = ?,`term_name` = ?,`pronunciation` = ?,`views` = ?,`date_added` = ? WHERE `term_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TermEntity value) {
        stmt.bindLong(1, value.getTermId());
        stmt.bindLong(2, value.getClassId());
        if (value.getTermName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTermName());
        }
        if (value.getPronunciation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPronunciation());
        }
        stmt.bindLong(5, value.getViews());
        final Long _tmp;
        _tmp = __mainTypeConverter.datetoTimestamp(value.getDate_added());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Seventh parameter is the WHERE key and repeats the value bound at index 1.
        stmt.bindLong(7, value.getTermId());
      }
    };
    this.__preparedStmtOfMarkChangeLogAsReceived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to 1 for one id; getUnreceivedChangeLogs selects rows whose flag is 0, so
        // a marked row drops out of its results.
        final String _query = "UPDATE changelog SET message_recieved=1 WHERE changelog_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChangelog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every changelog row.
        final String _query = "DELETE FROM changelog";
        return _query;
      }
    };
  }

  @Override
  public long insertChangelog(final ChangeLogEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips the row, SQLite reports -1, so callers can
      // detect a conflicting insert.
      long _result = __insertionAdapterOfChangeLogEntity.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTermEntity(final TermEntity termEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTermEntity.insertAndReturnId(termEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTermDetails(final List<TermDetailsEntity> termDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: conflicting rows are skipped, but an
      // exception on any row rolls back the earlier rows too. An empty list writes nothing.
      __insertionAdapterOfTermDetailsEntity.insert(termDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChangelog(final ChangeLogEntity... log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows affected per entity. For example, deleting three entities
      // where one id has no row returns 2.
      _total +=__deletionAdapterOfChangeLogEntity.handleMultiple(log);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTermDetails(final List<TermDetailsEntity> termDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handleMultiple is discarded, so callers cannot tell whether
      // any id matched.
      __updateAdapterOfTermDetailsEntity.handleMultiple(termDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTermEntity(final List<TermEntity> terms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTermEntity.handleMultiple(terms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markChangeLogAsReceived(final int changelogId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; the acquired statement keeps the binding until
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChangeLogAsReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, changelogId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is returned even
      // when the update throws.
      __preparedStmtOfMarkChangeLogAsReceived.release(_stmt);
    }
  }

  @Override
  public void deleteAllChangelog() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChangelog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChangelog.release(_stmt);
    }
  }

  @Override
  public int getLastInsertedDetailsId() {
    // Fetches only the highest term_detail_id by sorting descending and keeping one row.
    final String _sql = "SELECT term_detail_id FROM term_details ORDER BY term_detail_id DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty table gives no first row, so the method returns 0, which cannot be told apart
      // from a stored id of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChangelogPojo> getUnreceivedChangeLogs(final int limit) {
    // Newest rows come first by date_added; in SQLite NULL dates sort last under DESC, and a
    // negative limit means no upper bound.
    final String _sql = "SELECT changelog_id, changelog_category_id, json_data FROM changelog WHERE message_recieved =0 ORDER BY changelog.date_added DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the cursor count so the list does not grow while it is filled; no matching rows
      // gives an empty list, never null.
      final List<ChangelogPojo> _result = new ArrayList<ChangelogPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangelogPojo _item;
        final int _tmpId;
        // Columns are read by position, so 0, 1 and 2 must follow the SELECT order: id, category,
        // json.
        _tmpId = _cursor.getInt(0);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(1);
        final String _tmpJsonData;
        // The null check keeps a stored NULL as a Java null in the pojo.
        if (_cursor.isNull(2)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(2);
        }
        _item = new ChangelogPojo(_tmpId,_tmpCategory_id,_tmpJsonData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO declares no type converters that must be supplied from outside, so it returns an
  // empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
