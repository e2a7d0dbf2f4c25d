/*
 * Room join entity linking a term to a phrase type, which is the table getPhraseBook joins
 * through. The composite primary key allows each term only once per type. Deleting either the term
 * or the phrase type cascades to its links.
 */
package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key means inserting the same term and type pair twice conflicts.
 */
@Entity(tableName = PhrasebookEntity.TABLE_NAME, primaryKeys = ["term_id", "phrase_type_id"],
        foreignKeys = [
            ForeignKey(
                    entity = TermEntity::class,
                    parentColumns = arrayOf(TermEntity.COL_TERM_ID),
                    childColumns = arrayOf(PhrasebookEntity.COL_TERM_ID),
                    onDelete = ForeignKey.CASCADE
            ),
            ForeignKey(
                    entity = PhraseTypesEntity::class,
                    parentColumns = arrayOf(PhraseTypesEntity.COL_PHRASE_TYPE_ID),
                    childColumns = arrayOf(PhrasebookEntity.COL_PHRASE_TYPE_ID),
                    onDelete = ForeignKey.CASCADE
            )])
class PhrasebookEntity(
        @ColumnInfo(name = COL_TERM_ID)
        var termId: Int = 0,

        @ColumnInfo(name = COL_PHRASE_TYPE_ID)
        var phraseTypeId: Int = 0
) {
    companion object {
        const val TABLE_NAME = "phrasebook"
        const val COL_TERM_ID = "term_id"
        const val COL_PHRASE_TYPE_ID = "phrase_type_id"

        /**
         * Binds the term id first, then the phrase type id.
         */
        var INSERT_SQL =
                "INSERT INTO $TABLE_NAME ($COL_TERM_ID, $COL_PHRASE_TYPE_ID) VALUES (?, ?);"
    }
}
