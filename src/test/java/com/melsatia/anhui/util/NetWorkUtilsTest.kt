/*
 * Calls NetWorkUtils.request synchronously against the host that StandInServer serves, and reads
 * the reply with checkRequest. The right password gives a reply that checkRequest accepts, and a
 * wrong one gives a reply it rejects. An error status and a refused connection both make request
 * return the string network_over. The tests run with the plain Application class rather than the
 * app's own one.
 */
package com.melsatia.anhui.util

import android.app.Application

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import standin.server.StandInServer

/** The old screens' blocking requests against the stand-in backend, as the sign-in screen sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetWorkUtilsTest {

    @Before
    fun startServer() = StandInServer.start()

    /**
     * Sends the sign-in request with the seeded account; only the password varies, and the second
     * argument is always empty.
     */
    private fun signIn(password: String) =
        NetWorkUtils.request("http://www.campus-app.example/api/user/userLogin?account=13800000001&password=$password", "")

    @Test
    fun aSignInReachesTheServerAndItsVerdictIsRead() {
        assertTrue(NetWorkUtils.checkRequest(signIn("teacher123")))
        assertFalse(NetWorkUtils.checkRequest(signIn("wrong")))
    }

    @Test
    fun aFailedRequestAnswersNetworkOver() {
        // the server answers with an error status
        assertEquals("network_over", NetWorkUtils.request("http://www.campus-app.example/api/no/such/path", ""))
        // nothing listens there
        assertEquals("network_over", NetWorkUtils.request("http://127.0.0.1:1/api/user/userLogin", ""))
    }
}
