package com.briralin.base.data.source.local.entities.system

/**
 * corresponds to the changelog_category table in offline sqlite db
 */

class ChangeLogCategoryEntity(var id: Int = 0, var description: String? = null) {

    /*
changelog_category_id
1 - new dictionary definition
2 - update dictionary term
3 - update dictionary term definition
* */

    companion object {
        const val TABLE_NAME = "changelog_category"
        /**
         * The changelog table refers to these ids through a column named changelog_category_id,
         * not category_id.
         */
        const val COL_CATEGORY_ID = "category_id"
        const val COL_DESCRIPTION = "description"

        // categories
        const val VAL_NEW_DEFINITION = 1
        /**
         * These values match the ids in the category list above and are stored in the changelog
         * rows.
         */
        const val VAL_TERM_UPDATE = 2
        const val VAL_DEFINITION_UPDATE = 3

        var INSERT_SQL = "INSERT INTO $TABLE_NAME ($COL_CATEGORY_ID, $COL_DESCRIPTION) VALUES (?, ?);"
    }
}
