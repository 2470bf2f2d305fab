/*
 * Hosts the app's Compose UI: a navigation graph that starts at the List destination and opens a
 * detail screen for a chosen Muscle. The activity-scoped SharedViewModel feeds the list. Tapping
 * an item navigates with that Muscle object as the route, and the detail screen's back callback
 * pops it off again. A preview renders the themed custom top app bar on its own, with local search
 * state.
 */
package com.gartelor.productiontwo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.gartelor.productiontwo.domain.SharedViewModel
import com.gartelor.productiontwo.room.Muscle
import com.gartelor.productiontwo.screens.DetailScreen
import com.gartelor.productiontwo.screens.ListScreen
import com.gartelor.productiontwo.ui.theme.AnatomyMusclesTheme
import com.gartelor.productiontwo.ui.theme.components.CustomTopAppBar
import com.gartelor.productiontwo.ui.theme.components.state.SearchAppBarState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Obtained through viewModels(), so it is tied to this activity and survives configuration
     * changes; the same instance is handed to ListScreen on every recomposition.
     */
    private val viewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AnatomyMusclesTheme {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = List) {
                    composable<List> {
                        ListScreen(viewModel = viewModel) { muscle ->
                            navController.navigate(muscle)
                        }
                    }
                    // Muscle doubles as the route type: navigate(muscle) puts it on the back
                    // stack, and toRoute rebuilds it from this entry's arguments.
                    composable<Muscle> { backStackEntry ->
                        val muscle = backStackEntry.toRoute<Muscle>()
                        DetailScreen(muscle = muscle) {
                            // Popping this entry returns to the List destination beneath it.
                            navController.popBackStack()
                        }
                    }
                }
            }
        }
    }
}

// Content that only takes up the padding handed in by its container.
internal val paddingSpacer: @Composable (PaddingValues) -> Unit = { Spacer(Modifier.padding(it)) }

@Preview
@Composable
fun DefaultPreview() {
    // State is held locally here rather than in the view model, so the top bar can be previewed
    // with search closed and empty text.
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
