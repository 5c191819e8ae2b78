/*
 * Two compile-time int constants; as constant expressions they can serve as switch case labels.
 */
package com.gartetra.augmentedfaces;

public final class StringIds {

    public static final int look_detail_product_count = 2131886104;

    public static final int mtrl_badge_content_description = 2131886105;

}
