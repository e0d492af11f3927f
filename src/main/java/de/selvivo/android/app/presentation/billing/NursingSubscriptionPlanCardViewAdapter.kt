/*
 * Shows subscription plans as tappable cards in a RecyclerView and passes the tapped plan to a
 * listener supplied by the caller. The adapter holds a list that can be replaced.
 * onCreateViewHolder inflates a card layout, and the view holder caches the card's child views and
 * sets up its click handler. onBindViewHolder styles each card according to the plan's billing
 * period. setData swaps the list and redraws the rows, and a click looks up its plan from the
 * holder's adapter position at the moment of the tap.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import de.selvivo.android.R
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import java.util.Locale

class NursingSubscriptionPlanCardViewAdapter(
    private val context: Context,
    private var data: List<SubscriptionStatus>,
    private var mItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<NursingSubscriptionPlanCardViewAdapter.SubscriptionViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Throws IndexOutOfBoundsException if position is outside the current list; the click handler
     * only calls it after checking that the position is valid.
     */
    fun getItem(position: Int): SubscriptionStatus = data[position]

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_cardview_nursing_subscription_plan,
                viewGroup,
                false
            )
        return SubscriptionViewHolder(view)
    }

    /**
     * A period other than "P1M" or "P1Y" matches no branch, so a recycled holder keeps the text,
     * colours and visibility from its previous binding.
     */
    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscriptionPlan = data[position]

        // ISO 8601 billing periods: one month or one year
        when (subscriptionPlan.subscriptionPeriod) {
            "P1M" -> {
                holder.title.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.title_subscription_monthly),
                    subscriptionPlan.formatedPrice
                )
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.raccoon_1000))

                // The subtitle is hidden here because the yearly branch shows it; without this, a
                // holder reused from a yearly card would keep its per-month line.
                holder.description.visibility = View.GONE

                holder.bestSellerTextView.text = context.getString(R.string.label_flexible)
                holder.bestSellerView.setBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_400))

                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_0))
                holder.cardView.strokeColor = ContextCompat.getColor(context, R.color.raccoon_400)
            }

            "P1Y" -> {
                holder.title.text = String.format(
                    Locale.US,
                    context.getString(R.string.label_subscription_header),
                    context.getString(R.string.title_subscription_annually),
                    subscriptionPlan.formatedPrice
                )
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))

                // Only the yearly card gets this extra line, which shows the price from
                // getPricePerMonth.
                holder.description.text = String.format(
                    Locale.US,
                    context.getString(R.string.subtitle_subscription),
                    subscriptionPlan.getPricePerMonth()
                )

                holder.description.setTextColor(ContextCompat.getColor(context, R.color.raccoon_0))
                // The subtitle is made visible again because a holder last bound as a monthly card
                // left it GONE.
                holder.description.visibility = View.VISIBLE

                holder.bestSellerTextView.text = context.getString(R.string.title_best_price)
                holder.bestSellerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_overlay_26
                    )
                )

                holder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.application
                    )
                )
                // The stroke is transparent, so only the filled background outlines the yearly
                // card.
                holder.cardView.strokeColor =
                    ContextCompat.getColor(context, R.color.transparent)
            }
        }

    }

    fun setData(data: List<SubscriptionStatus>) {
        this.data = data
        // Every row is rebound with no item animations, which fits replacing the whole list at
        // once.
        notifyDataSetChanged()
    }

    inner class SubscriptionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView
        var description: TextView

        var bestSellerTextView: TextView
        var bestSellerView: FrameLayout
        var cardView: MaterialCardView

        init {
            // The cast throws ClassCastException if the inflated root is not a CardView;
            // preventCornerOverlap adds padding so content stays clear of the rounded corners.
            val cardView = v as CardView
            cardView.preventCornerOverlap = true

            title = v.findViewById(R.id.title_text_view)
            description = v.findViewById(R.id.subtitle_text_view)

            bestSellerTextView = v.findViewById(R.id.best_seller_text_view)
            bestSellerView = v.findViewById(R.id.best_seller_view)

            this.cardView = v.findViewById(R.id.card_view)

            v.setOnClickListener {
                // adapterPosition is NO_POSITION while the item is being removed or the data
                // changes before the next layout; skipping those taps avoids reading a stale or
                // invalid index.
                if (adapterPosition != RecyclerView.NO_POSITION) mItemClickListener.onItemClick(getItem(adapterPosition))
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(subscriptionPlan: SubscriptionStatus)
    }
}
