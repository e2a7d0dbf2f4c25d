/*
 * Turns calls from screens into NavHostController navigations, building each route string from
 * JptScreens constants plus path segments or query arguments. Most methods set launchSingleTop,
 * and several first pop the back stack down to the graph's start destination. The translator and
 * signup helpers pick the route from their arguments.
 */
package com.briralin.ui.navigation

import android.net.Uri
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.briralin.ui.screens.translator.TranslatorHostTypes

class JptNavigationActions(private val navController: NavHostController) {

    /**
     * With the defaults, the target is single-top and every entry above the start destination is
     * removed; makeInclusive removes the start destination too.
     */
    fun navigateToRoute(
        route: String,
        singleTop: Boolean = true,
        clearBackstack: Boolean = true,
        makeInclusive: Boolean = false
    ) {
        navController.navigate(route) {
            launchSingleTop = singleTop

            if (clearBackstack) {
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = makeInclusive
                }
            }
        }
    }

    fun navigateTo(destination: NavigationDestination) {
        navigateToRoute(destination.route)
    }

    fun navigateHome(
        makeInclusive: Boolean = false
    ) {
        navController.navigate(JptScreens.HOME_SCREEN) {
            launchSingleTop = true

            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = makeInclusive
            }
        }
    }

    fun navigateLogin(previousScreenRoute: String? = null) {
        // A null previousScreenRoute is interpolated as the text null in the query argument.
        navController.navigate("${JptScreens.LOGIN_SCREEN}?page_before_login_arg=${previousScreenRoute}") {
            launchSingleTop = true

            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = false
            }

        }
    }

    fun navigateSignup(previousScreenRoute: String? = null, screenType: String? = null) {
        // Only "email" selects the email signup route; any other value, null included, falls back
        // to the general signup route.
        val route = when (screenType) {
            "email" -> {
                JptScreens.SIGNUP_EMAIL_SCREEN
            }
            else -> {
                JptScreens.SIGNUP_SCREEN
            }
        }

        navController.navigate("${route}?page_before_login_arg=${previousScreenRoute}") {
            launchSingleTop = true
        }

    }

    fun navigateToTranslationScreen(
        translatorHostTypes: TranslatorHostTypes,
        jptTranslationMode: String,
        pasteMode: Boolean = false,
        sourceText: String? = null
    ) {

        when (translatorHostTypes) {
            TranslatorHostTypes.TYPING -> {
                // No single-top or pop options here, so each call pushes a new entry.
                navController.navigate("${JptScreens.TRANSLATOR_TYPING_SCREEN}/${jptTranslationMode}")
            }
            TranslatorHostTypes.RESULT -> {
                val route = "${JptScreens.TRANSLATOR_RESULT_SCREEN}/${jptTranslationMode}"

                navController.navigate(
                    if (pasteMode) "${route}?pasteMode=true&source_text_arg=null" else "${route}?pasteMode=false&source_text_arg=${Uri.encode(sourceText)}"
                ) {
                    launchSingleTop = true
                    // Without inclusive, popUpTo keeps the start destination and clears everything
                    // above it.
                    popUpTo(navController.graph.findStartDestination().id)
                }
            }
        }
    }

    fun navigateToPhrasebookItem(phraseTypeId: Int) {
        // The back stack is left intact, so back returns to the calling screen.
        navController.navigate("${JptScreens.PHRASEBOOK_ITEM_SCREEN}?phrasebook_type_id=${phraseTypeId}") {
            launchSingleTop = true
        }
    }

}
