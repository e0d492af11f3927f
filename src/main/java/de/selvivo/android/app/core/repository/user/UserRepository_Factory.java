/*
 * Supplies UserRepository objects to Dagger. get() builds a bare instance through the no-argument
 * constructor and then fills its moduleMediator field through UserRepository_MembersInjector. The
 * provider passed in is asked again on every get() call, so whether instances share a mediator
 * depends on that provider's scope.
 */
package de.selvivo.android.app.core.repository.user;

import dagger.internal.Factory;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {

    private final Provider<ModuleMediator> moduleMediatorProvider;

    public UserRepository_Factory(Provider<ModuleMediator> moduleMediatorProvider) {

        this.moduleMediatorProvider = moduleMediatorProvider;
    }

    @Override
    public UserRepository get() {

        UserRepository instance = newInstance();
        UserRepository_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
        return instance;
    }

    public static UserRepository_Factory create(Provider<ModuleMediator> moduleMediatorProvider) {

        return new UserRepository_Factory(moduleMediatorProvider);
    }

    public static UserRepository newInstance() {

        return new UserRepository();
    }
}
