/*
 * Stores a user ID, a logged-in flag and an onboarding-seen flag in a private SharedPreferences
 * file named "prefs", and reads them back. Each write goes through apply(), so later reads on this
 * instance see the new value at once while the disk write finishes in the background.
 */
package com.example.trinityofchristchurchapp.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class PreferencesManager(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun saveUserId(userId: String) {
        Log.d("PreferencesManager", "Saving user ID: $userId")
        sharedPreferences.edit().putString("user_id", userId).apply()
    }

    /**
     * Returns null when no ID has been saved, or after clearAll().
     */
    fun getUserId(): String? {
        val userId = sharedPreferences.getString("user_id", null)
        Log.d("PreferencesManager", "Retrieved user ID: $userId")
        return userId
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        Log.d("PreferencesManager", "Setting logged in status: $isLoggedIn")
        sharedPreferences.edit().putBoolean("is_logged_in", isLoggedIn).apply()
    }

    /**
     * Defaults to false when the key is absent, so a fresh install or a cleared file reads as
     * logged out.
     */
    fun isLoggedIn(): Boolean {
        val isLoggedIn = sharedPreferences.getBoolean("is_logged_in", false)
        Log.d("PreferencesManager", "Checking logged in status: $isLoggedIn")
        return isLoggedIn
    }

    /**
     * Nothing sets this flag back to false; only clearAll() resets it.
     */
    fun setOnboardingSeen() {
        Log.d("PreferencesManager", "Setting onboarding as seen")
        sharedPreferences.edit().putBoolean("onboarding_seen", true).apply()
    }

    fun hasSeenOnboarding(): Boolean {
        val hasSeen = sharedPreferences.getBoolean("onboarding_seen", false)
        Log.d("PreferencesManager", "Checking onboarding status: $hasSeen")
        return hasSeen
    }

    /**
     * Removes every key in "prefs", including onboarding_seen, not just the login state.
     */
    fun clearAll() {
        Log.d("PreferencesManager", "Clearing all preferences")
        sharedPreferences.edit().clear().apply()
    }
}
