/*
 * Builds the Intent that opens the subscribed-user screen by taking GenericModule's Intent and
 * pointing it at that screen's class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class SubscribedUserModule
@Inject constructor()
	: ApplicationModule {

    // Both fields are lateinit and filled by member injection, so calling buildIntent before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var application: SelvivoApplication

	@Inject
	lateinit var genericModule: GenericModule

	lateinit var intent: Intent

	override fun buildIntent(): Intent {
		intent = genericModule.buildIntent()
		intent.setClassName(application, ModuleIdentifier.SUBSCRIBED_USER.moduleName)
		return intent
	}

	override fun buildIntent(bundle: Bundle): Intent {
		intent = genericModule.buildIntent(bundle)
		buildIntent()
		return intent
	}
}
