@file:JvmName("MainActivityKt")

package com.gartelor.productiontwo

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.gartelor.productiontwo.ui.theme.AnatomyMusclesTheme
import com.gartelor.productiontwo.ui.theme.components.CustomTopAppBar
import com.gartelor.productiontwo.ui.theme.components.state.SearchAppBarState

@Preview
@Composable
fun DefaultPreview() {
    // Local remembered state stands in for a view model, so search opening, closing and typing
    // work in interactive preview.
    val searchAppBarState = remember { mutableStateOf(SearchAppBarState.CLOSED) }
    val searchTextState = remember { mutableStateOf("") }

    AnatomyMusclesTheme {
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    searchAppBarState = searchAppBarState,
                    searchTextState = searchTextState
                )
            },
            content = {}
        )
    }
}
