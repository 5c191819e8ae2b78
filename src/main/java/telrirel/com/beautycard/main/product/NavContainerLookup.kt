/*
 * Each helper climbs exactly two parentFragment levels from the receiving fragment and returns
 * that grandparent if it is a ProductNavContainerFragment, otherwise null.
 */
package telrirel.com.beautycard.main.product

internal fun GiftCardDetailFragment.findGiftCardNavContainer(): ProductNavContainerFragment? {
  val productDetail = parentFragment
  val productInterstitial = productDetail?.parentFragment
  return (productInterstitial as? ProductNavContainerFragment)
}

internal fun ProductDetailFragment.findProductDetailNavContainer(): ProductNavContainerFragment? {
  val productInterstitial = parentFragment
  val productDetail = productInterstitial?.parentFragment
  return (productDetail as? ProductNavContainerFragment)
}
