package com.briralin.ui.navigation

/**
 * Argument keys placed into JptDestinations patterns. The same strings name the values in a back
 * stack entry's arguments.
 */
object JptDestinationsArgs {
    const val JPT_TRANSLATION_MODE_ARG = "jpt_translation_mode_val"
    const val PASTE_MODE_ARG = "pasteMode"
    const val SOURCE_TEXT_ARG = "source_text_arg"
    const val PHRASEBOOK_URI_ARG = "phrasebook_uri"
    const val PHRASEBOOK_TYPE_ID_ARG = "phrasebook_type_id"
    const val PAGE_BEFORE_LOGIN_ARG = "page_before_login_arg"
}
