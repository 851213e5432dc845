/*
 * Builds a sign-up and sign-in screen in code and keeps the session in PreferencesManager. Each
 * auth button passes an AuthRepository call to authenticate, which runs it on MainScope. On
 * success it stores the user id and the logged-in flag and shows the id; on an error it only shows
 * the message. Sign out clears all stored preferences. At creation a stored login is shown, but on
 * a first launch a welcome text replaces it and onboarding is marked as seen.
 */
package com.example.trinityofchristchurchapp

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.example.trinityofchristchurchapp.data.api.ApiResult
import com.example.trinityofchristchurchapp.data.local.PreferencesManager
import com.example.trinityofchristchurchapp.data.models.User
import com.example.trinityofchristchurchapp.data.repository.AuthRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainActivity : Activity() {
    private val scope = MainScope()
    private val authRepository = AuthRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferencesManager = PreferencesManager(this)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val status = TextView(this)
        // The when covers every case because ApiResult is sealed. MainScope resumes on the main
        // thread, so the status view can be updated directly.
        fun authenticate(call: suspend () -> ApiResult<User>) = scope.launch {
            when (val result = call()) {
                is ApiResult.Success -> {
                    preferencesManager.saveUserId(result.data.id)
                    preferencesManager.setLoggedIn(true)
                    status.text = "Signed in as ${result.data.id}"
                }
                is ApiResult.Error -> status.text = result.message
            }
        }
        // Views are added in call order: children 0–2 are the fields, 3–5 are the buttons and 6 is
        // the status, which are the indices MainActivityTest relies on.
        fun field(hint: String) = EditText(this).also { it.hint = hint; layout.addView(it) }
        fun button(label: String, onClick: () -> Unit) =
            layout.addView(Button(this).apply { text = label; setOnClickListener { onClick() } })
        val fullName = field("Full name")
        val email = field("Email")
        val password = field("Password")
        password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        button("Sign up") {
            // The field text is read when the button is clicked, not when the screen is built.
            authenticate { authRepository.register(email.text.toString(), password.text.toString(), fullName.text.toString()) }
        }
        button("Sign in") { authenticate { authRepository.login(email.text.toString(), password.text.toString()) } }
        button("Sign out") {
            preferencesManager.clearAll()
            status.text = "Signed out"
        }
        layout.addView(status)
        setContentView(layout)

        if (preferencesManager.isLoggedIn()) status.text = "Signed in as ${preferencesManager.getUserId()}"
        // This runs after the logged-in check, so on a first launch "Welcome" overwrites the
        // signed-in text.
        if (!preferencesManager.hasSeenOnboarding()) {
            status.text = "Welcome"
            preferencesManager.setOnboardingSeen()
        }
    }
}
