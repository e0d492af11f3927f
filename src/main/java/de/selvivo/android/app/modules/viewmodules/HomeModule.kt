/*
 * Builds the Intent that opens the user contents discovery screen from GenericModule's base
 * intent. Both overloads end in buildIntent(), which stores its result in the intent field before
 * returning it.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

@Deprecated("Old home discovery for selvivo DE")
class HomeModule @Inject constructor() : ApplicationModule {

    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        intent.run {
            setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.moduleName)
            // Assigning flags replaces every flag GenericModule set; CLEAR_TASK added below only
            // takes effect together with NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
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
