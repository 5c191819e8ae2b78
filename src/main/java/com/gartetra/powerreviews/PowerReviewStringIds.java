/*
 * Holds int string ID constants for the review screens, one per label name, covering titles,
 * sorting and filtering labels, flag reasons, placeholder texts and button captions. Code picks
 * its text by these names rather than by raw values. Each value is a compile-time constant, so it
 * is inlined into any class that reads it.
 */
package com.gartetra.powerreviews;

public final class PowerReviewStringIds {
  /**
   * From here through power_reviews_would_recommend, the entries are sorted by name. Their values
   * rise by exactly one per entry, from 0x7f140523 up to 0x7f14055b, giving 57 values.
   */
  public static final int power_review_screen_title = 0x7f140523;

  public static final int power_reviews_add_a_review = 0x7f140524;

  public static final int power_reviews_add_media = 0x7f140525;

  public static final int power_reviews_add_review = 0x7f140526;

  public static final int power_reviews_based_on = 0x7f140527;

  public static final int power_reviews_cons = 0x7f140528;

  public static final int power_reviews_d_stars = 0x7f140529;

  public static final int power_reviews_filter_by = 0x7f14052a;

  public static final int power_reviews_flag_bottom_sheet_title = 0x7f14052b;

  public static final int power_reviews_flag_button_text = 0x7f14052c;

  public static final int power_reviews_flag_comment_placeholder_text = 0x7f14052d;

  public static final int power_reviews_flag_comment_title = 0x7f14052e;

  public static final int power_reviews_flag_email_placeholder_text = 0x7f14052f;

  public static final int power_reviews_flag_email_title = 0x7f140530;

  public static final int power_reviews_flag_type_copyright = 0x7f140531;

  public static final int power_reviews_flag_type_customer_image = 0x7f140532;

  public static final int power_reviews_flag_type_duplicate = 0x7f140533;

  public static final int power_reviews_flag_type_not_review = 0x7f140534;

  public static final int power_reviews_flag_type_other = 0x7f140535;

  public static final int power_reviews_flag_type_profane = 0x7f140536;

  public static final int power_reviews_flag_type_spam = 0x7f140537;

  public static final int power_reviews_flag_type_title = 0x7f140538;

  public static final int power_reviews_flag_type_wrong_product = 0x7f140539;

  /**
   * Because the entries follow name order, related labels are not always adjacent. is_this_helpful
   * sits between highest_rating and lowest_rating, and the most_ group is followed by the mrn_pdp
   * entries before newest and oldest.
   */
  public static final int power_reviews_highest_rating = 0x7f14053a;

  public static final int power_reviews_is_this_helpful = 0x7f14053b;

  public static final int power_reviews_lowest_rating = 0x7f14053c;

  public static final int power_reviews_most_helpful = 0x7f14053d;

  public static final int power_reviews_most_helpful_negative = 0x7f14053e;

  public static final int power_reviews_most_helpful_positive = 0x7f14053f;

  public static final int power_reviews_most_negative = 0x7f140540;

  public static final int power_reviews_most_positive = 0x7f140541;

  public static final int power_reviews_mrn_pdp_composable_title = 0x7f140542;

  public static final int power_reviews_mrn_pdp_war_button_text = 0x7f140543;

  public static final int power_reviews_newest = 0x7f140544;

  public static final int power_reviews_oldest = 0x7f140545;

  public static final int power_reviews_only_results_with_photos = 0x7f140546;

  public static final int power_reviews_overall_rating = 0x7f140547;

  public static final int power_reviews_overall_score = 0x7f140548;

  public static final int power_reviews_overview_overall_score_title = 0x7f140549;

  public static final int power_reviews_pdp_no_reviews_label = 0x7f14054a;

  public static final int power_reviews_pdp_product_criteria = 0x7f14054b;

  public static final int power_reviews_pdp_write_first_label = 0x7f14054c;

  public static final int power_reviews_posted_s_by_s = 0x7f14054d;

  public static final int power_reviews_pros = 0x7f14054e;

  public static final int power_reviews_rating_distribution = 0x7f14054f;

  public static final int power_reviews_read_all_reviews = 0x7f140550;

  public static final int power_reviews_recommend_this = 0x7f140551;

  public static final int power_reviews_recommended = 0x7f140552;

  public static final int power_reviews_review_written_on_s = 0x7f140553;

  public static final int power_reviews_reviews = 0x7f140554;

  public static final int power_reviews_search = 0x7f140555;

  public static final int power_reviews_sort_by = 0x7f140556;

  public static final int power_reviews_verified_buyer = 0x7f140557;

  public static final int power_reviews_verified_reviewer = 0x7f140558;

  public static final int power_reviews_view_all_reviews = 0x7f140559;

  public static final int power_reviews_war = 0x7f14055a;

  public static final int power_reviews_would_recommend = 0x7f14055b;

  /**
   * The last two entries sit outside both orders. Their values, 0x7f140460 and 0x7f140461, are
   * lower than every value above, and go_back_icon_description would sort by name before
   * highest_rating.
   */
  public static final int power_reviews_go_back_icon_description = 0x7f140460;

  public static final int power_reviews_search_in_1_reviews = 0x7f140461;
}
