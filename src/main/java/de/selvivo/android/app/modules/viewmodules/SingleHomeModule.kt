/*
 * Builds the Intent that opens the home screen in a fresh task: it starts from GenericModule's
 * Intent and then sets the class, action and flags on it.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class SingleHomeModule
@Inject constructor()
	: ApplicationModule {

	@Inject
	lateinit var application: SelvivoApplication

	@Inject
	lateinit var genericModule: GenericModule

	lateinit var intent: Intent

	override fun buildIntent(): Intent {
		intent = genericModule.buildIntent()
		intent.setClassName(application, ModuleIdentifier.HOME.moduleName)
		intent.action = "empty_search"
		// Assigning flags drops any flags the generic Intent had, and Android honours CLEAR_TASK
		// only together with NEW_TASK, which the next lines add.
		intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
		return intent
	}

	override fun buildIntent(bundle: Bundle): Intent {
		intent = genericModule.buildIntent(bundle)

		buildIntent()

		return intent
	}

}
