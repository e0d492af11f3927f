/*
 * Fetches, creates, edits and deletes patient notes through an authenticated web service, and
 * keeps notes that have not been sent yet in the local Realm database. Each remote method builds
 * an AuthRequest for a URL from WSConfig, turns off Volley's response cache and adds the request
 * to the shared RequestQueue. Results therefore arrive later through the caller's success or
 * failure callback, not as return values. Notes saved offline are stored as PatientNoteData in
 * Realm, and a successful POST or PUT deletes that local copy by its uid. getAllNotes merges the
 * unsynchronized local notes with the server list.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only the injected RequestQueue. Every network call is queued on it, and local storage goes
 * through the default Realm instance.
 */
class PatientNotesRepository(private val requestQueue: RequestQueue) : PatientNotesDataSource {

    companion object {
        var TAG: String = PatientNotesRepository::class.java.simpleName
    }

    /**
     * Reads the JSON array under "items" in the GET response and maps each element to a
     * PatientNote with Gson. If the "items" key is missing, the JSONException goes to
     * failureHandler instead of successHandler.
     */
    override fun getPatientNotes(
        successHandler: (List<PatientNote>?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        val actionUrl = WSConfig.getPatientNotesUrl()
        Log.d(TAG, "Action get all patient notes API url : $actionUrl")

        val getPatientNotesJsonRequest = AuthRequest(
            Request.Method.GET, actionUrl, null,
            Response.Listener<JSONObject> { response ->
                try {
                    val gson = GsonBuilder().create()
                    // The TypeToken is needed because the element type of List<PatientNote> is
                    // erased at runtime, and a plain List class would give Gson no element type to
                    // map to.
                    val patientNotes = gson.fromJson<List<PatientNote>>(
                        response!!.getJSONArray("items").toString(),
                        object : TypeToken<List<PatientNote>>() {}.type
                    )

                    successHandler.invoke(patientNotes)
                } catch (e: JSONException) {
                    failureHandler.invoke(e)
                }
            },
            Response.ErrorListener { error ->
                Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                failureHandler.invoke(error)
            }
        )
        // Caching is off, so each call goes to the server instead of being answered from Volley's
        // cache.
        getPatientNotesJsonRequest.setShouldCache(false)
        requestQueue.add(getPatientNotesJsonRequest)
    }

    /**
     * The response body must be an object with a "data" key. Otherwise failureHandler receives
     * null rather than an exception, so callers must accept a null Throwable.
     */
    override fun getPatientNote(
        id: Int,
        successHandler: (PatientNoteData?) -> Unit,
        failureHandler: (Throwable?) -> Unit
    ) {
        val actionUrl = WSConfig.getPatientNoteUrl(id)
        Log.d(TAG, "Action get patient note API url : $actionUrl")

        val getPatientNoteJsonRequest = AuthRequest(
            Request.Method.GET, actionUrl, null,
            Response.Listener<JSONObject> { response ->
                try {
                    if (null != response && response.has("data")) {
                        val gson = GsonBuilder().create()
                        val patientNote = gson.fromJson(
                            response.getJSONObject("data")
                                .toString(), PatientNoteData::class.java
                        )
                        // The id comes from the requested id, not from the parsed body, so the
                        // returned note always carries the id it was fetched by.
                        patientNote.id = (id)
                        successHandler.invoke(patientNote)
                    } else {
                        failureHandler.invoke(null)
                    }
                } catch (e: JSONException) {
                    failureHandler.invoke(e)
                }
            },
            Response.ErrorListener { error ->
                Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                failureHandler.invoke(error)
            }
        )
        getPatientNoteJsonRequest.setShouldCache(false)
        requestQueue.add(getPatientNoteJsonRequest)
    }

    /**
     * Posts the note wrapped as {"data": ...}. The success callback ignores the response body and
     * always passes null.
     */
    override fun savePatientNote(
        patientNoteData: PatientNoteData,
        successHandler: (PatientNoteData?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        val actionUrl = WSConfig.getCreatePatientNotesUrl()
        Log.d(TAG, "Action create patient note API url : $actionUrl")
        val message = JSONObject()
        try {
            // The note's toJSON() output is turned into text and parsed into a fresh JSONObject
            // before it is nested under "data".
            message.put("data", JSONObject(patientNoteData.toJSON().toString()))
        } catch (e: JSONException) {
            Log.d(TAG, "Error while renaming list : " + e.localizedMessage)
            failureHandler.invoke(e)
        }
        Log.d(TAG, "Action create patient note API url : $message")

        // The uid is captured before the request is built, so the listener can delete the local
        // Realm copy once the server accepts the note.
        val id = patientNoteData.uid

        val request = AuthRequest(
            Request.Method.POST, actionUrl,
            message,
            Response.Listener<JSONObject> {
                try {
                    // This runs only after a successful response. If the request fails, the
                    // listener is never reached and the local copy is kept.
                    PatientNoteData.deleteNote(id)
                    successHandler.invoke(null)
                } catch (e: JSONException) {
                    failureHandler.invoke(e)
                }
            },
            Response.ErrorListener { error ->
                Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                failureHandler.invoke(error)
            }
        )
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * Sends DELETE to the same per-note URL used for fetching. Nothing is removed from Realm here,
     * and the success callback always receives null.
     */
    override fun deletePatientNote(
        id: Int, successHandler: (Unit?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        val actionUrl = WSConfig.getPatientNoteUrl(id)
        Log.d(TAG, "Action delete patient note API url : $actionUrl")

        val request = AuthRequest(
            Request.Method.DELETE, actionUrl, null,
            Response.Listener<JSONObject> {
                try {
                    successHandler.invoke(null)
                } catch (e: JSONException) {
                    failureHandler.invoke(e)
                }
            },
            Response.ErrorListener { error ->
                Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                failureHandler.invoke(error)
            }
        )
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * The URL is keyed by the server id while the local copy is deleted by uid, so the note needs
     * both values set.
     */
    override fun editPatientNote(
        patientNoteData: PatientNoteData,
        successHandler: (PatientNoteData?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        val actionUrl = WSConfig.getPatientNoteUrl(patientNoteData.id)
        Log.d(TAG, "Action edit patient note API url : $actionUrl")

        val message = JSONObject()
        try {
            message.put("data", JSONObject(patientNoteData.toJSON().toString()))
        } catch (e: JSONException) {
            Log.d(TAG, "Error while renaming list : " + e.localizedMessage)
            failureHandler.invoke(e)
        }
        Log.d(TAG, "Action edit patient note API url : $message")

        val id = patientNoteData.uid

        val request = AuthRequest(
            Request.Method.PUT, actionUrl,
            message,
            Response.Listener<JSONObject> {
                try {
                    Log.d(TAG, "response: $it")
                    PatientNoteData.deleteNote(id)
                    successHandler.invoke(null)
                } catch (e: JSONException) {
                    failureHandler.invoke(e)
                }
            },
            Response.ErrorListener { error ->
                Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                failureHandler.invoke(error)
            }
        )
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * Writes the note to Realm inside a transaction. copyToRealmOrUpdate replaces an existing row
     * with the same primary key instead of adding a second one, and the success callback runs
     * inside that transaction.
     */
    override fun savePatientNoteOffline(
        patientNoteData: PatientNoteData, successHandler: (PatientNoteData?) -> Unit
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { transactionRealm ->
            transactionRealm.copyToRealmOrUpdate(patientNoteData)
            successHandler.invoke(patientNoteData)
        }

    }

    override fun getPatientNotesLocal(
        context: Context,
        successHandler: (List<PatientNote>?) -> Unit
    ) {
        // Runs synchronously on the calling thread. It keeps only notes whose isSynchronized field
        // is false and converts them with the given context into PatientNote items.
        var patientNotesUnsynced = Realm.getDefaultInstance().where(PatientNoteData::class.java)
            .equalTo("isSynchronized", false).findAll()
        successHandler.invoke(PatientNoteData.toSimpleList(patientNotesUnsynced, context))
    }

    override fun deletePatientNoteOffline(
        uid: String?,
        successHandler: (List<PatientNote>?) -> Unit
    ) {
        // Deletes by local uid only. The server is not contacted, and the callback always receives
        // null.
        PatientNoteData.deleteNote(uid)
        successHandler.invoke(null)
    }

    override fun getAllNotes(
        context: Context,
        successHandler: (List<PatientNote>?) -> Unit,
        failureHandler: (Throwable) -> Unit
    ) {
        // Unsynchronized local notes first, then remote notes not already in the list
        val allNotes = mutableListOf<PatientNote>()
        // The local lookup is synchronous, so allNotes already holds the local notes before the
        // network request is queued.
        getPatientNotesLocal(context) {
            it?.let { allNotes.addAll(it) }
        }
        getPatientNotes({
            if (it != null) {
                it.forEach {
                    // The check relies on PatientNote equality. For example, if the local list
                    // holds note A and the server returns A and B, the result is [A, B].
                    if (!allNotes.contains(it)) allNotes.add(it)
                }
                // successHandler runs only when the server list is non-null. Network errors go
                // straight to failureHandler, and the local notes are not passed on.
                successHandler.invoke(allNotes)
            }
        }, failureHandler)
    }
}
