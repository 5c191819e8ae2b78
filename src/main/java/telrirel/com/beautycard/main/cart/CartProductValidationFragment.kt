/*
 * Shows the cart entries that break a restricted-quantity rule, and leaves the screen once none
 * remain. Each cart LiveData update hides the progress overlay and rebuilds the list. The list
 * holds a pink-highlighted message for the first restricted group, followed by that group's
 * products as rows. The options menu toggles an edit mode that all rows share through one
 * AtomicBoolean; each toggle rebuilds the rows and the menu. The bottom navigation is shown while
 * resumed.
 */
package telrirel.com.beautycard.main.cart

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import java.util.concurrent.atomic.AtomicBoolean
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.FBRemoteConfig
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.modelext.getRestrictedGroupEntries
import telrirel.com.beautycard.databinding.CartResultBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.cart.holder.AppliedPromotionHolder
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.cart.holder.MessageHolder
import telrirel.com.beautycard.main.cart.holder.TitleMessageHolder
import telrirel.com.beautycard.main.cart.holder.VoucherCodeHolder
import telrirel.com.beautycard.main.cart.holder.VoucherHolder
import telrirel.com.beautycard.manager.ext.getCartManager

class CartProductValidationFragment :
    AbsPurchaseFragment(R.layout.fragment_cart_product_validation) {

  /**
   * Assigned in onViewCreated; progressOverlay and the cart observer read it, so neither may run
   * before the view exists.
   */
  lateinit var binding: CartResultBinding
  /**
   * The same flag instance is handed to every cart row Model, so flipping it changes the mode of all
   * rows once the list is rebuilt.
   */
  private val editing = AtomicBoolean(false)
  /**
   * Lives as long as the fragment and is attached to each new RecyclerView in onViewCreated.
   */
  private val adapter = CartProductAdapter()

  private class CartProductAdapter : MultiTypeAdapter() {
    // Each factory handles one row Model type; populateCart itself builds only MessageHolder and
    // CartProductHolder models.
    override val factories = listOf(
        CartProductHolder,
        CartSummaryHolder,
        AppliedPromotionHolder,
        VoucherCodeHolder,
        VoucherHolder,
        TitleMessageHolder,
        MessageHolder
    )

    override fun provideFactories() = factories
  }

  override val progressOverlay: ProgressOverlay
    get() = binding.progressOverlay

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // When this remote-config flag is set no menu is inflated, so edit mode cannot be toggled.
    if (!FBRemoteConfig.getInstance().isTrashButtonRemove) {
      if (editing.get()) {
        inflater.inflate(R.menu.menu_edit_done, menu)
      } else {
        inflater.inflate(R.menu.menu_edit, menu)
      }
    }
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.btnEdit || item.itemId == R.id.btnDone) {
      // Flip the flag first, then rebuild the rows and invalidate the menu, so that
      // onCreateOptionsMenu shows Done while editing and Edit otherwise.
      editing.set(!editing.get())
      populateCart()
      activity?.invalidateOptionsMenu()
    }
    return super.onOptionsItemSelected(item)
  }

  private fun populateCart() {
    val cart = getCartManager().cartLiveData.value
    val restrictedEntries = cart.getRestrictedGroupEntries()
    if (cart != null && !restrictedEntries.isNullOrEmpty()) {
      // Only the first restricted group is shown: its first part supplies the title and
      // maxOrderQuantity, its second the entries turned into rows.
      val entry = restrictedEntries.first()
      mutableListOf<Any>().apply {
        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink)).let {
          getString(R.string.CartRestrictedQuantityHeader).run {
            SpannableStringBuilder(this).apply {
              // Colours the whole header pink, from index 0 to its full length.
              setSpan(it, 0, this@run.length, 0)
            }
          }.also { builderWithColorSpan ->
            getString(R.string.CartRestrictedQuantityColorSpan,
                entry.first.maxOrderQuantity).run {
              // The title is passed twice, with the formatted quantity phrase between them, so the
              // string resource's placeholders take them in that order.
              getString(R.string.CartRestrictedQuantity,
                  entry.first.title,
                  this,
                  entry.first.title).apply {
                builderWithColorSpan.append("\n\n")
                builderWithColorSpan.append(this)
                // Find the quantity phrase inside the appended message so a second pink span
                // covers it as well.
                val spanStartIndex = builderWithColorSpan.indexOf(this@run)
                // A fresh span copying the colour is needed, because setting the same span object
                // again would move it off the header.
                builderWithColorSpan.setSpan(ForegroundColorSpan(it.foregroundColor),
                    spanStartIndex,
                    spanStartIndex + this@run.length,
                    0)
              }
            }
          }
        }.let {
          // The styled text becomes the list's first row, above the product rows.
          add(MessageHolder.Model(it))
        }
        addAll(entry.second.map {
          // Every row shares the same editing flag and listener, and the wishlist action is
          // hidden.
          CartProductHolder.Model(it, editing, showWishlist = false, onActionEvent = cartActionListener)
        })
      }.let {
        // The whole list is replaced, so the full dataset change is signalled.
        adapter.items = it
        adapter.notifyDataSetChanged()
      }
      return
    }
    // Nothing restricted left in the cart: leave this screen
    findNavController().popBackStack()
  }

  override fun onResume() {
    // Shown here and hidden again in onPause, so other screens start without it.
    findMainFragment()?.setBottomNavVisible(true)
    super.onResume()
  }

  override fun onPause() {
    findMainFragment()?.setBottomNavVisible(false)
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without this call, onCreateOptionsMenu is never invoked for this fragment.
    setHasOptionsMenu(true)
    binding = CartResultBinding.bind(view)
    binding.recyclerViewCart.adapter = adapter

    getCartManager().cartLiveData.observe(viewLifecycleOwner, Observer {
      // Waits until the fragment is at least CREATED. It then clears the overlay before
      // rebuilding, and the rebuild pops the back stack when nothing restricted remains.
      lifecycleScope.launchWhenCreated {
        binding.progressOverlay.setVisible(false)
        populateCart()
      }
    })
  }

}
