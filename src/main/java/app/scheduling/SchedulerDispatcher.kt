/*
 * Coroutine dispatcher that hands every dispatched block to a WorkScheduler built from the
 * constructor's pool sizes, keep-alive and name prefix. The scheduler reference is @Volatile and
 * is replaced by resetScheduler, which restart also calls. dispatch, submitTask, executor and
 * close read the current reference on each call, so they follow a replacement. dispatchYield marks
 * blocks as yielding, and submitTask lets callers also set the light flag.
 */
package app.scheduling

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

open class SchedulerDispatcher(
    private val corePoolSize: Int = SchedulerDefaults.corePoolSize,
    private val maxPoolSize: Int = SchedulerDefaults.maxPoolSize,
    private val idleKeepAliveNanos: Long = SchedulerDefaults.idleKeepAliveNanos,
    private val schedulerName: String = "CoroutineScheduler"
) : ExecutorCoroutineDispatcher() {

    @Volatile
    private var scheduler: WorkScheduler = createScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.submit(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.submit(block, yielding = true)
    }

    override val executor: Executor
        get() = scheduler

    fun createScheduler(): WorkScheduler {
        return WorkScheduler(
            corePoolSize = corePoolSize,
            maxPoolSize = maxPoolSize,
            idleKeepAliveNanos = idleKeepAliveNanos,
            namePrefix = schedulerName
        )
    }

    fun submitTask(runnable: Runnable, light: Boolean, yielding: Boolean) {
        scheduler.submit(runnable, light, yielding)
    }

    fun restart() {
        resetScheduler()
    }

    @Synchronized
    fun shutdownWithTimeout(timeoutMs: Long) {
        scheduler.shutdown(timeoutMs)
    }

    // Shuts the current scheduler down (waiting up to one second) and replaces it with a fresh one.
    @Synchronized
    fun resetScheduler() {
        val previous = scheduler
        // The new scheduler is installed before the old one shuts down, so blocks dispatched
        // during the wait of up to one second go to the new one.
        scheduler = createScheduler()
        previous.shutdown(1000L)
    }

    override fun close() {
        // Closes only the current scheduler and takes no lock, unlike shutdownWithTimeout and
        // resetScheduler.
        scheduler.close()
    }
}
