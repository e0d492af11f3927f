/*
 * Gson maps the JSON keys state, token and type onto this payload's three fields.
 */
package de.selvivo.android.app.core.data.notifications

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("state")
    val state: Boolean,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: Int
)
