/*
 * Holds two nullable string-keyed value maps, null until assigned, across configuration changes.
 */
package telrirel.com.beautycard.main.registration

import androidx.lifecycle.ViewModel

class MapViewModel : ViewModel() {

    var primaryValues: Map<String, Any?>? = null

    var secondaryValues: Map<String, Any?>? = null
}
