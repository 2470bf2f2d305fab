package com.gartelor.productiontwo.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

val shapeScheme = Shapes()

/**
 * Dark colours, so the white icons of the top bars stay visible on its surface.
 */
@Composable
fun AnatomyMusclesTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(),
        shapes = shapeScheme,
        content = content
    )
}
