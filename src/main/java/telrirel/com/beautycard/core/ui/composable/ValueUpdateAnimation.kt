/*
 * Animates a float from a remembered start value to a target after a delay. An effect keyed on
 * targetValue writes the target into the state, and animateFloatAsState animates toward whatever
 * that state holds. A new targetValue cancels any pending write and restarts the wait.
 */
package telrirel.com.beautycard.core.ui.composable

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * Helper function to update the value.
 */
private fun updateValue(
    state: MutableState<Float>,
    value: Float,
) {
    state.value = value
}

/*Helper function to read the value of the state.*/
private fun readValue(state: MutableState<Float>) =
    state.value

@Composable
fun rememberAnimatedFloat(
    intialValue: Float,
    targetValue: Float,
    startDelayMillis: Long = 100,
    durationMillis: Int = 2000,
    delayMillis: Int = 1000,
    easing: Easing = LinearOutSlowInEasing,
): State<Float> {
    // Only the first intialValue is kept; later values passed in are ignored.
    val state = remember { mutableStateOf(intialValue) }

    // With the defaults, the value settles about 3100 ms after a change: 100 ms here, a 1000 ms
    // tween delay, then 2000 ms of motion.
    LaunchedEffect(targetValue) {
        delay(startDelayMillis)
        updateValue(state, targetValue)
    }

    return animateFloatAsState(
        targetValue = readValue(state),
        animationSpec = tween(durationMillis, delayMillis, easing),
        label = "progress",
    )
}

/**
 * Starts at currentValue and animates to each new value it is given.
 */
@Composable
fun rememberValueUpdateAnimation(currentValue: Float, value: Float): State<Float> =
    rememberAnimatedFloat(intialValue = currentValue, targetValue = value)
