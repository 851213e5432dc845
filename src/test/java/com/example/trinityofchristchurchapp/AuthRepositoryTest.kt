/*
 * Checks AuthRepository against the shared MockWebServer. Each test queues one answer, calls the
 * repository, and then uses takeRequest to check the path and exact JSON body that were sent, or
 * checks how a failure is reported.
 */
package com.example.trinityofchristchurchapp

import com.example.trinityofchristchurchapp.data.api.ApiResult
import com.example.trinityofchristchurchapp.data.models.User
import com.example.trinityofchristchurchapp.data.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One server for the run: RetrofitClient reads api.base.url once. */
object TestServer {
    /**
     * url("/") ends in a slash, which Retrofit requires for a base URL.
     */
    val server = MockWebServer().apply { start(); System.setProperty("api.base.url", url("/").toString()) }
}

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = TestServer.server
    private val authRepository = AuthRepository()
    /**
     * This JSON prefix is deliberately left open; each test appends its own tail. The comparison
     * is an exact string match, so field order and spacing matter.
     */
    private val request = """{"app_id":"YOUR_APP_ID","table_name":"users","data":{"email":"a@b.c","password":"pw","""

    @Test
    fun registerPostsUserRecordAndReturnsAnsweredUser() {
        server.enqueue(MockResponse().setBody("""{"id":"u1","email":"a@b.c","fullname":"Ann"}"""))
        val result = runBlocking { authRepository.register("a@b.c", "pw", "Ann") }
        // Success is a data class, so equality compares the decoded User field by field.
        assertEquals(ApiResult.Success(User("u1", "a@b.c", "Ann")), result)
        val sent = server.takeRequest()
        assertEquals("/records", sent.path)
        // Register puts fullname before provider in the data object.
        assertEquals(request + """"fullname":"Ann","provider":"email"}}""", sent.body.readUtf8())
    }

    @Test
    fun loginPostsToLoginWithoutFullname() {
        // The reply carries only an id; this test ignores the result and checks just the request.
        server.enqueue(MockResponse().setBody("""{"id":"u1"}"""))
        runBlocking { authRepository.login("a@b.c", "pw") }
        val sent = server.takeRequest()
        assertEquals("/records/login", sent.path)
        // Login sends the same fields without fullname.
        assertEquals(request + """"provider":"email"}}""", sent.body.readUtf8())
    }

    @Test
    fun failedCallGivesError() {
        // The connection is dropped, so the call throws and safeApiCall's catch branch produces
        // the Error.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val failed = runBlocking { authRepository.login("a@b.c", "x") }
        assertTrue(failed is ApiResult.Error && failed.message.isNotEmpty())
        server.takeRequest()
    }
}
