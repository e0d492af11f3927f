/*
 * Creates the Intent for the logout screen on top of GenericModule's base intent, naming the
 * LOGOUT class and adding NEW_TASK to any existing flags.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class LogoutModule @Inject constructor() : ApplicationModule {

    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        intent.run {
            setClassName(application, ModuleIdentifier.LOGOUT.moduleName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
            .let {
                buildIntent()
            }

        return intent
    }
}
