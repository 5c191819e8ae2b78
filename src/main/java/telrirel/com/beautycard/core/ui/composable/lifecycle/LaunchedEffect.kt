/*
 * Turns lifecycle events into suspend callbacks tied to the composition. An observer that is added
 * while the composable is shown hands each event to effect on a remembered coroutine scope. The
 * observer is removed when the composable leaves or the lifecycle instance changes.
 */
package telrirel.com.beautycard.core.ui.composable.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import telrirel.com.beautycard.domain.ext.launchSafe

@Composable
fun Lifecycle.LaunchedEffect(
    effect: suspend (Lifecycle.Event) -> Unit
) {
    val lifecycle = this
    // This scope is cancelled when the composable leaves the composition.
    val context = rememberCoroutineScope()

    // Keyed on lifecycle, so a new lifecycle disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            context.launchSafe {
                effect(event)
            }
        }
        // When it is added, the observer receives the events that bring it up to the lifecycle's
        // current state, so effect sees those catch-up events too.
        lifecycle.addObserver(observer)

        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * Runs effect for each event of the given lifecycle while in the composition.
 */
@Composable
fun LifecycleEffect(lifecycle: Lifecycle, effect: suspend (Lifecycle.Event) -> Unit) =
    lifecycle.LaunchedEffect(effect)

/**
 * Behaves the same as LifecycleEffect, since both delegate to the extension.
 */
@Composable
fun LaunchedEffectOnLifecycleEventState(lifecycle: Lifecycle, effect: suspend (Lifecycle.Event) -> Unit) =
    lifecycle.LaunchedEffect(effect)
