/*
 * Builds the Intent for the medical confirmation screen: GenericModule's base intent gets the
 * MEDICAL_CONFIRMATION class name and CLEAR_TASK added to its existing flags.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class MedicalConfirmationModule @Inject constructor() : ApplicationModule {

    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var genericModule: GenericModule

    /**
     * Overwritten on each build.
     */
    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        intent.run {
            setClassName(application, ModuleIdentifier.MEDICAL_CONFIRMATION.moduleName)
            // addFlags ORs the bit in, so flags already present on the base intent stay set.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        return intent
    }

    /**
     * Its result also comes from buildIntent().
     */
    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
            .let {
                buildIntent()
            }

        return intent
    }
}
