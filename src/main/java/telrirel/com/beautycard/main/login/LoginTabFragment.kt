/*
 * Serves as the base for login tab pages that share one layout. Subclasses supply the image
 * resource and the handlers for the two buttons. onViewCreated binds the view, wires each button
 * to its handler and loads the image with Glide, tied to this fragment's lifecycle.
 */
package telrirel.com.beautycard.main.login

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.LoginTabBinding

abstract class LoginTabFragment : Fragment(R.layout.fragment_login_tab) {

    lateinit var binding: LoginTabBinding

    @get:DrawableRes
    abstract val imageResId: Int


    abstract fun handlePrimaryClick()

    abstract fun handleSecondaryClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LoginTabBinding.bind(view)

        binding.primaryButton.setOnClickListener {
            handlePrimaryClick()
        }

        binding.secondaryButton.setOnClickListener {
            handleSecondaryClick()
        }

        Glide.with(this).load(imageResId).into(binding.imageView)
    }
}
