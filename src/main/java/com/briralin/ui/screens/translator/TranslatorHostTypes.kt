/*
 * Lists the two translator host types, TYPING and RESULT.
 */
package com.briralin.ui.screens.translator

enum class TranslatorHostTypes {
    TYPING, RESULT
}
