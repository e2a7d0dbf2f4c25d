/*
 * Route patterns for Navigation Compose destinations. Segments in braces are placeholders named by
 * JptDestinationsArgs constants, and a caller must replace each one with a value when it builds
 * the concrete route. Path placeholders are part of the route itself, and the pairs after "?" are
 * query-style arguments.
 */
package com.briralin.ui.navigation

object JptDestinations {

    // Translator
    const val HOME_ROUTE = "home"
    const val SETUP_ROUTE = "setup_screen"
    /**
     * A concrete route looks like "translator_typing/" followed by the mode value.
     */
    const val TRANSLATOR_TYPING_ROUTE = "translator_typing/{${JptDestinationsArgs.JPT_TRANSLATION_MODE_ARG}}"
    /**
     * The translation mode is a path segment, while paste mode and source text are query pairs
     * joined by "&".
     */
    const val TRANSLATOR_RESULT_ROUTE = "trans_result/{${JptDestinationsArgs.JPT_TRANSLATION_MODE_ARG}}?${JptDestinationsArgs.PASTE_MODE_ARG}={${JptDestinationsArgs.PASTE_MODE_ARG}}&${JptDestinationsArgs.SOURCE_TEXT_ARG}={${JptDestinationsArgs.SOURCE_TEXT_ARG}}"

    // Others
    const val HISTORY_ROUTE = "history"
    const val LATEST_ADDITIONS_ROUTE = "latest_addition"
    const val ABOUT_US_ROUTE = "about_us"
    const val SETTINGS_ROUTE = "settings"

    // Favourites screen
    const val FAVOURITES_ROUTE = "favourites"

    // Phrase book screen
    const val PHRASEBOOK_ROUTE = "phrasebook"
    const val PHRASEBOOK_ITEM_ROUTE = "phrasebook_item?${JptDestinationsArgs.PHRASEBOOK_TYPE_ID_ARG}={${JptDestinationsArgs.PHRASEBOOK_TYPE_ID_ARG}}"

    // Login screen
    const val LOGIN_ROUTE = "login?${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}={${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}}"
    const val LOGIN_EMAIL_ROUTE = "login_email"

    // Sign up screen
    const val SIGNUP_ROUTE = "signup?${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}={${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}}"
    const val SIGNUP_EMAIL_ROUTE = "signup_email?${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}={${JptDestinationsArgs.PAGE_BEFORE_LOGIN_ARG}}"
}
