/*
 * Fetches an exam assignment with an authenticated Volley GET and maps the JSON response into
 * ExamAssignment using Gson with a GMT date adapter. The request goes onto the injected
 * RequestQueue, and the result arrives asynchronously through the success handler or the failure
 * handler.
 */
package de.selvivo.android.app.core.repository.lobby

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.app.framework.network.converter.GmtDateTypeAdapter
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import org.json.JSONObject
import java.util.Date

class AssignmentRepository(private val requestQueue: RequestQueue) : AssignmentDataSource {

    companion object {
        var TAG = AssignmentRepository::class.java.simpleName
    }

    override fun getExamAssignment(assignmentId: Int, successHandler: (ExamAssignment) -> Unit,
                                   failureHandler: (Throwable) -> Unit) {
        Log.d(TAG, "Action get test assignment with $assignmentId")
        val url = WSConfig.getTestAssignmentUrl(assignmentId)

        Log.d(TAG, "API url : $url")

        // A GET sends no body, so the JSON request argument is null.
        val request = AuthRequest(
            Request.Method.GET, url, null,
            Response.Listener<JSONObject> {
                // A Gson instance is built for each response. The registered adapter handles every
                // Date field in ExamAssignment.
                val testAssignment = GsonBuilder()
                    .registerTypeAdapter(Date::class.java, GmtDateTypeAdapter())
                    .create().fromJson<ExamAssignment>(
                        it.toString(), ExamAssignment::class.java)

                successHandler(testAssignment)
            },
            Response.ErrorListener {
                Log.d(TAG, "Error while renaming list : " + it.localizedMessage)
                failureHandler(it)
            })
        // Caching is disabled, so every call goes to the server instead of returning a cached
        // response.
        request.setShouldCache(false)
        requestQueue.add(request)
    }

}
