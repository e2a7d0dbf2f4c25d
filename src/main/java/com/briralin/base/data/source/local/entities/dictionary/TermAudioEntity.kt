package com.briralin.base.data.source.local.entities.dictionary

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The foreign key's parent column name is term_id, the same name as in terms.
 */
@Entity(tableName = TermAudioEntity.TABLE_NAME,
        foreignKeys = [
            ForeignKey(
                    entity = TermEntity::class,
                    parentColumns = arrayOf(TermAudioEntity.COL_TERM_ID),
                    childColumns = arrayOf(TermAudioEntity.COL_TERM_ID),
                    onDelete = ForeignKey.CASCADE
            )])
class TermAudioEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COL_AUDIO_ID)
        var id: Int = 0,

        @ColumnInfo(name = COL_TERM_ID)
        var termId: Int = 0,

        @ColumnInfo(name = COL_FOLDER_PATH)
        var folderPath: String? = null,

        @ColumnInfo(name = COL_FILENAME)
        var fileName: String? = null
) {
    companion object {
        const val TABLE_NAME = "term_audio"
        const val COL_AUDIO_ID = "audio_id"
        const val COL_TERM_ID = "term_id"
        const val COL_FOLDER_PATH = "folder_path"
        const val COL_FILENAME = "filename"

        /**
         * audio_id is left out, so SQLite assigns it, and only three values are bound.
         */
        var INSERT_SQL =
                "INSERT INTO $TABLE_NAME ($COL_TERM_ID, $COL_FOLDER_PATH, $COL_FILENAME) VALUES (?, ?, ?);"
    }
}
