package kotlinx.coroutines.w1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.l0

/**
 * Select instance that the clauses of a select try to select.
 */
interface b<in R> {

    /**
     * The continuation of this select instance.
     */
    val completion: Continuation<R>

    /**
     * Returns `true` if this select got selected.
     */
    fun isSelected(): Boolean

    /**
     * Adds the specified [handle] to this select instance so that it is disposed when the select is complete.
     */
    fun disposeOnSelect(handle: l0)

    /**
     * Returns an untyped result rather than a Boolean like trySelect, so callers must interpret
     * the returned object.
     */
    fun performAtomicTrySelect(desc: kotlinx.coroutines.internal.b): Any?

    /**
     * Tries to select this instance, returns `true` on success or `false` if this select is already complete.
     */
    fun trySelect(idempotent: Any?): Boolean

    /**
     * Completes the select with exception instead of a value of R.
     */
    fun resumeSelectCancellableWithException(exception: Throwable)
}
