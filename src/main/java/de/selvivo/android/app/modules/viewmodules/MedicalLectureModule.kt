/*
 * Builds the Intent for the medical lecture screen from GenericModule's base intent, setting its
 * class name to MEDICAL_LECTURE and leaving the flags as GenericModule set them.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class MedicalLectureModule @Inject constructor() : ApplicationModule {

    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()

        intent.run {
            // setClassName takes the package name from the application context and the class name
            // from the enum's moduleName.
            setClassName(application, ModuleIdentifier.MEDICAL_LECTURE.moduleName)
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
