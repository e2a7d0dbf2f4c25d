/*
 * Declares fixed colour constants as ARGB literals, each fully opaque; Theme.kt builds both of its
 * palettes from three of the green ones.
 */
package com.briralin.ui.theme

import androidx.compose.ui.graphics.Color

val green100 = Color(0xFFC8E6C9)
val green400 = Color(0xFF66BB6A)
val green500 = Color(0xFF2E7D32)
val green900 = Color(0xFF1B5E20)
val blue300 = Color(0xFF1E88E5)
val gray50 = Color(0xFF8A8A8A)
val gray100 = Color(0xFF757575)
val gray200 = Color(0xFF9E9E9E)
val gray300 = Color(0xFFBDBDBD)
val gray400 = Color(0xFF303030)
val lightGray50 = Color(0xFFFAFAFA)
val lightGray200 = Color(0xFFF0F0F0)
