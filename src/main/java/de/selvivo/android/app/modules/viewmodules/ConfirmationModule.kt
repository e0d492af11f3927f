/*
 * Builds the Intent for the confirmation screen on top of GenericModule's Intent, targeting
 * ModuleIdentifier.CONFIRMATION.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class ConfirmationModule @Inject constructor() : ApplicationModule {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent
    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.CONFIRMATION.moduleName)
        // Together with the NEW_TASK flag from GenericModule, CLEAR_TASK clears the existing task
        // so the confirmation screen starts a fresh one. Android ignores CLEAR_TASK unless
        // NEW_TASK is also set.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
