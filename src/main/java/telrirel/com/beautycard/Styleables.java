package telrirel.com.beautycard;

/**
 * Styleable arrays that the custom widgets read. ViewExpandableButton and ViewExpandableText read
 * the ViewExpandableButton array by index: 0 label, 1 end drawable, 2 background, 3 expandable,
 * 4 expanded, 5 show arrow, 6 sub text (R.styleable sorts them by id; tools/stable-ids.txt gives
 * them ids in that order).
 */
public final class Styleables {
  public static final int[] ViewExpandableButton = R.styleable.ViewExpandableButton;

  private Styleables() {
  }
}
