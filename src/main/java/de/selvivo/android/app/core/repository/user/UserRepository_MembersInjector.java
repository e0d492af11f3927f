/*
 * Sets the moduleMediator field of an already built UserRepository in one of two ways: through
 * injectMembers, which uses the held provider, or through the static injectModuleMediator, which
 * UserRepository_Factory also calls after construction.
 */
package de.selvivo.android.app.core.repository.user;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {

    private final Provider<ModuleMediator> moduleMediatorProvider;

    public UserRepository_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {

        this.moduleMediatorProvider = moduleMediatorProvider;
    }

    public static MembersInjector<UserRepository> create(Provider<ModuleMediator> moduleMediatorProvider) {

        return new UserRepository_MembersInjector(moduleMediatorProvider);
    }

    @Override
    public void injectMembers(UserRepository instance) {

        injectModuleMediator(instance, moduleMediatorProvider.get());
    }

    @Named("medicalwl")
    public static void injectModuleMediator(UserRepository instance, ModuleMediator moduleMediator) {

        instance.moduleMediator = moduleMediator;
    }
}
