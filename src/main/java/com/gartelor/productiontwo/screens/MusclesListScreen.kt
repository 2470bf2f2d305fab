/*
 * Shows a list of muscles taken from SharedViewModel. A docked search bar sits over the list, and
 * its dropdown shows the current matches. Typing passes each change to the view model's
 * updateQuery, and the screen redraws from the query and searchList flows it collects; the screen
 * does no filtering itself. Both lists render through MuscleList, which hands a tapped Muscle to
 * onItemSelected. Whether the dropdown is open is held only in this screen.
 */
package com.gartelor.productiontwo.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gartelor.productiontwo.domain.SharedViewModel
import com.gartelor.productiontwo.room.Muscle
import com.gartelor.productiontwo.ui.theme.components.CloseIcon
import com.gartelor.productiontwo.ui.theme.components.MuscleItem

/**
 * The close icon works in two steps: if the query holds text it clears the query, and if the query
 * is blank it closes the dropdown.
 */
@Composable
fun ListScreen(
    viewModel: SharedViewModel,
    onItemSelected: (Muscle) -> Unit
) {
    // Each collectAsState recomposes the screen whenever the view model emits a new value.
    val muscleList by viewModel.muscleList.collectAsState() // now state
    val searchList by viewModel.searchList.collectAsState() // now state
    val query by viewModel.query.collectAsState() // now state
    // rememberSaveable keeps the dropdown's open or closed state across configuration changes such
    // as rotation. It starts closed.
    var active by rememberSaveable { mutableStateOf(value = false) }

    // The search bar and the main list are placed in the same content area without a Column, so
    // the list's top padding of 68dp plus the status bar inset keeps it below the bar.
    Scaffold { paddingValues ->
        // Search
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = query,
                    onQueryChange = viewModel::updateQuery,
                    onSearch = { active = false },
                    expanded = active,
                    onExpandedChange = { active = it },
                    enabled = true,
                    placeholder = { Text("Search") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    trailingIcon = {
                        CloseIcon(
                            onClick = {
                                if (query.isNotBlank()) viewModel.updateQuery("")
                                else active = false
                            }
                        )
                    }
                )
            },
            expanded = active,
            onExpandedChange = { active = it },
            modifier = Modifier
                .padding(paddingValues)
                .padding(12.dp)
                .fillMaxWidth(),
            shape = SearchBarDefaults.dockedShape,
            colors = SearchBarDefaults.colors(),
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation
        ) {
            // CONTENT, searchList | Empty
            when {
                // An empty searchList shows the centred "Not Found" message instead of an empty
                // LazyColumn.
                searchList.isEmpty() -> EmptyList()
                else -> MuscleList(
                    musclesList = searchList,
                    onItemSelected = onItemSelected
                )
            }
        }

        // List
        MuscleList(
            modifier = Modifier
                .padding(top = 68.dp)
                .statusBarsPadding(),
            musclesList = muscleList,
            onItemSelected = onItemSelected
        )
    }
}

/**
 * Fills all the space it is given and centres its message.
 */
@Composable
fun EmptyList(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text("Not Found")
    }
}

@Composable
fun MuscleList(
    modifier: Modifier = Modifier,
    musclesList: List<Muscle>,
    onItemSelected: (Muscle) -> Unit
) {
    // Gives 4dp of padding around the content and 4dp gaps between rows.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Keying rows by muscle.id lets Compose keep each row's state when the list is filtered or
        // reordered. Ids must be unique within one list, because LazyColumn rejects duplicate
        // keys.
        itemsIndexed(
            items = musclesList,
            key = { _, muscle -> muscle.id }
        ) { _, muscle ->
            MuscleItem(
                muscle = muscle,
                onItemClick = { onItemSelected(muscle) },
            )
        }
    }
}
