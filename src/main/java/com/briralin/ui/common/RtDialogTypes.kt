/*
 * Four dialog kinds, whose ordinals follow declaration order.
 */
package com.briralin.ui.common

enum class RtDialogTypes {
    NORMAL, IMPORTANT, URGENT, ERROR
}
