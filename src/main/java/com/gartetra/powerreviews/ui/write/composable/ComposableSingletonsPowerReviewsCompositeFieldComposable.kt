package com.gartetra.powerreviews.ui.write.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Filled icon drawn on a circular background
internal val addIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        null,
        Modifier.background(Color.LightGray, CircleShape).size(28.dp),
    )
}
