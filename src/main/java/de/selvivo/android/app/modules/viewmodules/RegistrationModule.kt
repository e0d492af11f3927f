/*
 * Builds the Intent for ModuleIdentifier.REGISTRATION: GenericModule creates the base Intent, then
 * its target class is set with the application as the package context.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class RegistrationModule @Inject constructor() : ApplicationModule {

    /**
     * Both injected fields must be filled by the injector before buildIntent runs, because each
     * call reads them.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.REGISTRATION.moduleName)
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
