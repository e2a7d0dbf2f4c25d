/*
 * Describes bottom navigation entries, each holding a title, a drawable resource id and a route.
 */
package com.briralin.ui.navigation

import com.briralin.R

class BottomNavItem(
    var title:String,
    var icon:Int,
    var screen_route:String
    )

/**
 * Title and route both take the same route constant.
 */
val Home = BottomNavItem(JptDestinations.HOME_ROUTE, R.drawable.ic_translation_icon, JptDestinations.HOME_ROUTE)
val Favourites = BottomNavItem(JptDestinations.FAVOURITES_ROUTE, R.drawable.ic_full_heart_icon, JptDestinations.FAVOURITES_ROUTE)
