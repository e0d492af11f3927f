/*
 * Builds the Intent that opens the nursing slider screen as the root of a new task: it starts from
 * GenericModule's Intent, adds task flags and sets the target class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

/**
<p>
 * Module is used to build nursing slider module.
</p> *
 */
class VideoSliderModule
    @Inject
    constructor() : ApplicationModule {
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        // addFlags ORs these bits into whatever the generic Intent already has, and CLEAR_TASK
        // clears the existing task only because NEW_TASK is set with it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
        )
        intent.setClassName(
            application,
            ModuleIdentifier.NURSING_SLIDER.moduleName,
        )
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
