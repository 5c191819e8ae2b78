/*
 * Shows suggestion strings through a plain ArrayAdapter and changes only each row's background.
 */
package telrirel.com.beautycard.main.autosuggestion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import telrirel.com.beautycard.R

class SuggestionAdapter constructor(
    context: Context, resource: Int, objects: List<String>
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Only the last row is transparent, e.g. with count 3 only position 2; all other rows get
        // the expandable background.
        if (count == position + 1)
            view.setBackgroundResource(android.R.color.transparent)
        else
            view.setBackgroundResource(R.drawable.bg_expandable_first_level)
        return view
    }
}
