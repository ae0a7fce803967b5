/*
 * Checks that, once an application context is set, the lookups map an interface path to its domain
 * code or a key to a server URL. It also checks how the kindergarten domain URL is built from what
 * _cache_kinder stored. The @After clears both the context and the cached kindergarten, so later
 * tests in the same process start without them.
 */
package hzkj.hzkj_data_library.base

import android.app.Application

import hzkj.hzkj_data_library.base.global._cache_kinder
import hzkj.hzkj_data_library.base.global.set_app_context
import hzkj.hzkj_data_library.base.properties._get_estimate_interface
import hzkj.hzkj_data_library.base.properties._get_hz_interface
import hzkj.hzkj_data_library.base.properties._get_hz_kinder_domain_url
import hzkj.hzkj_data_library.base.properties._get_sale_interface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The manifests give each interface its domain code; a 10002 interface goes to the domain the login stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterfaceRoutingTest {

    @After
    fun clearContext() {
        set_app_context(null)
        _cache_kinder(null, null, null, null)
    }

    @Test
    fun interfacesResolveToTheirServers() {
        set_app_context(RuntimeEnvironment.getApplication())

        assertEquals("10000", _get_hz_interface("/api/user/userLogin"))
        assertEquals("10002", _get_hz_interface("/api/frag/fragList"))
        assertEquals("10003", _get_hz_interface("/collect/addAppView"))
        // A key that is not a path resolves to a whole URL rather than to a domain code.
        assertEquals("http://127.0.0.1:18090", _get_hz_interface("_server_release_url"))
        assertEquals("10000", _get_sale_interface("/api/user/userLoginCom"))
        assertEquals("10000", _get_estimate_interface("/api/user/expertLoginAjax"))
        // A path listed in no manifest gives null, not a default code.
        assertNull(_get_hz_interface("/api/not/listed"))

        // The login reply gives the protocol and the domain, with or without a scheme.
        _cache_kinder("7", "Sunshine", "https://", "https://kg.example:8443")
        // A domain that already carries its scheme is returned exactly as stored, port included.
        assertEquals("https://kg.example:8443", _get_hz_kinder_domain_url())
        _cache_kinder("7", "Sunshine", "", "kg.example")
        // An empty protocol with a bare host gives the host with an http prefix.
        assertEquals("http://kg.example", _get_hz_kinder_domain_url())
    }
}
