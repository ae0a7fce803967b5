/*
 * Saves the user's id, name and un_id through the local data helper, then simulates a process
 * restart. It clears the app context and the platform's in-memory SharedPreferences cache,
 * attaches a fresh Application to the old base context and reads the values back. Because of this,
 * the values read come from storage, not from memory.
 */
package hzkj.hzkj_data_library.base

import android.app.Application
import android.content.Context

import hzkj.hzkj_data_library.base.global._get_local_cache_user_id
import hzkj.hzkj_data_library.base.global._get_local_cache_user_name
import hzkj.hzkj_data_library.base.global._get_local_cache_user_unid
import hzkj.hzkj_data_library.base.global.get_hzkj_local_data
import hzkj.hzkj_data_library.base.global.set_app_context

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in user kept in local storage is read back after the application object starts anew. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalSessionTest {

    @After
    fun clearContext() = set_app_context(null)

    @Test
    fun storedUserSurvivesRestartOfTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        set_app_context(app)
        app.get_hzkj_local_data()._save_object("42", "_user", "_user_user_id")
        app.get_hzkj_local_data()._save_object("Li Na", "_user", "_user_user_name")
        // A null value saved here reads back later as an empty string.
        app.get_hzkj_local_data()._save_object(null, "_user", "_user_un_id")

        // The process ends: no context, and the preferences held in memory are gone.
        set_app_context(null)
        // With no context set, the getter gives an empty string rather than failing.
        assertEquals("", _get_local_cache_user_id())
        // Emptying ContextImpl's static preferences cache by reflection makes the next read load
        // from the stored file.
        val cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache").apply { isAccessible = true }
        cache.set(null, null)

        val restarted = Application()
        // attach is not public; calling it by reflection gives the new Application the same base
        // context, and so the same data directory.
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }
            .invoke(restarted, app.baseContext)
        set_app_context(restarted)

        assertEquals("42", _get_local_cache_user_id())
        assertEquals("Li Na", _get_local_cache_user_name())
        assertEquals("", _get_local_cache_user_unid())
    }
}
