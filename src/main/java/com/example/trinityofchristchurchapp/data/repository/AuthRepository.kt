/*
 * Builds sign-up and sign-in requests and sends them through the shared Retrofit service. Both
 * methods send the same body shape, a CreateRecordRequest for the "users" table carrying a
 * UserData. They differ only in which service call receives it. Each call runs inside safeApiCall,
 * whose ApiResult<User> is returned as is.
 */
package com.example.trinityofchristchurchapp.data.repository

import android.util.Log

import com.example.trinityofchristchurchapp.data.api.ApiResult
import com.example.trinityofchristchurchapp.data.api.RetrofitClient
import com.example.trinityofchristchurchapp.data.api.safeApiCall
import com.example.trinityofchristchurchapp.data.models.CreateRecordRequest
import com.example.trinityofchristchurchapp.data.models.User
import com.example.trinityofchristchurchapp.data.models.UserData

private const val TAG = "AuthRepository"

class AuthRepository {
    /**
     * Read from RetrofitClient once, when the repository is built.
     */
    private val apiService = RetrofitClient.apiService

    suspend fun register(email: String, password: String, fullName: String): ApiResult<User> {
        Log.d(TAG, "Registering user with email: $email")
        val userData = UserData(
            email = email,
            password = password,
            fullname = fullName,
            provider = "email"
        )
        
        // appId is not passed, so the request carries CreateRecordRequest's default app ID.
        val request = CreateRecordRequest(
            table_name = "users",
            data = userData
        )
        
        return safeApiCall {
            apiService.createRecord(request)
        }
    }

    suspend fun login(email: String, password: String): ApiResult<User> {
        Log.d(TAG, "Logging in user with email: $email")
        // fullname is left out and stays null, because sign-in sends only email and password.
        val userData = UserData(
            email = email,
            password = password,
            provider = "email"
        )
        
        val request = CreateRecordRequest(
            table_name = "users",
            data = userData
        )
        
        return safeApiCall {
            apiService.login(request)
        }
    }
}
