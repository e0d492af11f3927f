/*
 * Shows one lecture's price button and buys that lecture, either through the in-app billing flow
 * inherited from SubscriptionFragment or, when in-app purchase is off, by offering to open the
 * lecture's web page. newInstance packs product id, title, price, normalized title and the enabled
 * flag into the arguments. onCreateView reads them back, and onViewCreated then wires the button
 * and calls onBillingSetupFinished(true). A successful payment is reported to the listener given
 * to setListner, so that listener has to be set before a purchase completes.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.config.WSConfig

import java.util.Locale

open class BuyLectureFragment : SubscriptionFragment() {
    /**
     * Read by showSuccessfulPaymentNotification; if setListner was never called, the lateinit
     * access throws there.
     */
    lateinit var listener : OnUpdateSuccessfulPaymentListener

    private  var isInAppPurchaseEnabled: Boolean = false

    fun setListner(listener: OnUpdateSuccessfulPaymentListener) {
        this.listener = listener
    }

    private var productId: String = ""
    private var title: String = ""
    private var normalizedTitle: String = ""
    private var price: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.content_purchase_status, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        // Each argument is required: a fragment created without newInstance has no arguments, and
        // the !! then throws.
        productId = arguments?.getString("product_id")!!
        title = arguments?.getString("title")!!
        price = arguments?.getString("_price")!!
        normalizedTitle = arguments?.getString("normalized_title")!!
        isInAppPurchaseEnabled = arguments?.getBoolean("ARG_IS_IN_APP_PURCHASED_ENABLED")!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBuyButton()
        // Invoked with true as soon as the view exists; its handling is inherited from
        // SubscriptionFragment.
        onBillingSetupFinished(true)
    }

    /**
     * With in-app purchase on, starts the billing flow for this product and records it as
     * selectedPlan. Otherwise it shows a dialog whose positive button opens WSConfig's URL for the
     * normalized title through ACTION_VIEW.
     */
    fun onBuyButtonClick() {
        if (isInAppPurchaseEnabled) {
            launchPurchaseFlowFor(productId)
            selectedPlan = productId
        } else {
            AlertDialog.Builder(context)
                    .setTitle(getString(R.string.information_buy_course_in_web_title))
                    .setMessage(R.string.information_buy_course_in_web_text)
                    .setPositiveButton(R.string.button_buy_course_on_web_site) { dialog, which ->
                        val uriToLockLecture = WSConfig.getUriToLockLecture(context, normalizedTitle)
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(uriToLockLecture)
                        startActivity(i)
                    }
                    .setNegativeButton(R.string.button_close) { dialog, which -> }.show()
        }
    }


    private fun initBuyButton() {
        (requireView().findViewById<Button>(R.id.button_price)).visibility = View.VISIBLE
        (requireView().findViewById<Button>(R.id.button_price)).text = price + " €"
        (requireView().findViewById<Button>(R.id.button_price)).setOnClickListener {
            onBuyButtonClick()
        }
    }

    /**
     * Formats the failure text with this lecture's title and price, then shows a dialog that
     * cannot be cancelled, whose positive button calls retryPurchase with the same product id.
     */
    override fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?) {
        val msg = String.format(
            Locale.US,
            getString(R.string.dialog_bought_content_backend_failed),
            title, price
        )
        // This local title shadows the field only from here on; the message above was already
        // built with the lecture title.
        val title = getString(R.string.dialog_title_bought_content_backend_failed)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(
                R.string.button_bought_content_backend_recall
            ) { dialog: DialogInterface?, which: Int ->
                retryPurchase(
                    productId
                )
            }
            .setNegativeButton(
                R.string.button_close
            ) { dialog: DialogInterface?, which: Int -> }
            .setIcon(
                android.R.drawable.ic_dialog_alert
            )
            .show()
    }

    /**
     * Only this fragment's single product id is requested from billing.
     */
    override fun getSkus(): ArrayList<String> {
        return arrayListOf(productId)
    }

    override fun displayProducts(): Unit {
    }

    private fun showLoadingDialog(show: Boolean) {
        (requireView().findViewById<ProgressBar>(R.id.progressBar)).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSuccessfulPaymentNotification() {
        listener.onUpdate()
    }

    override fun addOnClickListeners() {

    }

    interface OnUpdateSuccessfulPaymentListener {
        fun onUpdate()
    }



    companion object {
        /**
         * Builds the fragment with all five values in its arguments; the keys must match those
         * read in onCreateView.
         */
        fun newInstance(productId: String,
                        title:String, price: String, normalizedTitle: String, isInAppPurchaseEnabled: Boolean): BuyLectureFragment {
            val buyLectureFragment = BuyLectureFragment()
            val b = Bundle()
            Log.d("http", "product, $productId, $price, $title")
            b.putString("product_id", productId)
            b.putString("title", title)
            b.putString("_price", price)
            b.putString("normalized_title", normalizedTitle)
            b.putBoolean("ARG_IS_IN_APP_PURCHASED_ENABLED", isInAppPurchaseEnabled)
            buyLectureFragment.arguments = b
            return buyLectureFragment
        }
    }
}
