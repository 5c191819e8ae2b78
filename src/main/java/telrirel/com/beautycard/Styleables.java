package telrirel.com.beautycard;

/**
 * Styleable arrays that the custom widgets read. ViewExpandableButton and ViewExpandableText read
 * the ViewExpandableButton array by index: 0 label, 1 end drawable, 2 background, 3 expandable,
 * 4 expanded, 5 show arrow, 6 sub text (listed here in that order; R.styleable sorts them by id).
 */
public final class Styleables {
  public static final int[] ViewExpandableButton = {R.attr.expandableLabel, R.attr.expandableEndDrawable,
      R.attr.expandableBackground, R.attr.isExpandable, R.attr.isExpanded, R.attr.showArrow, R.attr.subText};

  private Styleables() {
  }
}
