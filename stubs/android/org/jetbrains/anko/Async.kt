// Stand-in for JetBrains Anko (org.jetbrains.anko, no registry serves it): doAsync, AnkoAsyncContext and uiThread,
// the members this app calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Hands the receiver of doAsync to its task; the task's uiThread reaches it only while it is alive. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** Runs task on a background thread; a throwable goes to exceptionHandler, or to the log without one. */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (throwable: Throwable) {
            if (exceptionHandler != null) exceptionHandler(throwable) else Log.e("doAsync", "task failed", throwable)
        }
    }
}

/** Runs f with the receiver on the main looper; false (and f skipped) once the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(receiver)
    } else {
        // Rereads the reference when run, so f is skipped if the receiver died meanwhile despite
        // returning true; Anko calls f with the receiver already held.
        mainHandler.post { weakRef.get()?.let(f) }
    }
    return true
}
