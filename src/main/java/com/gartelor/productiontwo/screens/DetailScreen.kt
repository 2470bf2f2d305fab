/*
 * Shows one Muscle record as a full screen: a top bar with the muscle's name and a back button,
 * then a scrolling column of titled text sections followed by the muscle's picture. DetailScreen
 * keeps no state of its own and hands the back action to its caller through onBackClick. Each text
 * section is drawn by MuscleDescription, and the picture is made by base64toBitmap from the Base64
 * text stored on the record.
 */
package com.gartelor.productiontwo.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gartelor.productiontwo.R
import com.gartelor.productiontwo.room.Muscle
import com.gartelor.productiontwo.ui.theme.AnatomyMusclesTheme
import com.gartelor.productiontwo.ui.theme.components.BackIcon
import com.gartelor.productiontwo.ui.theme.components.VerticalSpace

@Composable
fun DetailScreen(
    muscle: Muscle,
    onBackClick: () -> Unit
) {
    // The Scaffold's paddingValues are applied before verticalScroll so the scroll viewport sits
    // below the top bar, while the later 8.dp padding insets the scrolled content itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = muscle.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    BackIcon(onClick = onBackClick)
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls is the order of sections on screen, and each label comes
            // from string resources so it follows the device locale.
            MuscleDescription(stringResource(R.string.origin), muscle.origin)
            MuscleDescription(stringResource(R.string.insertion), muscle.insertion)
            MuscleDescription(stringResource(R.string.action), muscle.action)
            MuscleDescription(stringResource(R.string.nerve), muscle.nerve)
            MuscleDescription(stringResource(R.string.type), muscle.type)
            // The picture fills the width and is at least 200.dp tall, and its null
            // contentDescription makes accessibility services skip it.
            Image(
                bitmap = base64toBitmap(muscle.image).asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(minWidth = 200.dp, minHeight = 200.dp)
                    .fillMaxWidth(),
                alignment = Alignment.Center,
            )
        }
    }
}

/**
 * Base64.DEFAULT accepts line breaks in the string, and the whole decoded array is passed to the
 * bitmap decoder.
 */
fun base64toBitmap(base64String: String): Bitmap {
    // Base64.decode throws IllegalArgumentException on malformed input, so a bad string fails here
    // before any image decoding happens.
    val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
    // BitmapFactory returns null instead of throwing when the bytes are not a supported image
    // format.
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

/**
 * Emits its title, divider, body and spacer straight into the caller's Column, so their
 * arrangement comes from that parent.
 */
@Composable
fun MuscleDescription(
    title: String,
    description: String,
) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium
    )
    HorizontalDivider()
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        style = MaterialTheme.typography.bodyLarge
    )
    // Leaves a gap so consecutive sections do not run together.
    VerticalSpace(12)
}

@Preview
@Composable
private fun DetailScreenPreview() {
    // Sample record built with positional arguments, so their meaning depends on the order of
    // Muscle's constructor parameters.
    val muscle = Muscle(
        4,
        "abductor digiti minimi (hand)",
        "Ulnar side of base of proximal phalanx of little finger and extensor expansion",
        "Pisiform bone, pisohamate ligament and flexor retinaculum",
        "Abducts little finger at metacarpophalangeal joint",
        "Deep branch of ulnar nerve (C8, T1)",
        "Upper Limb",
        "eruditi"
    )
    // The theme wrapper makes MaterialTheme.typography resolve to the app's styles in the preview.
    AnatomyMusclesTheme {
        DetailScreen(muscle = muscle, onBackClick = {})
    }
}
