/*
 * Reacts to a spinner choice by showing the chosen category's title and image, storing its id on
 * the fragment, reloading that category's sub-categories and publishing the id to the host
 * activity.
 */
package app.category.subcategory

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.model.SelectableItem
import app.ui.layout.FormBinding
import app.ui2.TextHelper
import com.bumptech.glide.Glide
import com.bravoria.client.R

class SpinnerItemSelectedListener(private val binding: FormBinding, private val fragment: SubCategoryFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItem = (binding.button as Spinner).selectedItem as SelectableItem
        TextHelper.bindText(TextHelper.INSTANCE, binding.topGuide as TextView, selectedItem.title, View.INVISIBLE, null, false, false, 28)
        // A null id falls back to 0, and fetchSubCategories then requests with "0".
        fragment.selectedCategoryId = selectedItem.id ?: 0
        // The subtitle is loaded as an image URI; a failed load shows the placeholder.
        Glide.with(fragment.requireContext()).asDrawable().load(Uri.parse(selectedItem.subtitle))
            .error(R.drawable.ic_placeholder_home).into(fragment.binding.avatarView as ImageView)

        fragment.fetchSubCategories()
        fragment.activity.selectedCategoryId.value = fragment.selectedCategoryId

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
