/*
 * Ties the product-detail scroll position to a compact product bar held by an enclosing navigation
 * container. initScroll seeds that container's tag with false. Its scroll listener then compares
 * the header's top with the scroll offset and animates the bar only when that result differs from
 * the tag. updateMiniProduct fills the same container's views and sets the toolbar's visibility.
 */
package telrirel.com.beautycard.main.product

import android.view.View
import telrirel.com.beautycard.utils.animateInFromBottom
import telrirel.com.beautycard.utils.animateInFromTop
import telrirel.com.beautycard.utils.animateOutToBottom
import telrirel.com.beautycard.utils.animateOutToTop
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

fun ProductDetailFragment.initScroll() {
  val cont = findProductDetailNavContainer()
  val binding = cont?.binding
  val miniProductContainer = binding?.miniProductContainer
  miniProductContainer?.tag = false

  // The container's tag holds the last applied state, so the animations only run when it changes.
  this.binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
    val productIsHidden = this.binding.containerHeader.top < scrollY
    val miniProductVisibilityHasChanged =
        binding != null && miniProductContainer != null && productIsHidden == miniProductContainer.tag
    // The block runs when the new state differs from the tag. Starting from tag false, scrollY 250
    // sets the tag to true and animates the bar in.
    if (!miniProductVisibilityHasChanged) {
      binding?.miniProductContainer?.visibility = View.VISIBLE
      binding?.txtBrandName?.visibility = View.VISIBLE
      binding?.miniProductContainer?.tag = productIsHidden
      if (productIsHidden) {
        binding?.miniProductContainer?.animateInFromBottom()
        binding?.txtBrandName?.animateInFromTop()
      } else {
        binding?.miniProductContainer?.animateOutToBottom()
        binding?.txtBrandName?.animateOutToTop()
      }
    }
  }
}

fun ProductDetailFragment.updateMiniProduct(
  imageUrl: String? = null,
  brandName: String? = null,
  miniName: String? = null,
  toolbarVisible: Boolean
) {
  val navContainer = findProductDetailNavContainer()
  navContainer?.let { cont ->
    cont.binding.let { binding ->
      miniName?.let {
        binding.txtBrandName.text = brandName
        binding.txtMiniName.text = miniName
        if (imageUrl == null) {
          binding.imgMiniProduct.setVisibilityOrGone(false)
        } else {
          binding.imgMiniProduct.loadImageOrPlaceholder(imageUrl)
        }
        binding.miniProductContainer.setVisibilityOrGone(false)
      }
      binding.toolbarContainer.setVisibilityOrGone(toolbarVisible)
    }
  }
}
