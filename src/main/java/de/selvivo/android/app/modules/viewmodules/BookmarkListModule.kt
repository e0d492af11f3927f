/*
 * Builds the Intent that opens the bookmark list screen: GenericModule supplies its Intent with
 * NEW_TASK set, and this class sets the target class name from ModuleIdentifier.BOOKMARKLIST.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class BookmarkListModule @Inject constructor() : ApplicationModule {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent
    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.BOOKMARKLIST.moduleName)
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        // GenericModule returns the same Intent object from both builders, so the bundle's extras
        // survive this call.
        buildIntent()
        return intent
    }
}
