/*
 * Base for list items that carry a mutable checked flag and an optional label.
 */
package telrirel.com.beautycard.main.productlist.holder

abstract class SelectableItem {

    open var checked: Boolean = false
    open val label: String? = null

}
