package com.gartelor.productiontwo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content that only takes up the padding handed in by its container.
internal val paddingSpacer: @Composable (PaddingValues) -> Unit = { Spacer(Modifier.padding(it)) }
