/*
 * Holds the base route names used by the navigation actions, which extend them with "/" path
 * segments or "?" query arguments. A destination is reached only when its declared route uses the
 * same string, so renaming a value here changes which route every caller builds.
 */
package com.briralin.ui.navigation

object JptScreens {
    const val HOME_SCREEN = "home"
    const val TRANSLATOR_TYPING_SCREEN = "translator_typing"
    const val TRANSLATOR_RESULT_SCREEN = "trans_result"
    const val PHRASEBOOK_SCREEN = "phrasebook"
    const val ABOUT_US_SCREEN = "about_us"
    const val HISTORY_SCREEN = "history"
    const val FAVOURITES_SCREEN = "favourites"
    const val SETTINGS_SCREEN = "settings"
    const val LOGIN_SCREEN = "login"
    const val LOGIN_EMAIL_SCREEN = "login_email"
    const val SIGNUP_SCREEN = "signup"
    const val SIGNUP_EMAIL_SCREEN = "signup_email"
    const val LATEST_ADDITIONS_SCREEN = "latest_addition"
    const val PHRASEBOOK_ITEM_SCREEN = "phrasebook_item"
    const val SETUP_SCREEN = "setup_screen"
}
