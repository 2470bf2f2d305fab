/*
 * Renders a top app bar that switches between a titled bar with search and overflow icons and a
 * full-width search field. The caller owns both the open/closed flag and the query text as
 * MutableState. CustomTopAppBar reads them and passes lambdas down that write back to them. So
 * DefaultAppBar and SearchOpenAppBar stay stateless about the query and only report clicks and
 * edits. SearchOpenAppBar keeps its own remembered state for its close button. MoreAction keeps
 * its own remembered flag for whether its menu is expanded.
 */
package com.gartelor.productiontwo.ui.theme.components

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gartelor.productiontwo.R
import com.gartelor.productiontwo.ui.theme.AnatomyMusclesTheme
import com.gartelor.productiontwo.ui.theme.components.state.SearchAppBarState
import com.gartelor.productiontwo.ui.theme.components.state.TrailingIconState

@Composable
fun CustomTopAppBar(
    searchAppBarState: MutableState<SearchAppBarState>,
    searchTextState: MutableState<String>
) {
    // The context is read here during composition because composition locals cannot be read inside
    // the plain click and keyboard callbacks that later show the Toast.
    val context = LocalContext.current
    when (searchAppBarState.value) {
        SearchAppBarState.CLOSED -> {
            // Opening only flips the hoisted flag, and the next recomposition takes the OPENED
            // branch.
            DefaultAppBar(onSearchClicked = { searchAppBarState.value = SearchAppBarState.OPENED })
        }

        SearchAppBarState.OPENED -> {
            // Closing both resets the flag and clears the hoisted text, so reopening the bar
            // starts with an empty query. The keyboard search action only shows the query in a
            // Toast.
            SearchOpenAppBar(
                text = searchTextState.value,
                onTextChange = { newText -> searchTextState.value = newText },
                onCloseClicked = {
                    searchAppBarState.value = SearchAppBarState.CLOSED
                    searchTextState.value = ""
                },
                onSearchClicked = {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

@Composable
fun DefaultAppBar(
    onSearchClicked: () -> Unit,
) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.app_name)) },
        actions = {
            AppBarActions(onSearchClicked = { onSearchClicked() })
        },
    )
}

@Composable
fun SearchOpenAppBar(
    text: String,
    onTextChange: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onSearchClicked: (String) -> Unit
){
    // This is the close button's two-step mode. It is remembered only while the search bar is in
    // composition, so it starts at DELETE again each time the bar is reopened.
    val trailingIconState = remember {
        mutableStateOf(TrailingIconState.DELETE)
    }
    TopAppBar(
        title = {
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = text,
                onValueChange = {
                    onTextChange(it)
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "Search",
                        tint = Color.White
                    )
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onSearchClicked(text)
                    }
                )
            )
        },
        actions = {
            IconButton(
                onClick = {

                    when(trailingIconState.value){
                        // The first press never closes the bar: it clears the text and arms the
                        // close step.
                        TrailingIconState.DELETE -> {
                            onTextChange("")
                            trailingIconState.value = TrailingIconState.CLOSE
                        }
                        TrailingIconState.CLOSE -> {
                            // For example, with text "biceps" the first press gives "" and CLOSE,
                            // and the second press closes the bar. If the user types "tri" in
                            // between, that press only clears the text and another press is needed
                            // to close.
                            if (text.isNotEmpty()) {
                                onTextChange("")
                            } else {
                                onCloseClicked()
                                // The state goes back to DELETE so a later first press clears
                                // again rather than closing.
                                trailingIconState.value = TrailingIconState.DELETE
                            }
                        }
                    }
                }
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close Icon",
                    tint = Color.White
                )
            }
        }
    )
}

@Composable
fun AppBarActions(
    onSearchClicked: () -> Unit,

) {
    // The search icon is placed before the overflow icon in the bar's action row.
    SearchAction(onSearchClicked = onSearchClicked)
    MoreAction()
}

@Composable
fun MoreAction(
) {
    val optionList = listOf("Share", "AboutUs", "Send Feedback")
    // The expanded flag lives only in this composable, so opening the menu does not touch the
    // caller's search state.
    var expandedSheetItem by remember { mutableStateOf(false) }

    IconButton(onClick = { expandedSheetItem = true }) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = "More Options",
            tint = Color.White
        )
        // The menu is declared inside the button's content so it is anchored to the overflow icon.
        // Dismissing it by tapping outside resets the flag.
        DropdownMenu(
            expanded = expandedSheetItem,
            onDismissRequest = { expandedSheetItem = false },
            modifier = Modifier.width(150.dp)
        ) {
            // Each label becomes one item styled with the font style of displayMedium.
            optionList.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            fontStyle = MaterialTheme.typography.displayMedium.fontStyle
                        )
                    },
                    onClick = { }
                )
            }
        }
    }
}

@Composable
fun SearchAction(
    onSearchClicked: () -> Unit,

) {
    IconButton(
        onClick = { onSearchClicked() },
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search Bar",
            tint = Color.White
        )
    }
}

@Preview
@Composable
fun DefaultAppBarPreview() {
    AnatomyMusclesTheme {
        // The preview passes a no-op callback, so tapping search here changes nothing.
        DefaultAppBar(
            onSearchClicked = {},
            )
    }
}

@Preview
@Composable
fun SearchOpenAppBarPreview() {
    AnatomyMusclesTheme {
        // The preview shows the search bar with an empty query. Its no-op callbacks mean typing
        // does not update the field.
        SearchOpenAppBar(
            text = "",
            onTextChange = {},
            onCloseClicked = {},
            onSearchClicked = {})
    }
}
