/*
 * Dagger module holding an application context; it provides no bindings.
 */
package de.selvivo.android.app.di.module

import android.content.Context
import dagger.Module

@Module
class RepositoryModule(var application: Context?) {


}
