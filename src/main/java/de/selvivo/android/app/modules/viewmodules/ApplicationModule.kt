/*
 * Contract for building an Intent, with or without extras from a Bundle.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

interface ApplicationModule {
    fun buildIntent(): Intent
    fun buildIntent(bundle: Bundle): Intent
}
