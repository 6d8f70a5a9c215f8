/*
 * Adapts a list of items to spinner rows, showing each item's toString in a text view with
 * locale-aware layout direction and gravity. Items come either from a given list or from a string
 * array resource. getView and getDropDownView build identical rows and reuse a recycled row
 * through the binding stored in its tag.
 */
package ui.localespinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.core.RequestHeaders
import databinding.SpDropdownItemBinding
import app.ui2.TextHelper

class LocaleSpinnerAdapter : BaseAdapter {

    /**
     * Null means no items; getCount then reports 0 and getItem returns null.
     */
    var items: ArrayList<Any>? = null

    constructor(items: ArrayList<Any>?) {
        this.items = items
    }


    /**
     * A null id leaves items null, so getCount reports 0. The current resources must be set, or the
     * !! throws.
     */
    constructor(arrayResId: Int?) {
        arrayResId?.let {
            this.items = ArrayList(RequestHeaders.getCurrentResources()!!.getStringArray(it).asList())
        }
    }


    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val binding: SpDropdownItemBinding = if (view == null) {
            val inflater = LayoutInflater.from(viewGroup?.context)
            SpDropdownItemBinding.inflate(inflater, viewGroup, false)
        } else view.tag as SpDropdownItemBinding
        with(TextHelper.INSTANCE) {
            applyLayoutDirectionForLocale(binding.root, null)
            TextHelper.bindText(this, binding.text, items?.get(i).toString(), 4, null, false, false, 28)
            TextHelper.applyGravityForLocale(this, binding.text, null, 2)
        }
        binding.root.tag = binding
        return binding.root
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val binding: SpDropdownItemBinding = if (view == null) {
            val inflater = LayoutInflater.from(viewGroup?.context)
            SpDropdownItemBinding.inflate(inflater, viewGroup, false)
        } else view.tag as SpDropdownItemBinding
        with(TextHelper.INSTANCE) {
            applyLayoutDirectionForLocale(binding.root, null)
            TextHelper.bindText(this, binding.text, items?.get(i).toString(), 4, null, false, false, 28)
            TextHelper.applyGravityForLocale(this, binding.text, null, 2)
        }
        binding.root.tag = binding
        return binding.root
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(i: Int): Any? = items?.get(i)

    /**
     * Ids are the positions themselves, so they do not stay with an item when the list changes.
     */
    override fun getItemId(i: Int): Long = i.toLong()
}
