/*
 * Sets up the product list's empty-results view according to whether the current search text
 * contains any search term from the configuration. When a term matches, the main button reads as
 * the online-doctor action and opens the doctor page, the shop button is hidden, and the empty
 * text gets a coloured, styled substring. When nothing matches, the main button opens the
 * health-services page, the shop button is shown and wired to the shop URL, and a title message is
 * shown. The private click handlers each open a URL read from a configuration key.
 */
package telrirel.com.beautycard.main.productlist

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.setVisibilityOrGone

fun ProductsListFragment.updateEmptySearchState(isEmpty: Boolean) {
  val actionButtonText: Int
  val showMessage: Boolean

  val emptyView = binding.resultEmptyView
  emptyView.setVisible(isEmpty)

  val searchText = args.searchText
  // The match is a case-insensitive substring test, and the first configured term that matches
  // wins. A null search text or an empty term list never matches, so both fall through to the else
  // branch. For example, search text "Big ABC pack" matches the term "abc".
  val searchTermMatched = ConfigReader.getConfigListOrEmpty<String>(SDConfigKey.OnlineDoctorSearchTerms)
    .firstOrNull { searchTerm ->
      searchText?.contains(searchTerm, ignoreCase = true) == true
    }

  if (searchTermMatched != null) {
    actionButtonText = R.string.EmptySearchViewBtnOnlineDoctor

    val context = context
    // Fragment.getString throws when the fragment is detached, so the span text is built only
    // while the fragment is attached to a context; otherwise the empty text keeps its previous
    // value.
    if (context != null && this.isAdded) {
      val typeface = ResourcesCompat.getFont(context, R.font.sfui_display_medium)

      val fullText = getString(R.string.EmptySearchViewViagra)

      val replaceText = getString(R.string.EmptySearchViewViagraReplace)

      val newText = SpannableString(fullText)

      // The spans cover the first occurrence only, from index up to index + replaceText.length
      // (end exclusive).
      val index = fullText.indexOf(replaceText)

      // Highlight the replaceable part in green with the font's style
      if (typeface?.style != null) {
        // A non-null style means the font resolved. Only its style constant is applied through
        // StyleSpan, not the typeface itself; if the font is missing, no colour or style is set.
        val boldSpan = StyleSpan(typeface.style)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.green))
        newText.setSpan(colorSpan, index, index + replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        newText.setSpan(boldSpan, index, index + replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

      emptyView.setEmptyText(newText)
    }
    // The title message stays hidden in the matched case; the spanned empty text is shown instead.
    showMessage = false
  } else {
    actionButtonText = R.string.EmptySearchViewBtnHealthServices
    showMessage = true
  }
  // The shop button is visible only when no term matched, which is the same condition under which
  // its click listener is set below.
  emptyView.getBtnGoToTelrirel().setVisibilityOrGone(searchTermMatched == null)

  emptyView.getBtnOnlineDoctor().apply {
    setText(actionButtonText)

    if (searchTermMatched != null) {
      // The private top-level functions are passed as View.OnClickListener through function
      // references, so the view that was clicked supplies the context for opening the URL.
      setOnClickListener(::openOnlineDoctor)
    } else {
      setOnClickListener(::openHealthServices)
      emptyView.getBtnGoToTelrirel().setOnClickListener(::openTelrirelShop)
    }
  }

  if (showMessage) emptyView.showMessage(R.string.EmptySearchViewTitle)
}

private fun openOnlineDoctor(view: View) {
  view.context.openConfigUrl(SDConfigKey.WebPageHealthDoctorURL)
}

private fun openTelrirelShop(view: View) {
  view.context.openConfigUrl(SDConfigKey.ShopUrl)
}

private fun openHealthServices(view: View) {
  view.context.openConfigUrl(SDConfigKey.WebPageHealthHealthURL)
}
