/*
 * Builds the Intent for the subscription screen from GenericModule's base Intent, setting only the
 * target class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class SubscriptionModule
@Inject constructor()
	: ApplicationModule {

	@Inject
	lateinit var application: SelvivoApplication

	@Inject
	lateinit var genericModule: GenericModule

	// Holds the most recently built Intent; reading it before either overload has run throws
	// UninitializedPropertyAccessException.
	lateinit var intent: Intent

	override fun buildIntent(): Intent {
		intent = genericModule.buildIntent()

		intent.setClassName(application, ModuleIdentifier.SUBSCRIPTION.moduleName)

		return intent
	}

	override fun buildIntent(bundle: Bundle): Intent {
		intent = genericModule.buildIntent(bundle)

		buildIntent()

		return intent
	}

}
