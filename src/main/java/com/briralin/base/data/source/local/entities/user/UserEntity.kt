/*
 * Holds the app user's id, name, email, tokens and login date in mutable properties. The companion
 * object names the user table, its columns and an insert statement built from those names.
 */
package com.briralin.base.data.source.local.entities.user

import java.util.Date

class UserEntity(userId: Int? = null,
                 username: String? = null,
                 email: String? = null,
                 refresh_token:String? = null,
                 access_token: String? = null,
                 date_logged_in: Date = Date()){

    var userId: Int? = userId
    var username: String? = username
    var email: String?= email
    var refresh_token: String? = refresh_token
    var access_token: String? = access_token
    /**
     * This defaults to the moment the object is constructed.
     */
    var date_logged_in: Date = date_logged_in

    companion object{
        const val TABLE_NAME = "app_user"
        const val COL_USER_ID = "user_id"
        const val COL_USERNAME = "username"
        const val COL_EMAIL =  "email"
        const val COL_REFRESH_TOKEN = "refresh_token"
        const val COL_ACCESS_TOKEN = "access_token"
        const val COL_DATE_ADDED = "date_added"

        /**
         * The four placeholders bind in order: user id, username, email, then date added. The
         * token columns are not part of this statement.
         */
        var user_insert_sql= "INSERT INTO $TABLE_NAME ($COL_USER_ID , $COL_USERNAME, $COL_EMAIL, $COL_DATE_ADDED) VALUES (?, ?, ?, ?);"
    }

}
