/*
 * Maps one row of the terms table through Room annotations, with termId as the primary key and
 * each field tied to a column constant from the companion. The same constants build INSERT_SQL for
 * inserting rows by hand, and FTS_TABLE_NAME names a separate full-text search table that no field
 * here maps.
 */
package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * corresponds to the terms table in offline sqlite db
 */

// class blueprint for a row in the database
@Entity(tableName = TermEntity.TABLE_NAME)
class TermEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_TERM_ID)
    var termId: Int = 0,
    @ColumnInfo(name = COL_CLASS_ID)
    var classId: Int = 0,
    @ColumnInfo(name = COL_TERM_NAME)
    var termName: String? = null,
    @ColumnInfo(name = COL_PRONUNCIATION)
    var pronunciation: String? = null,
    @ColumnInfo(name = COL_VIEWS)
    var views: Int = 0,
    @ColumnInfo(name = COL_DATE_ADDED)
    var date_added: Date? = Date()
) {

    companion object {
        const val TABLE_NAME = "terms"
        const val FTS_TABLE_NAME = "terms_fts_search"
        const val COL_TERM_ID = "term_id"
        const val COL_CLASS_ID = "class_id"
        const val COL_TERM_NAME = "term_name"
        const val COL_PRONUNCIATION = "pronunciation"
        const val COL_VIEWS = "views"
        const val COL_DATE_ADDED = "date_added"

        /**
         * Six placeholders in order: term id, class id, name, pronunciation, views, date added.
         * Term_id is the primary key, so a plain INSERT of an existing id fails.
         */
        var INSERT_SQL = "INSERT INTO $TABLE_NAME ($COL_TERM_ID, $COL_CLASS_ID, $COL_TERM_NAME, $COL_PRONUNCIATION, $COL_VIEWS, $COL_DATE_ADDED)" +
                " VALUES (?, ?, ?, ?, ?, ?);"
    }
}
