package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The unique index makes a second row with the same uri fail to insert.
 */
@Entity(tableName = PhraseTypesEntity.TABLE_NAME, indices = [Index("uri", unique = true)])
class PhraseTypesEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COL_PHRASE_TYPE_ID)
        var id: Int = 0,

        @ColumnInfo(name = COL_NAME)
        var name: String,

        @ColumnInfo(name = COL_URI)
        var uri: String,

        @ColumnInfo(name = COL_IS_CATEGORY)
        var is_category: Int,

        @ColumnInfo(name = COL_THUMBNAIL)
        var thumbnail: String,

        @ColumnInfo(name = COL_VIEWS)
        var views: Int,

        @ColumnInfo(name = COL_DATE_ADDED)
        var date_added: Date? = Date()
){
    companion object {
        const val TABLE_NAME = "phrase_types"
        const val COL_PHRASE_TYPE_ID = "phrase_type_id"
        const val COL_NAME = "name"
        const val COL_URI = "uri"
        const val COL_IS_CATEGORY = "is_category"
        const val COL_THUMBNAIL = "thumbnail"
        const val COL_VIEWS = "views"
        const val COL_DATE_ADDED = "date_added"

        /**
         * Values bind in the listed column order; an id of 0 is stored as 0 by a raw insert, not
         * auto-assigned.
         */
        var INSERT_SQL =
                "INSERT INTO $TABLE_NAME ($COL_PHRASE_TYPE_ID, $COL_NAME, $COL_URI, $COL_IS_CATEGORY, $COL_THUMBNAIL, $COL_VIEWS, $COL_DATE_ADDED ) VALUES (?, ?, ?, ?, ?, ?, ?);"
    }
}
