/*
 * Picks where the registration container starts: the light start screen when the app reports a
 * light version, otherwise the full one.
 */
package telrirel.com.beautycard.main.registration

import telrirel.com.beautycard.main.splashscreen.ContainerFragment
import telrirel.com.beautycard.manager.ext.getGenericSDApp
import telrirel.com.resources.ViewIds

class RegistrationContainerFragment : ContainerFragment() {
  override val destinationId: Int?
    get() = if (getGenericSDApp().isLightVersion()) ViewIds.startRegistrationLight else ViewIds.startRegistration
}
