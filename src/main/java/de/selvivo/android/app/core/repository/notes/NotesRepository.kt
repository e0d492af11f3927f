/*
 * Fetches one page of notes from the web service and passes the parsed list to the caller's
 * callbacks. getNotes returns at once, and the Volley queue runs successHandler or failureHandler
 * later.
 */
package de.selvivo.android.app.core.repository.notes

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import org.json.JSONException

class NotesRepository(private val requestQueue: RequestQueue) : NotesDataSource {

    /**
     * Page size passed to the URL builder with every request.
     */
    val LIMIT = 10
    var total = 0
        private set

    /**
     * Get all patients note
     */
    override fun getNotes(page:Int,term:String?, successHandler: (notes: List<Note>) -> Unit, failureHandler: (error: Throwable) -> Unit) {

        val renameListUrl = WSConfig.getNotesUrl(page, LIMIT,term)

        Log.d(TAG, "Action get all patient notes API url : $renameListUrl")

        val request = AuthRequest(Request.Method.GET, renameListUrl, null,
                Response.Listener {
                    try {
                        val gson = GsonBuilder().create()
                        // The TypeToken keeps the generic List<Note> type, which erasure would
                        // otherwise lose. A response without an "items" key throws JSONException,
                        // which is routed to failureHandler.
                        val response: List<Note> = gson.fromJson(it!!.getJSONArray("items").toString(), object : TypeToken<List<Note>>() {}.type)
                        successHandler(response)
                    } catch (e: JSONException) {
                        failureHandler(e)
                    }
                }, Response.ErrorListener {
            error ->
            Log.d(TAG, "Error while renaming list : " + error.localizedMessage )
            failureHandler(error)
        })
        // Caching is off so each call shows the server's current notes rather than a stored
        // response.
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    companion object {
        var TAG: String = NotesRepository::class.java.simpleName
    }
}
