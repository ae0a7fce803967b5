// Stand-in for JetBrains Anko (org.jetbrains.anko, no registry serves it): startActivity<T>() and find<T>().
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity T with each pair put into the Intent as an extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(@IdRes id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById<View>(id) as T
