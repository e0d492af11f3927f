/*
 * Shows a list of subscription plans as clickable cards and reports the tapped plan to an
 * OnItemClickListener. The adapter holds a list of SubscriptionStatus that setData can replace,
 * and each card's texts and colors are chosen from the plan's subscriptionPeriod code during
 * binding. Each view holder reads its adapter position at click time, so clicks go through getItem
 * against whatever list is current. The listener and Context are given at construction and kept
 * for the adapter's lifetime.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.module.payment.VerticalTextView
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import java.util.Locale

class SubscriptionPlanCardViewAdapter(
        private val context: Context,
        private var data: List<SubscriptionStatus>,
        private var mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SubscriptionPlanCardViewAdapter.SubscriptionViewHolder>() {

    /**
     * Caches the four child views of one card so binding does not search the layout again, and
     * installs the card's click handler once per holder rather than once per bind.
     */
    inner class SubscriptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView
        var description: TextView
        var bestSellerView: FrameLayout
        val bestSellerTextView: TextView
        init {
            (v as CardView).preventCornerOverlap = true
            title = v.findViewById<View>(R.id.title_text_view) as TextView
            description = v.findViewById<View>(R.id.subtitle_text_view) as TextView
            bestSellerView = v.findViewById<View>(R.id.best_seller_view) as FrameLayout
            bestSellerTextView = v.findViewById<View>(R.id.best_seller_text_view) as TextView

            v.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or its position is
                // pending, and the check keeps getItem from being called with that value.
                if (adapterPosition != RecyclerView.NO_POSITION) mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Indexes the current list directly, so a position outside 0 until itemCount throws rather
     * than returning null.
     */
    fun getItem(position: Int): SubscriptionStatus {
        return data[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubscriptionViewHolder {
        // create a new view
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cardview_subscription_plan, viewGroup, false)
        return SubscriptionViewHolder(v)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // The period code selects the card variant; a null code or one matching no branch leaves
        // the recycled holder's views exactly as the previous bind left them.
        val subscriptionPeriod = data[position].subscriptionPeriod

        subscriptionPeriod?.apply {
            when (subscriptionPeriod) {
                "P1M" -> {
                    holder.bestSellerTextView.text = context.getString(R.string.label_flexible)
                    if (TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing")) {
                        (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))
                        holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.application))
                    } else {
                        (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))
                        holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                    }
                    // Only the monthly branch hides the subtitle, since it has no per-month
                    // breakdown to show.
                    holder.description.visibility = View.GONE
                    // The header combines the plan name string with the store's formatted price;
                    // Locale.US fixes how String.format renders the template itself, while the
                    // price text arrives already formatted.
                    holder.title.text = String.format(Locale.US, context.getString(R.string.label_subscription_header), context.getString(R.string.title_subscription_monthly), data[position].formatedPrice)

                }
                "P3M" -> {
                    holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                    (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))

                    // The quarterly, half-year and yearly branches all fill the subtitle from
                    // getPricePerMonth through the same template, so only the plan name and badge
                    // text differ between them.
                    holder.description.text = String.format(Locale.US, context.getString(R.string.subtitle_subscription), data[position].getPricePerMonth())
                    holder.bestSellerTextView.text=context.getString(R.string.title_best_value)
                    holder.title.text = String.format(Locale.US, context.getString(R.string.label_subscription_header), context.getString(R.string.title_subscription_quarterly), data[position].formatedPrice)
                }
                "P6M" -> {
                    holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                    (holder.bestSellerTextView as VerticalTextView).setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))

                    holder.description.text = String.format(Locale.US, context.getString(R.string.subtitle_subscription), data[position].getPricePerMonth())
                    holder.bestSellerTextView.text=context.getString(R.string.title_best_value)

                    holder.title.text = String.format(Locale.US, context.getString(R.string.label_subscription_header), context.getString(R.string.title_subscription_half), data[position].formatedPrice)
                }
                "P1Y" -> {
                    // The yearly branch sets the badge text but no badge colors, so those come
                    // from the layout or from the last bind of this holder.
                    holder.bestSellerTextView.text=context.getString(R.string.title_best_price)
                    holder.description.text = String.format(Locale.US, context.getString(R.string.subtitle_subscription), data[position].getPricePerMonth())
                    holder.title.text = String.format(Locale.US, context.getString(R.string.label_subscription_header), context.getString(R.string.title_subscription_annually), data[position].formatedPrice)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Swaps the list reference without copying it and rebinds every row, because no per-item
     * change is computed.
     */
    fun setData(data: List<SubscriptionStatus>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * The callback receives the plan object itself rather than its position.
     */
    interface OnItemClickListener {
        fun onItemClick(subscriptionPlan: SubscriptionStatus)
    }


}
