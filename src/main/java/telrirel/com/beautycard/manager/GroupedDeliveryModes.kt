/*
 * Exposes the grouped delivery modes list from config as a no-argument function; instance is a
 * shared one, and each call reads the config again.
 */
package telrirel.com.beautycard.manager

import com.google.gson.internal.LinkedTreeMap
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader

internal class GroupedDeliveryModes : Function0<ArrayList<LinkedTreeMap<String, Any>>?> {

    override fun invoke(): ArrayList<LinkedTreeMap<String, Any>>? {
        return ConfigReader.getListConfig(SDConfigKey.CheckoutGroupedDeliveryModes)
    }

    companion object {
        val instance = GroupedDeliveryModes()
    }
}
