/*
 * Drives MainActivity under Robolectric against the shared TestServer. launch starts the activity
 * through the package launch intent and returns the form layout. click queues an answer, presses a
 * view, and runs the main looper until the status text changes. One test follows a session through
 * first launch, sign-up, relaunch, sign-out and a failed sign-in.
 */
package com.example.trinityofchristchurchapp

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import com.example.trinityofchristchurchapp.data.local.PreferencesManager
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = TestServer.server
    private val context = RuntimeEnvironment.getApplication()
    private val preferencesManager = PreferencesManager(context)

    private fun launch(): ViewGroup {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // asSubclass fails unless the launcher activity is MainActivity or one of its subclasses.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(MainActivity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // The first child of the content root is the LinearLayout that MainActivity passes to
        // setContentView.
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    }

    /**
     * Index 6 is the status view, added after three fields and three buttons.
     */
    private fun ViewGroup.status() = (getChildAt(6) as TextView).text.toString()

    private fun ViewGroup.click(index: Int, answer: MockResponse): String {
        server.enqueue(answer)
        val before = status()
        getChildAt(index).performClick()
        val end = System.currentTimeMillis() + 5000
        // The loop stops as soon as the text changes. idle() runs the posted coroutine work on the
        // paused main looper, and sleep gives the network thread time. An answer that leaves the
        // text unchanged waits the full five seconds.
        while (status() == before && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
        // This confirms one request reached the server and removes it from the shared server's
        // record.
        server.takeRequest()
        return status()
    }

    @Test
    fun signUpKeepsSessionUntilSignOutAndErrorStoresNothing() {
        var views = launch()
        assertEquals("Welcome", views.status())
        // Indices 0–2 are the full name, email and password fields.
        listOf("Ann", "a@b.c", "pw").forEachIndexed { i, text -> (views.getChildAt(i) as TextView).text = text }
        assertEquals("Signed in as u7", views.click(3, MockResponse().setBody("""{"id":"u7"}""")))
        assertEquals("u7", preferencesManager.getUserId())

        views = launch()
        // On this second launch onboarding is already seen, so the stored login stays on screen.
        assertEquals("Signed in as u7", views.status())
        // Sign out sends no request, so it is clicked directly rather than through the click
        // helper.
        views.getChildAt(5).performClick()
        assertEquals("Signed out", views.status())
        assertFalse(preferencesManager.isLoggedIn())

        // Index 4 is sign in. A 401 reply becomes "HTTP 401: " followed by the body, and an error
        // stores nothing, so the user id stays cleared.
        assertEquals("HTTP 401: no", views.click(4, MockResponse().setResponseCode(401).setBody("no")))
        assertNull(preferencesManager.getUserId())
    }
}
