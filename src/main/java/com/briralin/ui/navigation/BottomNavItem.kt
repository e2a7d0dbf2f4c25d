package com.briralin.ui.navigation

/**
 * Not a data class, so equality compares identity, not values.
 */
class BottomNavItem(
    var title:String,
    var icon:Int,
    var screen_route:String
    )
