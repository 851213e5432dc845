/*
 * Gson request body that names an app ID and a target table, and carries one UserData record.
 */
package com.example.trinityofchristchurchapp.data.models

import com.google.gson.annotations.SerializedName

data class CreateRecordRequest(
    @SerializedName("app_id")
    val appId: String = "YOUR_APP_ID",
    @SerializedName("table_name")
    val table_name: String,
    @SerializedName("data")
    val data: UserData
)
