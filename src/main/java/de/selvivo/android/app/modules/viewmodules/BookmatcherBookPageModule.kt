/*
 * Builds the Intent for the book page from the logged-in user's default book in
 * AppSharedPreferences. With no default book stored, it targets the book list instead; otherwise
 * it targets the book page and passes the book as the "book" extra.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject

class BookmatcherBookPageModule @Inject constructor() : ApplicationModule {
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule
    @Inject
    lateinit var preferences: AppSharedPreferences

    lateinit var intent: Intent
    override fun buildIntent(): Intent {
        val defaultBook = preferences.getDefaultBook(application.loggedInUser.uId)
        intent = genericModule.buildIntent()

        // Without a default book the user picks one from the list first
        if (defaultBook == null) {
            intent.setClassName(application, ModuleIdentifier.BOOKLIST.moduleName)
        } else {
            intent.setClassName(application, ModuleIdentifier.BOOKPAGE.moduleName)
            // Only this branch adds an extra, and it replaces any "book" entry that came from the
            // bundle.
            intent.putExtra("book", defaultBook)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        // The bundle extras go on first, because replaceExtras would drop a "book" extra added
        // before it.
        buildIntent()
        return intent
    }
}
