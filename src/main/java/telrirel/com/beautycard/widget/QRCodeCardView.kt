/*
 * Shows a code bitmap for the current card number from the auth manager while the view is
 * attached. On attach it observes cardNumberLiveData with the view tree's lifecycle owner. Each
 * non-null value is encoded on the IO dispatcher and then set on the main thread. Detaching
 * removes the observer.
 */
package telrirel.com.beautycard.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.zxing.WriterException
import com.gartetra.widget.BarcodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.dpToPx

class QRCodeCardView @Throws(WriterException::class) constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * Tracks whether the last card number was non-null. A null value makes this false but leaves
     * the previous bitmap shown, because setQRCode returns early.
     */
    var canBeShow = false

    private val cardNumberObserver = Observer<String?> { uuid ->
        canBeShow = uuid != null
        setQRCode(uuid)
    }

    init {
        // 16 dp is converted to pixels for the view's padding on all sides.
        val padding = context.dpToPx(16f).toInt()
        setPadding(padding, padding, padding, padding)

        // stub for design mode
        if (isInEditMode) setImageBitmap(BarcodeEncoder.encode("0123456789123"))
    }

    private fun setQRCode(text: String?) {
        if (text == null) return
        // Without a lifecycle owner nothing is drawn. The coroutine belongs to the owner's scope
        // and is cancelled when that owner is destroyed.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            val bitmap = BarcodeEncoder.encode(text)
            withContext(Dispatchers.Main) {
                setImageBitmap(bitmap)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewTreeLifecycleOwner()?.let {
            // The observer is registered only when an owner is found; once active, it receives the
            // current value at once.
            getAuthManager().cardNumberLiveData.observe(it, cardNumberObserver)
        }
    }

    override fun onDetachedFromWindow() {
        getAuthManager().cardNumberLiveData.removeObserver(cardNumberObserver)
        super.onDetachedFromWindow()
    }
}
