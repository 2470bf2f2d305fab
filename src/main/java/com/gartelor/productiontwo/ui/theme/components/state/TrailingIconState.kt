package com.gartelor.productiontwo.ui.theme.components.state

// states for the trailing icon
enum class TrailingIconState {
    // this is a delete icon
    DELETE,

    // this is a close icon
    CLOSE
}
