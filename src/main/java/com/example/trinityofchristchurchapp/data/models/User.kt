/*
 * Gson model of a user record, with the JSON key created_at mapped to createdAt; every field has a
 * default value.
 */
package com.example.trinityofchristchurchapp.data.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("fullname")
    val fullname: String? = null,
    @SerializedName("provider")
    val provider: String = "",
    @SerializedName("created_at")
    val createdAt: String? = null
)
