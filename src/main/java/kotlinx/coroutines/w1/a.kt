package kotlinx.coroutines.w1

/**
 * Select clause without a value: registers the given select instance together with the suspending block to run.
 */
interface a {
    /**
     * The block's result has type R, the same as the select instance.
     */
    fun <R> registerSelectClause0(select: b<R>, block: suspend () -> R)
}
