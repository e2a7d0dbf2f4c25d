/*
 * Room entity for the lexical_category lookup table, which maps an id to a lexical name that
 * DictionaryDao joins as lexical_name. INSERT_SQL binds the id and the name in that order.
 */
package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = LexicalCategoryEntity.TABLE_NAME)
class LexicalCategoryEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_LEXICAL_ID)
        var id: Int? = null,

        @ColumnInfo(name = COL_LEXICAL_NAME)
        var lexicalName: String? = null
) {
    companion object {
        const val TABLE_NAME = "lexical_category"
        const val COL_LEXICAL_ID = "lexical_id"
        const val COL_LEXICAL_NAME = "lexical_name"

        var INSERT_SQL =
                "INSERT INTO $TABLE_NAME ($COL_LEXICAL_ID, $COL_LEXICAL_NAME) VALUES (?, ?);"
    }
}
