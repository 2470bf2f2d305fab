package com.gartelor.productiontwo.ui.theme.components.state

// states for the search bar
enum class SearchAppBarState {
    // the search bar is open
    OPENED,

    // the search bar is closed
    CLOSED
}
