/*
 * Blank gaps whose size is given in dp, set as the height for vertical gaps or the width for
 * horizontal ones.
 */
package com.gartelor.productiontwo.ui.theme.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun VerticalSpace(size: Int, modifier: Modifier = Modifier){
    // The height is added after any modifier the caller passes in.
    Spacer(modifier = modifier.height(size.dp))
}

@Composable
fun HorizontalSpace(size: Int, modifier: Modifier = Modifier){
    Spacer(modifier = modifier.width(size.dp))
}
