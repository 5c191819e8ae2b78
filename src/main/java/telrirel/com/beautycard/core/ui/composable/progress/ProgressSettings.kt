/*
 * Holds the four paint layers of a linear progress bar, each a DataList of PainType, drawn from
 * background first to inner progress last.
 */
package telrirel.com.beautycard.core.ui.composable.progress

import androidx.compose.runtime.Immutable
import telrirel.com.beautycard.core.ui.composable.paint.PainType
import telrirel.com.beautycard.domain.datatypes.DataList

@Immutable
data class ProgressSettings(
    val progress: DataList<PainType>,
    val innerProgress: DataList<PainType>,
    val backgroundProgress: DataList<PainType>,
    val background: DataList<PainType>,
)
