/*
 * Shows a dialog with an image loaded from a URL and a title, both passed through the arguments by
 * newInstance. It closes when the close icon is tapped.
 */
package telrirel.com.beautycard.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import telrirel.com.resources.databinding.DialogImageBinding

class ImageDialog : DialogFragment() {
    lateinit var binding: DialogImageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match those written in newInstance; either value is null when the dialog
        // was created without the factory.
        val imageUrl:String? = arguments?.getString("ARG_IMAGE")
        val title:String? = arguments?.getString("ARG_TITLE")

        // Glide.with(view) ties the request to that view, so the load is dropped along with it.
        Glide.with(binding.image).load(imageUrl).into(binding.image)
        binding.titleTv.text = title
        binding.closeIconIv.setOnClickListener { onCloseClick(this, it) }
    }

    private fun onCloseClick(dialog: ImageDialog, view: View) {
        dialog.dismiss()
    }

    companion object Factory {
        fun newInstance(url: String?, title: String?): ImageDialog {
            val dialog = ImageDialog()
            dialog.setArguments(
                bundleOf(
                    "ARG_IMAGE" to url,
                    "ARG_TITLE" to title
                )
            )
            return dialog
        }
    }
}
