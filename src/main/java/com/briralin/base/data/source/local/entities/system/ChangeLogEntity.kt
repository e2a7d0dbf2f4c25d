/*
 * Holds one row of the changelog table: a category id, a JSON payload, a received flag stored as
 * an Int, and a creation time set on construction.
 */
package com.briralin.base.data.source.local.entities.system

import java.util.Date

/**
 * corresponds to the changelog table in offline sqlite db
 */

class ChangeLogEntity(
    var id: Int = 0,
    var category_id: Int = 0,
    var jsonData: String? = null,
    var message_recieved: Int = 0,
    var date_added: Date = Date()
) {

    /**
     * Column names differ from field names, for example category_id is stored as
     * changelog_category_id.
     */
    companion object {
        const val TABLE_NAME = "changelog";
        const val COL_CHANGELOG_ID = "changelog_id";
        const val COL_CATEGORY_ID = "changelog_category_id";
        const val COL_JSON_DATA = "json_data";
        const val COL_DATE_ADDED = "date_added";
        const val COL_MESSAGE_RECEIVED = "message_recieved";
    }

}
