/*
 * Shows a single "view all reviews" button as a list row. The companion factory inflates the
 * button layout, and each bind attaches the click callback carried by the ButtonModel it receives.
 * The row stores no state of its own; what a click does depends entirely on the model last bound.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewMarketplaceViewAllReviewsBinding

/**
 * Simple ViewHolder that shows the button for viewing all reviews.
 * @param binding ViewMarketplaceViewAllReviewsBinding that contains the views for the
 * button.
 */
class MarketplaceButtonViewHolder(
  binding: ViewMarketplaceViewAllReviewsBinding
) : BindingViewHolder<MarketplaceButtonViewHolder.ButtonModel, ViewMarketplaceViewAllReviewsBinding>(binding) {

  companion object MarketplaceButtonViewHolderFactory :
    BindingViewHolder.ItemFactory<ViewMarketplaceViewAllReviewsBinding, MarketplaceButtonViewHolder, ButtonModel>() {

    override val itemType: Class<ButtonModel> get() {
      return ButtonModel::class.java
    }

    /**
     * The layout is inflated against parent for layout params but not attached to it.
     */
    override fun createViewHolder(parent: ViewGroup): MarketplaceButtonViewHolder {
      return MarketplaceButtonViewHolder(
        ViewMarketplaceViewAllReviewsBinding.inflate(
          LayoutInflater.from(parent.context),
          parent, false
        )
      )
    }
  }

  override fun onBindItem(item: ButtonModel) {
    // The listener is set again on every bind, replacing any earlier one, so a reused row calls
    // the callback of the model it now shows.
    binding.btnViewAllReviews.setOnClickListener {
      item.onButtonClicked.invoke()
    }
  }

  data class ButtonModel(
    val onButtonClicked: () -> Unit
  ) {
    /**
     * The lambda appears through its own default toString, not as anything readable.
     */
    override fun toString(): String = "Model(onButtonClicked=$onButtonClicked)"
  }

}
