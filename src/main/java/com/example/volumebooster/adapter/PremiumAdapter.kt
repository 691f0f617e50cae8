/*
 * Displays a fixed list of PremiumItem entries, each as three images and a name in
 * item_premium_layout. The views are looked up once per holder and then filled on every bind,
 * using the item's image fields as drawable resource ids. Rows have no click handling and are only
 * for display.
 */
package com.example.volumebooster.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.volumebooster.R

class PremiumAdapter(private val premiumList: List<PremiumItem>) :
    RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder>() {

    /**
     * The views are found once, when the holder is created, so each bind only sets their content.
     */
    inner class PremiumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView1: ImageView = itemView.findViewById(R.id.image_view)
        val imageView2: ImageView = itemView.findViewById(R.id.image_view_second)
        val imageView3: ImageView = itemView.findViewById(R.id.image_view_third)
        val name: TextView = itemView.findViewById(R.id.name_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_premium_layout, parent, false)
        return PremiumViewHolder(view)
    }

    /**
     * Each of firstImage, secondImage and thirdImage is passed to setImageResource, so each must
     * be a valid drawable resource id.
     */
    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        val item = premiumList[position]
        holder.imageView1.setImageResource(item.firstImage)
        holder.imageView2.setImageResource(item.secondImage)
        holder.imageView3.setImageResource(item.thirdImage)
        holder.name.text = item.name
    }

    override fun getItemCount(): Int {
        return premiumList.size
    }

}
