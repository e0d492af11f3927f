/*
 * Supplies the injected base Intent to the other modules with FLAG_ACTIVITY_NEW_TASK added; each
 * call mutates and returns that one stored instance.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject

class GenericModule @Inject constructor() : ApplicationModule {
    @Inject
    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        // replaceExtras discards any extras already on the Intent.
        intent.replaceExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
