/*
 * Merges several flows into one by collecting each in its own coroutine and sending every value
 * into a shared channel, so values interleave in arrival order.
 */
package channelflow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch

class ChannelMergeFlow<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val sendingCollector = SendingCollector(scope)
        for (flow in flows) {
            // Every child coroutine runs in the producer scope, so the channel closes after all
            // sources finish, and one failing source cancels the rest; with no flows it closes at
            // once.
            scope.launch {
                flow.collect(sendingCollector)
            }
        }
    }

    /**
     * Called when operators such as buffer or flowOn fuse their settings, keeping the same source
     * flows.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelMergeFlow(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, collectToFun)
}
