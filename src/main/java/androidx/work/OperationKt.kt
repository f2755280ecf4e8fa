package androidx.work

/**
 * Awaits for completion of the [Operation] without blocking a thread and returns a
 * resulting value.
 */
public suspend inline fun Operation.await(): Operation.State.SUCCESS = result.await()
