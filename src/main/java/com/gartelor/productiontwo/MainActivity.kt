package com.gartelor.productiontwo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.gartelor.productiontwo.domain.SharedViewModel
import com.gartelor.productiontwo.room.Muscle
import com.gartelor.productiontwo.screens.DetailScreen
import com.gartelor.productiontwo.screens.ListScreen
import com.gartelor.productiontwo.ui.theme.AnatomyMusclesTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets Hilt build the view model requested through viewModels().
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Activity-scoped, so both destinations share one instance that survives configuration
     * changes.
     */
    private val viewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AnatomyMusclesTheme {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = List) {
                    composable<List> {
                        ListScreen(viewModel = viewModel) { id ->
                            navController.navigate(id)
                        }
                    }
                    // Muscle doubles as the detail route; toRoute rebuilds a fresh instance from
                    // this entry's navigation arguments.
                    composable<Muscle> { backStackEntry ->
                        val muscle = backStackEntry.toRoute<Muscle>()
                        DetailScreen(muscle = muscle) {
                            // Removes the detail entry, returning to the list.
                            navController.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
