/*
 * Binds menu entries to rows that show a string-resource label and a drawable icon. The list is
 * passed in at construction and can be swapped later with setData. Each view holder registers a
 * click handler that turns its current adapter position back into an entry and forwards it to the
 * listener supplied by the owner.
 */
package de.selvivo.android.app.presentation.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.selvivo.android.R
import de.selvivo.android.app.core.data.home.MenuItemTabs

/**
 * Context may be null; labels then resolve to null and their rows show no text.
 */
class MoreFragmentItemsAdapter(
    private val context: Context?,
    private var data: List<MenuItemTabs>,
    internal var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<MoreFragmentItemsAdapter.DataViewHolder?>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): MenuItemTabs {
        return data[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DataViewHolder {
        val view: View =  LayoutInflater.from(viewGroup.context).inflate(R.layout.item_more, viewGroup, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val data = data[position]
        // The item holds resource ids: name is a string resource and imageId is a drawable.
        holder.name.text = context?.getString(data.name)
        holder.image.setImageResource(data.imageId)
    }

    inner class DataViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var name: TextView
        var image: ImageView

        init {
            // The name view is looked up with the R class of the de.selvivo.android.ul package,
            // while the icon uses this module's R.
            name = v.findViewById(de.selvivo.android.ul.R.id.name_text_view)
            image = v.findViewById(R.id.icon_image_view)
            v.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is NO_POSITION while the holder is removed or an update is
                    // pending, and the check avoids looking up index -1.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(getItem(position))
                    }
                }
            })
        }
    }

    /**
     * Replaces the whole list; notifyDataSetChanged rebinds every visible row.
     */
    fun setData(data: List<MenuItemTabs>) {
        this.data = data
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(data: MenuItemTabs)
    }
}
