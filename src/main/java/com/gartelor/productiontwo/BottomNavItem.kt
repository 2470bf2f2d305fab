/*
 * Fixed set of bottom navigation entries, each pairing a navigation route string with an icon and
 * a display label.
 */
package com.gartelor.productiontwo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

sealed class BottomNavItem(val route: String, val icon: ImageVector, val label: String) {
    object Home : BottomNavItem("home", Icons.Filled.Home, "Home")
    /**
     * Its route is "search", not derived from the label.
     */
    object ContactUs : BottomNavItem("search", Icons.Filled.Info, "Contact Us")
}
