/*
 * Immutable menu entry pairing an action of type T with a label, an optional icon, an optional URL
 * config key and an optional analytics id. Equality and hashing cover all five fields, so two
 * entries match only when every field matches.
 */
package telrirel.com.beautycard.main.more.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.interaction.InteractionId

/**
 * Menu item wrapper to be used by [GenericListFragment].
 *
 */
class MenuItem<out T> constructor(
    val action: T,
    @StringRes val text: Int,
    @DrawableRes val drawable: Int? = null,
    val configKey: SDConfigKey? = null,
    val userInteraction: InteractionId? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItem<*>) return false

        if (action != other.action) return false
        if (text != other.text) return false
        if (drawable != other.drawable) return false
        if (configKey != other.configKey) return false
        if (userInteraction != other.userInteraction) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 and counts nulls as 0. For example, action hash 5 and
     * text 2 give 157; three null fields after that give 4677187.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + text
        result = 31 * result + (drawable ?: 0)
        result = 31 * result + (configKey?.hashCode() ?: 0)
        result = 31 * result + (userInteraction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MenuItem(action=$action, text=$text, drawable=$drawable, configKey=$configKey, userInteraction=$userInteraction)"
    }
}
