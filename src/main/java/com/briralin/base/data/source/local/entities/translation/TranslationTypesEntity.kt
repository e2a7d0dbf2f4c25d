/*
 * Holds one translation type (id, description, code) in mutable properties. The companion object
 * gives the table and column names, plus an insert statement built from them.
 */
package com.briralin.base.data.source.local.entities.translation

class TranslationTypesEntity(translationTypesId: Int = 0 ,
                             translationTypeDescription: String? = null,
                             translation_type_code: String? = null
){

    /**
     * Unlike the other ids in these entities, this one is a non-null Int that defaults to 0.
     */
    var translationTypesId: Int = translationTypesId
    var translationTypeDescription: String? =  translationTypeDescription
    var translation_type_code:String? = translation_type_code

    companion object{
        const val TABLE_NAME = "translation_types"
        const val COL_TRANSLATION_TYPES_ID = "translation_types_id"
        const val COL_translation_type_description = "translation_type_description"
        const val COL_translation_type_code = "translation_type_code"

        /**
         * The three placeholders bind in column order: type id, then description, then code.
         */
        var INSERT_SQL = "INSERT INTO " +
                "$TABLE_NAME ($COL_TRANSLATION_TYPES_ID, $COL_translation_type_description, $COL_translation_type_code) " +
                "VALUES (?, ?, ?);"
    }
}
