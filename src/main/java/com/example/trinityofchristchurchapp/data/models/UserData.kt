/*
 * Gson payload holding a user's email, password, full name and sign-in provider, which defaults to
 * "email".
 */
package com.example.trinityofchristchurchapp.data.models

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("fullname")
    val fullname: String? = null,
    @SerializedName("provider")
    val provider: String = "email"
)
