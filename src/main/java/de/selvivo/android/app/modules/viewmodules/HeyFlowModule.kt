/*
 * Builds the Intent that opens the HeyFlow screen: GenericModule provides the Intent with NEW_TASK
 * set, and ModuleIdentifier.HEYFLOW supplies the class name.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class HeyFlowModule @Inject constructor() : ApplicationModule {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent
    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.HEYFLOW.moduleName)
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        // The bundle's extras stay on the Intent because the following buildIntent() gets the same
        // object back from GenericModule.
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
