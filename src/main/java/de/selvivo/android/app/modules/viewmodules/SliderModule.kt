/*
 * Builds the Intent that opens the slider screen: GenericModule supplies the base Intent, and only
 * the target class is set here.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

/**
 <p>
 * Module is used to build slider module
</p> *
 */

class SliderModule
@Inject constructor()
	: ApplicationModule {

	@Inject
	lateinit var application: SelvivoApplication

	@Inject
	lateinit var genericModule: GenericModule

	lateinit var intent: Intent

	override fun buildIntent(): Intent {
		intent = genericModule.buildIntent()
		// The Context overload of setClassName takes the package name from the application, so the
		// target is resolved inside this app.
		intent.setClassName(application, ModuleIdentifier.SLIDER.moduleName)
		return intent
	}

	override fun buildIntent(bundle: Bundle): Intent {
		intent = genericModule.buildIntent(bundle)
		buildIntent()
		return intent
	}
}
