/*
 * Adapts a list of strings to the custom_dropdown_item layout, for both the closed view and the
 * open dropdown. Each view is built by ArrayAdapter, and its custom_dropdown_text TextView is then
 * filled from items. Only dropdown rows are clickable, and each one reports its string to the
 * DropDownListner.
 */
package com.example.volumebooster.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.example.volumebooster.R
import com.example.volumebooster.utils.DropDownListner

class CustomDropdownAdapter(context: Context, private val items: List<String>, private val dropDownListner: DropDownListner) : ArrayAdapter<String>(context, R.layout.custom_dropdown_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView inflates or reuses custom_dropdown_item. The layout must contain
        // custom_dropdown_text, or the lookup returns null and setting the text throws.
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(R.id.custom_dropdown_text)
        textView.text = items[position]
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val textView = view.findViewById<TextView>(R.id.custom_dropdown_text)
        textView.text = items[position]

        // Set the click listener for the dropdown item
        textView.setOnClickListener {
            dropDownListner.dropDownListner(items[position])
        }

        return view
    }
}
