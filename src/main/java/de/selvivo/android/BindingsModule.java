package de.selvivo.android;

import dagger.Binds;

import de.selvivo.android.app.modules.module_mediators.MedicalWLMediator;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;

/**
 * Binds the interfaces that injected members ask for by name to the classes that implement them:
 * the "medicalwl" mediator and the "glide" image loader.
 */
@dagger.Module
public abstract class BindingsModule {

    @Binds
    @Named("medicalwl")
    abstract ModuleMediator bindModuleMediator(MedicalWLMediator mediator);

    @Binds
    @Named("glide")
    abstract ImageWrapper bindImageWrapper(GlideWrapper wrapper);
}
