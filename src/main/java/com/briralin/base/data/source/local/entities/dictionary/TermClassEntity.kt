/*
 * Room entity for term_class, the lookup table read as class_name in DictionaryDao queries. The
 * VAL_ constants hold class ids as strings.
 */
package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TermClassEntity.TABLE_NAME)
class TermClassEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_CLASS_ID)
        var id: Int? = null,

        @ColumnInfo(name = COL_CLASS_NAME)
        var className: String? = null
) {
    companion object {
        const val TABLE_NAME = "term_class"
        const val COL_CLASS_ID = "class_id"
        const val COL_CLASS_NAME = "class_name"

        /**
         * These are strings while the id column is an Int, so comparisons need a conversion.
         */
        const val VAL_UNDEFINED = "1"
        const val VAL_VULGAR = "2"
        const val VAL_SLANG = "3"
        const val VAL_JAMAICAN_PROVERB = "4"


        var INSERT_SQL =
                "INSERT INTO $TABLE_NAME ($COL_CLASS_ID, $COL_CLASS_NAME) VALUES (?, ?);"
    }
}
