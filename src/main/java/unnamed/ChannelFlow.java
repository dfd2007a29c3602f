/*
 * Base for a flow backed by a channel that holds a coroutine context, a buffer capacity and an
 * overflow strategy. create fuses a requested context, capacity and strategy with the stored ones;
 * unless nothing changed, it asks the subclass through create2 for a new instance. collect runs
 * the collector inside a coroutine scope, and produceIn starts a producer coroutine that feeds a
 * channel built from the capacity and strategy. toString lists only the settings that differ from
 * their defaults.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class ChannelFlow implements ContentFactory
{
    public final CoroutineContextHolder context;
    public final int capacity;

    public final Strategy onBufferOverflow;

    public ChannelFlow( final CoroutineContextHolder context,
                        final int capacity,
                        final Strategy onBufferOverflow ) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Subclass factory that create calls to build a copy carrying the fused context, capacity and
     * strategy.
     */
    public abstract ChannelFlow create2( final CoroutineContextHolder context,
                                         final int capacity,
                                         final Strategy onBufferOverflow );

    public abstract Object collectTo( final VideoSource chaneel,
                                      Continuation continuation );

    public String describeExtra() {
        return null;
    }

    @Override
    public Object collect( final FlowSink collector,
                           final Continuation continuation ) {
        final Object result = CoroutineUtils.coroutineScope( new ScopedBlock( collector,
                                                                              this,
                                                                              null,
                                                                              (byte)9 ),
                                                             continuation );
        // The scope call returns the suspended marker when it has to wait, and that marker is
        // passed through so the caller suspends; a finished result is replaced by Unit.
        if( result == CoroutineSingletons.COROUTINE_SUSPENDED ) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public ValueCollector getOperatorChannel() {
        return null;
    }

    public ReceiveChannel produceIn( final CoroutineScope coroutineScope ) {
        final int capacity = this.capacity;
        // -3 falls back to -2 for the produced channel
        final int channelCapacity = capacity == -3 ? -2 : capacity;
        final ChannelBlock block = new ChannelBlock( this, null, (byte)8 );
        final ChannelBuffer channel = ChannelFactory.create( channelCapacity, 4, this.onBufferOverflow );
        final CoroutineContextHolder newContext = ScopeContexts.newContext( coroutineScope, this.context );
        final VideoSource producer = new VideoSource( newContext, channel );
        // The producer is started atomically with a ChannelBlock built around this flow, and the
        // producer itself is returned as the receive channel.
        producer.start( StartMode.ATOMIC, producer, block );
        return producer;
    }

    @Override
    public final ValueCollector create( final CoroutineContextHolder context,
                                  final int capacity,
                                  final Strategy onBufferOverflow ) {
        // The incoming context is combined with the stored one through plus, in that order.
        final CoroutineContextHolder plus = context.plus( this.context );
        final Strategy suspend = Strategy.SUSPEND;
        int capacity2;
        Strategy onBufferOverflow2;
        // Capacities are merged only when SUSPEND is requested; any other requested strategy
        // replaces both the capacity and the strategy. Example: stored 10 and requested 20 under
        // SUSPEND give 30, while requested 20 with another strategy gives 20.
        if( onBufferOverflow == suspend ) {
            final int capacity3 = this.capacity;
            if( capacity3 != -3 ) {
                // If either side is -3, the other side's value is kept, stored side checked first;
                // the same then holds for -2. Only two other capacities are summed.
                if( capacity != -3 ) {
                    if( capacity3 != -2 ) {
                        if( capacity != -2 ) {
                            capacity2 = capacity3 + capacity;
                            // A negative sum is replaced by Integer.MAX_VALUE, which catches
                            // wraparound such as Integer.MAX_VALUE plus 1.
                            if( capacity2 < 0 ) {
                                capacity2 = Integer.MAX_VALUE;
                            }
                        }
                        else {
                            capacity2 = capacity3;
                        }
                    }
                    else {
                        capacity2 = capacity;
                    }
                }
                else {
                    capacity2 = capacity3;
                }
            }
            else {
                capacity2 = capacity;
            }
            onBufferOverflow2 = this.onBufferOverflow;
        }
        else {
            capacity2 = capacity;
            onBufferOverflow2 = onBufferOverflow;
        }
        // Returning this when the fused settings equal the stored ones avoids building an
        // identical flow.
        if( ObjectsUtil.equal( plus, this.context ) && capacity2 == this.capacity && onBufferOverflow2 == this.onBufferOverflow ) {
            return this;
        }
        return this.create2( plus, capacity2, onBufferOverflow2 );
    }

    @Override
    public String toString() {
        // Only non-default settings are listed: a context other than EmptyCoroutine, a capacity
        // other than -3 and a strategy other than SUSPEND. For example, capacity 64 with the rest
        // at default prints the simple class name followed by [capacity=64].
        final ArrayList list = new ArrayList( 4 );
        final String extra = this.describeExtra();
        if( extra != null ) {
            list.add( extra );
        }
        final CoroutineContextHolder context = this.context;
        if( context != EmptyCoroutine.INSTANCE ) {
            list.add( "context=" + context );
        }
        final int capacity = this.capacity;
        if( capacity != -3 ) {
            list.add( "capacity=" + capacity );
        }
        final Strategy onBufferOverflow = this.onBufferOverflow;
        if( onBufferOverflow != Strategy.SUSPEND ) {
            list.add( "onBufferOverflow=" + onBufferOverflow );
        }
        return this.getClass().getSimpleName() + '[' + ListUtils.joinToString( list,
                                                                               (CharSequence)", ",
                                                                               null,
                                                                               null,
                                                                               null,
                                                                               62 ) + ']';
    }
}
