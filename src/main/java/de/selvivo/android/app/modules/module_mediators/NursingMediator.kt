/*
 * Routes nursing-app navigation by starting activities on the application context, with intents
 * built by injected view modules. The slider and onboarding screens ignore their bundle. The
 * payment wall passes a non-null bundle on to the subscription intent.
 */
package de.selvivo.android.app.modules.module_mediators

import android.os.Bundle
import de.selvivo.android.app.modules.viewmodules.NursingSubscriptionModule
import de.selvivo.android.app.modules.viewmodules.RegistrationModule
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule
import javax.inject.Inject

class NursingMediator @Inject constructor(): MedAppMediator() {

    @field:Inject lateinit var nursingSubscriptionModule : NursingSubscriptionModule
    @field:Inject lateinit var registerModule : RegistrationModule
    @field:Inject lateinit var videoSliderModule : VideoSliderModule

    override fun showSlider(bundle: Bundle) {
        application.startActivity(videoSliderModule.buildIntent())
    }

    override fun openPaymentWall(bundle: Bundle?) {
        var intent = nursingSubscriptionModule.buildIntent()

        // A null bundle keeps the plain intent built above.
        if(bundle!=null)
            intent = nursingSubscriptionModule.buildIntent(bundle)

        application.startActivity(intent)
    }

    override fun showOnbording(bundle: Bundle?) {
        application.startActivity(registerModule.buildIntent())
    }

}
