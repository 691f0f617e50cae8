/*
 * Lists mode entries with data binding and splits row taps by each entry's isPremium. Free rows
 * hide the pro marker and call onClickFree. All other rows show the marker and call
 * onClickPremium. Both callbacks receive the adapter position, and the caller maps it back to
 * modRvArrayList.
 */
package com.example.volumebooster.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.volumebooster.R
import com.example.volumebooster.databinding.ItemModeSelectionBinding
import com.example.volumebooster.modelClasses.ModsDataClass
import com.example.volumebooster.utils.OnItemClick
import java.util.ArrayList

class ModScreenRvAdapter(
    private val modRvArrayList: ArrayList<ModsDataClass>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<ModScreenRvAdapter.ModRvViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModRvViewHolder {
        val binding: ItemModeSelectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_mode_selection,
            parent,
            false
        )
        return ModRvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModRvViewHolder, position: Int) {
        // Sets the layout's dataClass variable, so the layout's binding expressions draw this
        // row's content.
        holder.binding.dataClass = modRvArrayList[position]

        // Only an isPremium of exactly false takes the free branch. Any other value shows the pro
        // marker and calls onClickPremium.
        if(modRvArrayList[position].isPremium == false){
            // INVISIBLE, unlike GONE, keeps the marker's space, so free rows and premium rows keep
            // the same layout.
            holder.binding.clickToPro.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener {
                // The position is captured when the row is bound, and a later bind of this holder
                // replaces the listener.
                onItemClick.onClickFree(position)
            }
        } else {
            holder.binding.clickToPro.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                onItemClick.onClickPremium(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return modRvArrayList.size
    }

    class ModRvViewHolder(val binding: ItemModeSelectionBinding) : RecyclerView.ViewHolder(binding.root)
}
