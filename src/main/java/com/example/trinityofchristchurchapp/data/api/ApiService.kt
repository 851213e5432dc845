/*
 * Declares two POST endpoints. Both send a CreateRecordRequest as JSON and read back a User, with
 * paths relative to the Retrofit base URL.
 */
package com.example.trinityofchristchurchapp.data.api

import com.example.trinityofchristchurchapp.data.models.CreateRecordRequest
import com.example.trinityofchristchurchapp.data.models.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("records")
    suspend fun createRecord(@Body request: CreateRecordRequest): Response<User>

    @POST("records/login")
    suspend fun login(@Body request: CreateRecordRequest): Response<User>
}
