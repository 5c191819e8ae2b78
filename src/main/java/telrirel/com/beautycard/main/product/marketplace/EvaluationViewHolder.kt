/*
 * Shows one marketplace review as a list row. The companion factory inflates the review layout and
 * wraps it in a holder, and onBindItem copies the wrapped evaluation's grade, reviewer line and
 * comment into that layout's rating bar and two text views. EvaluationModel is the item type the
 * factory reports.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.store.MarketShopEvaluations
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewMarketplaceReviewBinding

class EvaluationViewHolder(
  binding: ViewMarketplaceReviewBinding
) : BindingViewHolder<EvaluationViewHolder.EvaluationModel, ViewMarketplaceReviewBinding>(binding) {

  companion object EvaluationViewHolderFactory :
    BindingViewHolder.ItemFactory<ViewMarketplaceReviewBinding, EvaluationViewHolder, EvaluationModel>() {

    override val itemType: Class<EvaluationModel> get() {
      return EvaluationModel::class.java
    }

    override fun createViewHolder(parent: ViewGroup): EvaluationViewHolder {
      return EvaluationViewHolder(
        ViewMarketplaceReviewBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
      )
    }
  }

  override fun onBindItem(item: EvaluationModel) {
    // A null grade shows as zero stars; a grade of 4 gives a rating of 4f.
    binding.ratingBar.rating = item.evaluation.grade?.toFloat() ?: 0f
    // The reviewer text is a span built by the evaluation from the row's context.
    binding.txtReviewer.text =
      item.evaluation.buildReviewSpan(binding.root.context)
    binding.txtComment.text = item.evaluation.comment
  }

  data class EvaluationModel(
    val evaluation: MarketShopEvaluations.Evaluation
  ) {
    /**
     * Prints under the short name "Model" rather than the class name.
     */
    override fun toString(): String = "Model(evaluation=$evaluation)"
  }
}
