/*
 * Binds one Bazaarvoice Review into a review card with its title, text, author, star rating,
 * recommend badge, relative submission date, thumbnail strip and vote/report buttons. Each holder
 * owns a nested PhotoAdapter of ThumbnailHolder rows. The companion factory attaches that adapter
 * to the card's RecyclerView when the holder is created. Taps are not handled here: they are
 * forwarded as an Action to the Model's onActionEvent, and the Model's selection flags decide
 * which buttons look selected and which are enabled.
 */
package telrirel.com.beautycard.main.product.review.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bazaarvoice.bvandroidsdk.Photo
import com.bazaarvoice.bvandroidsdk.Review
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ReviewItemBinding
import telrirel.com.beautycard.main.product.marketplace.formatTimeAgo
import telrirel.com.beautycard.utils.setTextOrHide
import telrirel.com.beautycard.utils.setVisibilityOrGone

class ReviewHolder(binding: ReviewItemBinding) :
    BindingViewHolder<ReviewHolder.Model, ReviewItemBinding>(binding) {

    val photoAdapter: MultiTypeAdapter = PhotoAdapter()

    override fun onBindItem(item: Model) {
        val review = item.review

        val resources = binding.root.resources

        binding.txtTitle.setTextOrHide(review.title)
        binding.txtDescription.text = review.reviewText
        binding.txtAuthor.text = review.userNickname
        binding.txtRatingBar.rating = review.rating.toFloat()

        // recommended is a nullable Boolean: null hides the badge, and true or false each set both
        // the text and the trailing icon.
        review.recommended?.let {
            binding.txtRecommend.visibility = View.VISIBLE
            if (it) {
                binding.txtRecommend.setText(R.string.ReviewsRecommendProduct)
                binding.txtRecommend.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_review_recommended, 0
                )
            } else {
                binding.txtRecommend.setText(R.string.ReviewsNotRecommendProduct)
                binding.txtRecommend.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_review_notrecommended, 0
                )
            }
        } ?: run {
            binding.txtRecommend.visibility = View.GONE
        }

        val timeAgo = review.submissionDate.formatTimeAgo(binding.root.context)
        // The relative time text is inserted into the ReviewsDatePlaceholder format string.
        binding.txtDateAdded.text = resources.getString(R.string.ReviewsDatePlaceholder, timeAgo)

        val hasPhotos = review.photos.isNullOrEmpty().not()
        // When the review has no photos, the adapter keeps its previous items; only the
        // RecyclerView is hidden below.
        if (hasPhotos) {
            // filterIsInstance drops any entry that is not a Photo, nulls included, before the
            // thumbnail models are built.
            val photos = review.photos.orEmpty().filterIsInstance<Photo>()
            photoAdapter.items = photos.map { ThumbnailHolder.Model(it.content.thumbnailUrl) }.toMutableList()
            photoAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.setVisibilityOrGone(hasPhotos)

        // Syndicated reviews show no feedback buttons, and no listeners or selection states are
        // set for them in this pass.
        if (review.syndicated) {
            binding.helpGroup.visibility = View.GONE
        } else {
            binding.btnNegative.isSelected = item.isNegativeSelected
            binding.btnPositive.isSelected = item.isPositiveSelected
            binding.btnReport.isSelected = item.isReportSelected

            binding.btnNegative.setOnClickListener {
                item.onActionEvent.invoke(this@ReviewHolder, Action.NEGATIVE)
            }

            binding.btnPositive.setOnClickListener {
                item.onActionEvent.invoke(this@ReviewHolder, Action.POSITIVE)
            }

            binding.btnReport.setOnClickListener {
                item.onActionEvent.invoke(this@ReviewHolder, Action.REPORT)
            }

            // Either vote locks both vote buttons. With isPositiveSelected true, isEnabled is
            // false, so positive and negative are disabled, while report stays enabled unless
            // isReportSelected is true.
            val isEnabled = !(item.isPositiveSelected || item.isNegativeSelected)
            binding.btnPositive.isEnabled = isEnabled
            binding.btnNegative.isEnabled = isEnabled
            binding.btnReport.isEnabled = !item.isReportSelected

            binding.helpGroup.visibility = View.VISIBLE
        }
    }

    enum class Action {
        POSITIVE,
        NEGATIVE,
        REPORT,
        IMAGE
    }

    data class Model(
        var isNegativeSelected: Boolean,
        var isPositiveSelected: Boolean,
        var isReportSelected: Boolean,
        val review: Review,
        val onActionEvent: (ReviewHolder, Action) -> Unit
    )

    class PhotoAdapter : MultiTypeAdapter() {

        override val factories = listOf(ThumbnailHolder)

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = factories
    }

    companion object : BindingViewHolder.ItemFactory<ReviewItemBinding, ReviewHolder, Model>() {
        @JvmField
        val VIEW_TYPE = MultiTypeAdapter.MAX_POOL_SIZE

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ReviewHolder {
            val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = ReviewHolder(binding)
            // The adapter is attached once per holder, so each bind only swaps its items instead
            // of creating a new adapter.
            binding.recyclerView.adapter = viewHolder.photoAdapter
            return viewHolder
        }
    }
}
