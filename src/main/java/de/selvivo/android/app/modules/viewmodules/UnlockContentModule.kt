/*
 * Builds the Intent that opens the unlock-content screen from GenericModule's Intent, changing
 * only its target class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class UnlockContentModule
@Inject constructor()
    : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        // The class name comes from the UNLOCK_CONTENT identifier, and the package comes from the
        // injected application context.
        intent.setClassName(application, ModuleIdentifier.UNLOCK_CONTENT.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)

        buildIntent()

        return intent
    }
}
