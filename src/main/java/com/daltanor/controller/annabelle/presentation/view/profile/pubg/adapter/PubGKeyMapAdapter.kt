/*
 * Shows the available key press options as images. It marks the option whose keyId equals the
 * selectedKey given at construction, and it reports clicks on options to the listener. selectedKey
 * is fixed, so the highlight can only move if a new adapter is built. setItems swaps the options
 * and redraws every row.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption

class PubGKeyMapAdapter(
    val context: Context,
    var keys: List<GameKeyPressOption>,
    private val selectedKey: Int,
    private val listener: OnItemClick
) : RecyclerView.Adapter<PubGKeyMapAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_key_map, parent, false))
    }

    override fun getItemCount() = keys.size

    override fun onBindViewHolder(
        holder: PubGKeyMapAdapter.ViewHolder,
        position: Int
    ) {
        holder.populate(keys[position])
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.ivRemap).apply {
                // Highlights by matching keyId against selectedKey, not by position, so the mark
                // follows the key when the list is replaced.
                isSelected = selectedKey == keys[position].keyId
            }
            // Options with keyId 0 get no click handler, and drop the one a recycled row had.
            if (keys[position].keyId != 0) {
                setSingleOnClickListener {
                    listener.onItemClicked(keys[position])
                }
            } else {
                setOnClickListener(null)
            }
        }
    }
    fun setItems(item : List<GameKeyPressOption>) {
        keys = item
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun populate(key: GameKeyPressOption) {
            itemView.apply {
                findViewById<AppCompatImageView>(R.id.ivRemap).apply {
                    setImageResource(key.keyImageId)
                }
            }
        }
    }

    interface OnItemClick {
        fun onItemClicked(index: GameKeyPressOption)
    }
}
