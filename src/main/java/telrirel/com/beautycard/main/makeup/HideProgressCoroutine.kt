package telrirel.com.beautycard.main.makeup

/**
 * This changes a view, so call it on the main thread.
 */
internal fun hideProgress(fragment: VCMakeUpProductsLookFragment) {
    fragment.binding.progressView.isVisible = false
}
