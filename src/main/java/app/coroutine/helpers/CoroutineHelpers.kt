/*
 * Starts coroutines from suspend lambdas or an existing continuation, sending the first resume
 * through the continuation's interceptor with cancellable resumption. Each starter runs inside
 * runSafely, so an exception thrown while creating or dispatching is reported to a completion as a
 * failure and then rethrown to the caller.
 */
package app.coroutine.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = runSafely(completion) {
    // Resuming with Unit runs the body from its start, and onCancellation is forwarded to the
    // cancellable resume.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineInternal(completion: Continuation<T>) = runSafely(completion) {
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
}

public fun Continuation<*>.resumeWithFailure(e: Throwable): Nothing {
    resumeAndRethrow(e)
}

// Reports the failure to the continuation, then rethrows it.
private inline fun Continuation<*>.resumeAndRethrow(e: Throwable): Nothing {
    resumeWith(Result.failure(e))
    throw e
}

/**
 * Being inline, the block runs in the caller's frame, and any throwable it raises is reported
 * rather than swallowed.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}

/**
 * This continuation is the one resumed, but a failure during dispatch goes to fatalCompletion
 * instead.
 */
fun Continuation<Unit>.startCoroutineAndResume(fatalCompletion: Continuation<*>) = runSafely(fatalCompletion) {
    intercepted().resumeCancellableWith(Result.success(Unit))
}
