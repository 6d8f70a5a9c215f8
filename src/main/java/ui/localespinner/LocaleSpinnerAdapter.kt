package ui.localespinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.core.RequestHeaders
import databinding.SpDropdownItemBinding
import app.ui2.TextHelper

class LocaleSpinnerAdapter : BaseAdapter {

    var items: ArrayList<Any>? = null

    constructor(items: ArrayList<Any>?) {
        this.items = items
    }


    /**
     * A null id leaves items null, so getCount reports 0. appLocaleResources must be set, or the
     * !! throws.
     */
    constructor(arrayResId: Int?) {
        arrayResId?.let {
            this.items = ArrayList(RequestHeaders.appLocaleResources!!.getStringArray(it).asList())
        }
    }


    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        // A recycled view carries its binding in its tag, so inflation happens only when no view
        // is passed in.
        val binding: SpDropdownItemBinding = if (view == null) {
            val inflater = LayoutInflater.from(viewGroup?.context)
            SpDropdownItemBinding.inflate(inflater, viewGroup, false)
        } else view.tag as SpDropdownItemBinding
        with(TextHelper) {
            binding.root.setLayoutDirectionForLocale(null)
            binding.text.bindText(items?.get(i).toString(), 4)
            binding.text.applyGravityForLocale()
        }
        // The tag must be stored here, or the cast on reuse fails.
        binding.root.tag = binding
        return binding.root
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val binding: SpDropdownItemBinding = if (view == null) {
            val inflater = LayoutInflater.from(viewGroup?.context)
            SpDropdownItemBinding.inflate(inflater, viewGroup, false)
        } else view.tag as SpDropdownItemBinding
        with(TextHelper) {
            binding.root.setLayoutDirectionForLocale(null)
            binding.text.bindText(items?.get(i).toString(), 4)
            binding.text.applyGravityForLocale()
        }
        binding.root.tag = binding
        return binding.root
    }

    /**
     * Null items count as an empty list.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(i: Int): Any = i.toLong()

    override fun getItemId(i: Int): Long = i.toLong()
}
