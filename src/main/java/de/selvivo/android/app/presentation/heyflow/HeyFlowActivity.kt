/*
 * Decides at start-up whether onboarding uses native registration or an embedded web flow, based
 * on a remote config value fetched each time the activity is created. onCreate inflates the
 * layout, injects the mediator, then calls fetchData, which shows a progress bar and starts a
 * fetch-and-activate. The completion listener reads the onboarding key and either hands off to the
 * mediator's registration and finishes, or loads the web page. Inside the page, a WebViewClient
 * turns store links into an external intent and registration-form links into a RegisterActivity
 * launch that carries their query parameters.
 */
package de.selvivo.android.app.presentation.heyflow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.authentication.RegisterActivity
import de.selvivo.android.ui.RequestedOrientationActivity

import javax.inject.Inject
import javax.inject.Named

class HeyFlowActivity : RequestedOrientationActivity() {

    /**
     * Filled by the injection call in onCreate, and read only from the fetch listener and its
     * branches.
     */
    @Inject
    @field:Named("medicalwl")
    lateinit var moduleMediator: ModuleMediator

    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var OnboradingFlowTypeValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hey_flow)
        (applicationContext as SelvivoApplication).component().inject(this)
        supportActionBar?.hide()
        // Must run after injection, because the completion listener calls moduleMediator.
        fetchData()
    }

    private fun fetchData() {
        // Captured by the listener below, which hides it again once a branch has been taken.
        var progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // No options are set on the builder, so the remote config's default settings apply.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is not bound to the activity lifecycle, so the result is still handled
        // if the activity stops before the fetch completes; once it is destroyed, it is ignored.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(OnCompleteListener<Boolean?> { task ->
                if (isDestroyed) return@OnCompleteListener
                // On failure the branch below still runs with whatever value is already active, so
                // a failed fetch does not block onboarding.
                if (task.isSuccessful) {
                    // True only when newly fetched values were activated by this call.
                    val updated = task.result
                    OnboradingFlowTypeValue = remoteConfig.getString(HEYFLOW_KEY)
                    Log.d(TAG, "Config params updated: $updated")
                }
                // The remote config value picks native registration or the web flow
                var onboardingFlowValue = remoteConfig.getString(HEYFLOW_KEY)
                // Any value other than the two known types falls back to native registration.
                when (onboardingFlowValue) {
                    // For example, "native" leads here and closes this activity, "webview" keeps
                    // it open with the page, and any other value, including an unset one, takes
                    // the else branch.
                    OnboradingFlowType.NATIVE.type -> {
                        moduleMediator.showRegistration()
                        finish()
                    }

                    OnboradingFlowType.WEBFLOW.type -> {
                        loadWebview()
                    }

                    else -> {
                        moduleMediator.showRegistration()
                        finish()
                    }
                }
                Log.d(TAG, "A/B Testing case: ${remoteConfig.getString(HEYFLOW_KEY)}")
                // Runs in every branch, including after finish() was requested.
                progressBar.visibility = View.GONE
            })
    }

    // code for loading web view in case of heyflow registration
    private fun loadWebview() {
        // Set before loadUrl so the first page load already runs with JavaScript enabled.
        findViewById<WebView>(R.id.heyflow_webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.heyflow_webview)
            .loadUrl("https://heyflow.id/nursing-reg-mobile-android#start")
        findViewById<WebView>(R.id.heyflow_webview).clearCache(true)
        // The client only sees navigations that the page starts itself.
        findViewById<WebView>(R.id.heyflow_webview).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives the text "null", which matches neither branch, so the
                // WebView handles it.
                val url = request?.url.toString()
                // Returning true tells the WebView that the app handled the link, so the page
                // itself does not navigate.
                if (url.startsWith("market://details")) {
                    val intent = Intent(
                        Intent.ACTION_VIEW
                    )
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // The store link still counts as handled, so a device without a matching
                        // app stays on the current page instead of crashing.
                        Log.e(TAG, "No activity found to open store link", e)
                    }
                    return true
                } else if (url.contains("auth/registration-flow/form")) {
                    // For example, ".../auth/registration-flow/form?t=12&ut=3" gives topicId "12"
                    // and userTypeId "3"; a missing parameter yields null and is passed on as a
                    // null extra.
                    val uri: Uri = Uri.parse(url)
                    val topicId = uri.getQueryParameter("t")
                    val userTypeId = uri.getQueryParameter("ut")
                    navigatoToRegistrationWall(topicId, userTypeId)
                    return true
                }
                // Every other URL loads inside the WebView.
                return false
            }

        })
    }

    /**
     * This activity stays open. CLEAR_TOP removes the activities above an existing
     * RegisterActivity in the task before that instance receives the intent.
     */
    private fun navigatoToRegistrationWall(topicId: String?, userTypeId: String?) {
        val intent = Intent(this, RegisterActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("product_id", topicId)
        intent.putExtra("user_type_id", userTypeId)
        startActivity(intent)
    }

    companion object {

        fun newInstance() = HeyFlowActivity()
        private const val TAG = "HeyFlowActivity"
        private const val HEYFLOW_KEY = "onboarding"

        /**
         * The type strings are compared exactly with the remote config value, so changing them
         * changes which configured values are recognised.
         */
        enum class OnboradingFlowType(val type: String) {
            WEBFLOW("webview"),
            NATIVE("native"),
        }

    }

}
