/*
 * Shows the screen after registration finishes. Pressing back closes the hosting activity instead
 * of returning to earlier steps. When the view is created, the card message is filled in from the
 * signed-in user's first name and card number, and the toolbar title is set. The install button
 * opens the instant-app install prompt for this app's own package.
 */
package telrirel.com.beautycard.main.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.instantapps.InstantApps
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.applyHealthAndBeautyPlaceholder
import telrirel.com.beautycard.utils.getAppCompatActivity
import telrirel.com.beautycard.widget.link.setHtmlTextFromString
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.StringResources
import telrirel.com.resources.databinding.QrCardBinding

class RegistrationCompletedFragment :
  Fragment(LayoutIds.fragment_registration_completed) {

  companion object {}

  lateinit var binding: QrCardBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The callback is enabled from the start and bound to this fragment's lifecycle, so while the
    // fragment is started every back press finishes the activity and the back stack is never
    // popped.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        activity?.finish()
      }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding = QrCardBinding.bind(view)
    val auth = getAuthManager().userLiveData
    // The current value is read once, so later changes to the user data do not refresh the
    // message.
    val user = auth.value
    val firstName = user?.firstName
    val cardNumber = user?.loyaltyInformation?.cardNumber
    // If either value is null, the layout's own text stays, because the message format takes both
    // the name and the card number.
    if (cardNumber != null && firstName != null) {
      binding.txtCardMessage.setHtmlTextFromString(getString(StringResources.HealthAndBeautyCardMessage, firstName, cardNumber))
    }
    binding.btnInstall.setOnClickListener { launchInstantApp() }
    getAppCompatActivity()?.title = binding.root.applyHealthAndBeautyPlaceholder(getString(StringResources.RegistrationTitle))
  }

  /**
   * Does nothing when the fragment has no activity; the intent carries only the default category
   * and this app's package name.
   */
  fun launchInstantApp() {
    activity?.let { activity ->
      val intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setPackage(activity.packageName)
      // 3002 is the request code of the install prompt
      InstantApps.showInstallPrompt(activity, intent, 3002, null)
    }
  }
}
