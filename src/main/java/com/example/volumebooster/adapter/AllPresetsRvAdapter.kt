/*
 * Shows the preset list and decides which rows are locked. onBindViewHolder fills each row's image
 * and name from arrayList. For non-premium users it also sets the pro icon, which is shown from
 * the fifth row onward. The click handler later reads that icon's visibility to choose what to do.
 * An unlocked row passes the preset name straight to presetClick. A locked row goes through
 * Utils.watchAdOrBuyPremium, which can lead to the same presetClick call.
 */
package com.example.volumebooster.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.volumebooster.App
import com.example.volumebooster.R
import com.example.volumebooster.activities.PremiumProActivity
import com.example.volumebooster.databinding.ItemAllPresetsRvBinding
import com.example.volumebooster.managers.PreferencesManager
import com.example.volumebooster.modelClasses.AllPresetsDataClass
import com.example.volumebooster.utils.PresetClick
import com.example.volumebooster.utils.Utils
import java.util.ArrayList

class AllPresetsRvAdapter(
    private val arrayList: ArrayList<AllPresetsDataClass>,
    private val context: Context,
    private val activity: Activity,
    private val presetClick: PresetClick
) :
    RecyclerView.Adapter<AllPresetsRvAdapter.ModRvViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModRvViewHolder {
        val binding: ItemAllPresetsRvBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_all_presets_rv,
            parent,
            false
        )
        return ModRvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllPresetsRvAdapter.ModRvViewHolder, position: Int) {
        // apply makes the row view the receiver, so setOnClickListener below attaches to the whole
        // row and not to a child view.
        holder.itemView.apply {
            holder.binding.presetsImg.setImageDrawable(arrayList[position].img)
            holder.binding.presetsName.text = arrayList[position].presetName
            if (!App.mInstance.preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)) {
                // Positions 0 to 3 are free. For example, position 4, the fifth preset, gets the
                // pro icon when the user is not premium.
                if (position > 3) {
                    holder.binding.proIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.proIcon.visibility = View.GONE
                }
            }

            setOnClickListener {
                // The lock is read from the icon's visibility at click time, not from the premium
                // flag, so a tap follows whatever the last bind drew.
                if (holder.binding.proIcon.isVisible) {
                    // onBuyPremium opens PremiumProActivity. afterAdSuccess applies the
                    // preset just as a free click would.
                    Utils.watchAdOrBuyPremium(activity, onBuyPremium = {
                        this@AllPresetsRvAdapter.context.startActivity(Intent(this@AllPresetsRvAdapter.context, PremiumProActivity::class.java))
                    }, afterAdSuccess = {
                        presetClick.presetClick(arrayList[position].presetName)
                    })
                } else {
                    presetClick.presetClick(arrayList[position].presetName)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Keeps the generated binding, so onBindViewHolder can reach the row's views without calling
     * findViewById.
     */
    class ModRvViewHolder(val binding: ItemAllPresetsRvBinding) : RecyclerView.ViewHolder(binding.root)
}
