/*
 * Builds one shared Gson-backed ApiService. Its base URL comes from the api.base.url system
 * property, or a local default if the property is unset.
 */
package com.example.trinityofchristchurchapp.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
