/*
 * Base fragment that turns a subclass's MenuItem list into rows of a card-shaped RecyclerView and
 * sends each row tap back to the subclass. On view creation it binds the layout and wraps every
 * item with one shared click callback. It then puts an optional header icon row first and an
 * optional button row last, and hands the list to a three-factory adapter. A tap on a LINK item
 * with a config key opens that URL. Every tapped item then goes to onItemAction and, if it carries
 * an interaction id, to trackInteraction.
 */
package telrirel.com.beautycard.main.more.model

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.interaction.AppSection
import telrirel.com.beautycard.app.analytics.interaction.InteractionId
import telrirel.com.beautycard.app.analytics.interaction.InteractionType
import telrirel.com.beautycard.app.analytics.interaction.ScreenSection
import telrirel.com.beautycard.databinding.CardWidgetListBinding
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.more.holder.IconViewHolder
import telrirel.com.beautycard.main.more.holder.MenuItemViewHolder
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Fragment to present a card widget contains a list of menu items.
 */
abstract class GenericListFragment<T>(contentLayoutId: Int) : Fragment(contentLayoutId) {

    protected open val headerTextRes: Int? = null
    protected open val footerTextRes: Int? = null
    /**
     * The footer row is added only when both footerAction and footerTextRes are non-null, so
     * setting just one shows no footer.
     */
    protected open val footerAction: (() -> Unit)? = null

    /**
     * Passed to setVisibilityOrGone for the card widget on every onViewCreated; stays false unless
     * a subclass overrides it.
     */
    open val isCardVisible: Boolean = false

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    protected lateinit var binding: CardWidgetListBinding

    /**
     * The action when this item is selected.
     */
    open fun onItemAction(action: T, configKey: SDConfigKey?) {}

    private val adapter = GenericListAdapter()

    /**
     * Shared by every menu row. On each tap it opens the URL first (skipped when the fragment has
     * no context), then calls onItemAction, then records analytics. A null item does nothing, and
     * a LINK item without a config key still reaches onItemAction.
     */
    private val onClickedItem: (MenuItem<*>?, SDConfigKey?) -> Unit = { item: MenuItem<*>?, configKey: SDConfigKey? ->

        if (item?.action == MenuMore.LINK && configKey != null) {

            context?.apply {
                openConfigUrl(configKey)
            }
        }

        if (item != null) {
            // handle the item selection
            handleAction(item, configKey)
            if (item.userInteraction != null) {
                trackInteraction(userInteraction = item.userInteraction)
            }
        }
    }

    /**
     * Open so a subclass can report under another section; the default always records
     * SELECT_CONTENT in the MORE section's body.
     */
    open fun trackInteraction(userInteraction: InteractionId) {
        Analytics.trackUserInteraction(
            section = AppSection.MORE,
            id = userInteraction,
            type = InteractionType.SELECT_CONTENT,
            screenSection = ScreenSection.BODY
        )
    }

    /**
     * Menu items to be displayed
     */
    abstract val items: List<MenuItem<*>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CardWidgetListBinding.bind(view)

        // create the item list
        val items = mutableListOf<Any>()
        // The header is inserted at index 0 after the menu rows are added. So three items with a
        // header and a footer give five rows: icon, the three menu rows, then the button.
        items.addAll(this.items.map { item: MenuItem<*> -> MenuItemViewHolder.Model(item, onClickedItem) })

        // add header at top
        headerTextRes?.let { res: Int ->
            items.add(0, IconViewHolder.Model(res))
        }

        // add footer at bottom
        val action = footerAction
        val textRes = footerTextRes
        if (action != null && textRes != null) {
            items.add(ButtonItemViewHolder.Model(textRes, action))
        }

        // set the items
        adapter.items = items

        // card visibility
        binding.cardWidget.setVisibilityOrGone(visible = isCardVisible)

        // recycler view
        binding.recyclerView.adapter = adapter
    }

    private fun handleAction(item: MenuItem<*>, configKey: SDConfigKey?) {
        // Subclasses must supply items whose action is of type T; because T is erased, the cast is
        // not checked at runtime.
        onItemAction(item.action as T, configKey)
    }

    /**
     * Supplies factories for exactly the three model kinds built in onViewCreated; this adapter
     * has no factory for any other model kind.
     */
    class GenericListAdapter : MultiTypeAdapter() {

        private val itemTypes = listOf(
            MenuItemViewHolder,
            IconViewHolder,
            ButtonItemViewHolder.FACTORY
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return itemTypes
        }
    }
}
