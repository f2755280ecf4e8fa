/*
 * Turns a Guava ListenableFuture into a suspending call. A future that is already done is read at
 * once; otherwise the coroutine suspends until a listener on the future fires. Cancelling the
 * waiting coroutine also cancels the future.
 */
package androidx.work

import androidx.annotation.RestrictTo
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Awaits for completion of the [ListenableFuture] without blocking a thread. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public suspend inline fun <R> ListenableFuture<R>.await(): R {
    // Fast path
    if (isDone) {
        try {
            return get()
        } catch (e: ExecutionException) {
            // ExecutionException is unwrapped so the caller sees the task's own failure, not the
            // wrapper.
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { cont ->
        addListener({
            try {
                cont.resume(get())
            } catch (e: Throwable) {
                val cause = e.cause ?: e
                // A cancelled future cancels the coroutine instead of resuming it with an
                // exception.
                if (e is CancellationException) cont.cancel(cause) else cont.resumeWithException(cause)
            }
        }, DirectExecutor.INSTANCE)
        // Passing false means a task that is already running is not interrupted.
        cont.invokeOnCancellation { this.cancel(false) }
    }
}
