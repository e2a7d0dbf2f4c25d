/*
 * Holds an API error body as Gson maps it: an HTTP-style status code, an error code, a message
 * and, in a nested ErrorFields object, one message per rejected input field, each keyed by the
 * JSON name in its annotation. Every property is nullable and starts as null, so any key missing
 * from the JSON simply stays null.
 */
package com.briralin.base.data.source.remote.vo.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiErrorGson (
        @SerializedName("status_code")
        @Expose
        var statusCode: Int? = null,

        @SerializedName("error_code")
        @Expose
        var errorCode: String? = null,

        @SerializedName("message")
        @Expose
        var message: String? = null,

        @SerializedName("error_fields")
        @Expose
        var errorFields: ErrorFields? = null  ) {

    /**
     * Per-field messages; all are plain strings and each is null unless the server named that
     * field.
     */
    inner class ErrorFields {
        @SerializedName("confirm_password")
        @Expose
        var confirmPassword: String? = null
            /**
             * The first eight fields have private setters, so outside code can only read them
             * while Gson fills them by reflection; from definitionTranslationCheck on, setters are
             * public.
             */
            private set

        @SerializedName("oauth_id")
        @Expose
        var oauthId: String? = null
            private set

        @SerializedName("oauth_provider")
        @Expose
        var oauthProvider: String? = null
            private set

        @SerializedName("old_password")
        @Expose
        var oldPassword: String? = null
            private set

        @SerializedName("password")
        @Expose
        var password: String? = null
            private set

        @SerializedName("username")
        @Expose
        var username: String? = null
            private set

        @SerializedName("email_username")
        @Expose
        var emailUsername: String? = null
            private set

        @SerializedName("email")
        @Expose
        var email: String? = null
            private set

        @SerializedName("definition_translation_check")
        @Expose
        var definitionTranslationCheck: String? = null

        @SerializedName("example_sentences")
        @Expose
        var exampleSentences: String? = null

        @SerializedName("term_id")
        @Expose
        var termId: String? = null

        @SerializedName("term_name")
        @Expose
        var termName: String? = null

        @SerializedName("user_id")
        @Expose
        var userId: String? = null
    }


}
