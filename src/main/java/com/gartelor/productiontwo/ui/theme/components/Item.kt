/*
 * Shows one Muscle as an elevated card that fills the available width and displays only its name.
 * Taps go to a callback that takes no arguments, so the caller must capture which muscle was
 * tapped in its lambda. A preview renders a sample muscle with a no-op handler.
 */
package com.gartelor.productiontwo.ui.theme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gartelor.productiontwo.room.Muscle
import com.gartelor.productiontwo.ui.theme.shapeScheme

@Composable
fun MuscleItem(muscle: Muscle, onItemClick: () -> Unit){
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick() },
        shape = shapeScheme.small) {
        // The padding sits on the Text inside the card, so it adds space within the card without
        // shrinking the clickable area.
        Text(
            text = muscle.name,
            modifier = Modifier.padding(8.dp)
        )
    }
}

@Preview
@Composable
fun PreviewMuscleItem(){
    MuscleItem(Muscle(
        44,
        "extensor digitorum brevis (foot)",
        "Four tendon into proximal phalanx of big toe and long extensor tendons to toes 2, 3 and 4",
        "Superior surface of anterior calcaneus",
    "Extends toes when foot fully dorsiflexed",
    "Deep peroneal nerve (L5, S1)",
    "Lower Limb",
    ""),
        {})
}
