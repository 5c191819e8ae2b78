/*
 * Builds a header row that opens and closes a sub-menu when tapped. ExpandableMenuItem keeps the
 * open flag in saveable state and flips it on each click of the header. The flag drives two
 * animations: the chevron turns half a circle, and the sub-menu column slides in or out through
 * AnimatedVisibility. CollapsibleSection fills the header with a label over the current choice,
 * removes the padding, and draws a bottom divider through drawDivider.
 */
package com.gartetra.powerreviews.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.PowerReviewDrawableIds

@Composable
fun CollapsibleSection(
    title: String,
    selectedChoice: String,
    titleColor: Color,
    selectedColor: Color,
    subMenu: @Composable ColumnScope.() -> Unit,
) {
    // Read here in composition, because the onDraw lambda runs in a DrawScope where composable
    // getters cannot be called.
    val dividerColor = DividerDefaults.color
    ExpandableMenuItem(
        contentPadding = PaddingValues(0.dp),
        onDraw = { drawDivider(dividerColor = dividerColor, drawScope = this) },
        title = {
            Column {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 15.sp
                )
                Text(
                    text = selectedChoice,
                    modifier = Modifier.padding(top = 8.dp),
                    color = selectedColor,
                    fontSize = 15.sp
                )
            }
        },
        subMenu = subMenu,
    )
}

@Composable
fun ExpandableMenuItem(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    onDraw: DrawScope.() -> Unit = {},
    title: @Composable () -> Unit,
    subMenu: @Composable ColumnScope.() -> Unit,
) {
    // The parameter only seeds the state on first composition, so later changes to it are ignored.
    // rememberSaveable keeps the flag when the activity is recreated.
    var expanded: Boolean by rememberSaveable { mutableStateOf(expanded) }
    Column(modifier = modifier) {
        // The header is at least 76dp tall, and onDraw paints under the row's content.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 76.dp)
                .clickable { expanded = !expanded }
                .drawBehind(onDraw),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the title all the width the chevron leaves, which keeps the icon
                // at the end.
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    title()
                }
                // Animates between 0 and 180 degrees whenever the flag changes, so an open item
                // shows the chevron pointing up.
                val rotation by animateFloatAsState(
                    targetValue = if (expanded) 180f else 0f,
                    label = "chevron rotation"
                )
                Icon(
                    painter = painterResource(id = PowerReviewDrawableIds.icon_chevron_down),
                    contentDescription = "",
                    modifier = Modifier.graphicsLayer { rotationZ = rotation }
                )
            }
        }

        // When collapsed, the sub-menu leaves composition once its exit animation ends.
        AnimatedVisibility(visible = expanded) {
            Column(content = subMenu)
        }
    }
}

// Draws a horizontal line along the bottom edge of the drawing area.
fun drawDivider(
    dividerHeight: Dp = DividerDefaults.Thickness,
    dividerColor: Color,
    drawScope: DrawScope,
) {
    with(drawScope) {
        // The stroke is centred on y = size.height, so half of it lies below the area. For
        // example, a 1dp thickness at density 2 gives a 2px stroke, of which 1px is visible
        // inside.
        drawLine(
            color = dividerColor,
            start = Offset(x = 0f, y = size.height),
            end = Offset(x = size.width, y = size.height),
            strokeWidth = dividerHeight.toPx()
        )
    }
}
