/*
 * Shows the SSO login screen as this mediator's login, starting an intent from the injected login
 * module on the application context.
 */
package de.selvivo.android.app.modules.module_mediators

import de.selvivo.android.app.modules.viewmodules.SSOLoginModule
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule
import javax.inject.Inject

class SSOMediator @Inject constructor():CorporateMediator(){


    @field:Inject  lateinit var singleHomeModule: SingleHomeModule
    @field:Inject  lateinit var ssoLoginModule: SSOLoginModule

    override fun showLogin() {
        application.startActivity(ssoLoginModule.buildIntent())
    }
}
