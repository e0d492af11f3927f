/*
 * Abstracts reading, updating and logging out the single stored user.
 */
package de.selvivo.android.app.core.repository.user

import de.selvivo.android.model.User

interface UserDataSource {
    fun getUser(): User?
    fun forceLogout()
    fun updateUser(user: User)
    fun requireUserOrForceLogout(): User?
}
