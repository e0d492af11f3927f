/*
 * Implements the user data source over the default Realm, reading the first stored User as a
 * detached copy. Logout goes through the injected mediator, which must be injected before a logout
 * is triggered.
 */
package de.selvivo.android.app.core.repository.user

import android.util.Log
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.model.User
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor():UserDataSource {

    @field:[Inject Named("medicalwl")] lateinit var moduleMediator: ModuleMediator

    private val TAG:String = UserRepository::class.java.simpleName



    override fun getUser():User? {
        val realm = Realm.getDefaultInstance()

        // Copying detaches the object so it stays readable after the realm is closed below; the
        // result is null when no User is stored.
        var data = realm.where(User::class.java).findFirst()?.let {
            realm.copyFromRealm(it)
        }

        realm.close()
        return data
    }

    override fun forceLogout() {
        moduleMediator.logout(true)
    }

    override fun updateUser(user: User) {
        User.update(user)
    }


    fun test(){

        val realm = Realm.getDefaultInstance()
        val data = realm.where(User::class.java).findAll()

        Log.d(TAG, "her3: ${data.size}")
        Log.d(TAG, "her3: ${data.toString()}")
        realm.close()
    }




    override fun requireUserOrForceLogout() :User? {
        var user: User? = getUser()
        var isEmpty = false
        if (user == null) {
            isEmpty = true
        } else {
            // A user with a null or empty uId counts as missing, and that same user is still
            // returned after the logout.
            isEmpty = user.uId.isNullOrEmpty()
        }
        if (isEmpty) {
            forceLogout()
        }
        return user
    }
}
