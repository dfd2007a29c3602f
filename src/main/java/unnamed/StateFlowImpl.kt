/*
 * Keeps one current value that many collectors watch. value reads it, while setValue, emit and
 * compareAndSet all go through updateState, which stores the new state under the object's lock and
 * then marks or wakes each collector's slot. collect allocates a slot, emits the state whenever it
 * differs from the last one emitted, and then parks a CompletionHandler in the slot until an
 * update arrives. Null is stored as ListFactory.NULL_VALUE, so a null expected value in
 * updateState can only mean no expectation. The sequence counter lets concurrent updates hand
 * their slot notifications to the caller already doing them.
 */
package unnamed

class StateFlowImpl(initialState: Any?) : AbstractStateFlow(), MutableStateFlow, MutableStateHolder, FlowSink, Fusible {
    /**
     * Accessed only through Unsafe at STATE_OFFSET, with volatile reads and writes.
     */
    @Volatile
    private var `_state$volatile`: Any? = initialState
    /**
     * Even while no caller is notifying slots and odd while one is. At 4 a caller sets 5 and walks
     * the slots, and an update meanwhile makes it 7. The caller then sees 7 instead of 5, walks
     * again with version 7, and sets 8.
     */
    var sequence: Int = 0

    companion object {
        @JvmField
        val STATE_OFFSET: Long =
            UnsafeHolder.unsafe.objectFieldOffset(StateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }

    /**
     * A frame whose label has the sign bit set is being resumed, and it is reused with the bit
     * cleared; otherwise a new frame wraps the caller's continuation. Label 2 resumes after an
     * emit and label 3 after waiting on the slot.
     */
    override fun collect(collector: FlowCollector, continuation: Continuation2<Any?>): Any? {
        val frame: CollectContinuation
        if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val slot: StateFlowSlot
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The slot is released only in the catch, because the loop has no normal exit and
                // collection ends only by an exception such as cancellation.
                slot = allocateSlot() as StateFlowSlot
            }
            1, 2, 3 -> slot = frame.slot
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            var current: FlowCollector
            val job: kotlinx.coroutines.Job?
            var oldState: Any?
            // Resuming after an emit continues with waiting for the next update
            var awaiting = false
            when (label) {
                2 -> {
                    oldState = frame.newState
                    job = frame.job
                    current = frame.collector
                    ResultKt.throwOnFailure(result)
                    awaiting = true
                }
                3 -> {
                    oldState = frame.oldState
                    job = frame.job
                    current = frame.collector
                    ResultKt.throwOnFailure(result)
                }
                else -> {
                    current = collector
                    if (label == 1) {
                        current = frame.collector
                        ResultKt.throwOnFailure(result)
                    }
                    job = frame.context.get(JobKeys.JOB) as kotlinx.coroutines.Job?
                    oldState = null
                }
            }
            while (true) {
                if (!awaiting) {
                    val newState = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
                    // The job is checked on each pass, so a cancelled collector stops before
                    // emitting again.
                    if (job != null && !job.isActive) {
                        throw job.getCancellationException()
                    }
                    // oldState is null on the first pass, so the current state is always emitted
                    // first; after that, a state equal to the last one emitted is skipped.
                    if (oldState == null || oldState != newState) {
                        frame.collector = current
                        frame.slot = slot
                        frame.job = job
                        frame.oldState = null
                        frame.newState = newState
                        frame.label = 2
                        if (current.emit(if (newState === ListFactory.NULL_VALUE) null else newState, frame) === suspended) {
                            return suspended
                        }
                        oldState = newState
                    }
                }
                awaiting = false
                // Take a pending update, or suspend until one arrives
                val previous = slot.state.getAndSet(StateFlowDefaults.IDLE)
                if (previous !== StateFlowDefaults.PENDING) {
                    frame.collector = current
                    frame.slot = slot
                    frame.job = job
                    frame.oldState = oldState
                    frame.newState = null
                    frame.label = 3
                    val waiter = CompletionHandler(1, CoroutineBuilders2.intercepted(frame))
                    waiter.initCancellability()
                    val slotState = slot.state
                    // If updateState changed the slot between the getAndSet and this
                    // compareAndSet, the waiter is resumed at once instead of being parked.
                    while (!slotState.compareAndSet(StateFlowDefaults.IDLE, waiter)) {
                        if (slotState.get() !== StateFlowDefaults.IDLE) {
                            waiter.resume(Unit)
                            break
                        }
                    }
                    if (waiter.getResult() === suspended) {
                        return suspended
                    }
                }
            }
        } catch (e: Throwable) {
            freeSlot(slot)
            throw e
        }
    }

    override fun fuse(context: CoroutineScopeHolder, capacity: Int, strategy: Strategy): kotlinx.coroutines.flow.Flow<Any?> {
        // Collectors only ever see the latest state, so fusing with capacity 0, 1 or -2 and
        // DROP_OLDEST changes nothing and returns this flow.
        return if (((capacity in 0..1) || capacity == -2) && strategy === Strategy.DROP_OLDEST) this else
            StateFlowDefaults.fuse(this, context, capacity, strategy)
    }

    override val value: Any?
        get() {
            val nullValue = ListFactory.NULL_VALUE
            val current = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
            return if (current === nullValue) null else current
        }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        val nullValue = ListFactory.NULL_VALUE
        // Mapping null to NULL_VALUE means expected is never null here, so compareAndSet is always
        // a conditional update.
        return updateState(expect ?: nullValue, update ?: nullValue)
    }

    fun setValue(value: Any?) {
        // A null expected value makes the update unconditional.
        updateState(null, value ?: ListFactory.NULL_VALUE)
    }

    fun updateState(expected: Any?, newState: Any?): Boolean {
        var version = 0
        var currentSlots: Array<*>? = null
        synchronized(this) {
            val unsafe = UnsafeHolder.unsafe
            val offset = STATE_OFFSET
            val current = unsafe.getObjectVolatile(this, offset)
            // Returns false only when an expectation was given and the state differs; setting an
            // equal state returns true without waking any slot.
            if (expected != null && !ObjectsUtil.areEqual(current, expected)) {
                return false
            }
            if (ObjectsUtil.areEqual(current, newState)) {
                return true
            }
            unsafe.putObjectVolatile(this, offset, newState)
            val seq = this.sequence
            // An odd sequence means another caller is already notifying the slots
            if ((seq and 1) != 0) {
                // Adding 2 keeps the count odd and makes the notifying caller run another pass for
                // this state.
                this.sequence = seq + 2
                return true
            }
            version = seq + 1
            this.sequence = version
            // The slots are copied out under the lock and walked without it, so collectors are
            // resumed outside the lock.
            currentSlots = this.slots
        }
        while (true) {
            val slotArray = currentSlots as Array<StateFlowSlot?>?
            if (slotArray != null) {
                for (slot in slotArray) {
                    if (slot != null) {
                        val slotState = slot.state
                        pending@ while (true) {
                            // A null slot state means no collector uses the slot, and PENDING
                            // already marks an unread update. IDLE becomes PENDING, and any other
                            // value is a parked waiter, which is set back to IDLE and resumed.
                            val current = slotState.get() ?: break
                            if (current === StateFlowDefaults.PENDING) {
                                break
                            }
                            if (current === StateFlowDefaults.IDLE) {
                                do {
                                    if (slotState.compareAndSet(current, StateFlowDefaults.PENDING)) {
                                        break@pending
                                    }
                                } while (slotState.get() === current)
                                continue
                            }
                            do {
                                if (slotState.compareAndSet(current, StateFlowDefaults.IDLE)) {
                                    (current as CompletionHandler).resume(Unit)
                                    break@pending
                                }
                            } while (slotState.get() === current)
                        }
                    }
                }
            }
            synchronized(this) {
                val seq = this.sequence
                // If no update arrived during the pass, the count becomes even again and
                // notification ends; otherwise another pass runs over a fresh copy of the slots.
                if (seq == version) {
                    this.sequence = version + 1
                    return true
                }
                currentSlots = this.slots
                version = seq
            }
        }
    }

    override fun emit(value: Any?, continuation: Continuation2<Any?>): Any? {
        // Never suspends: the value is stored at once and Unit returned.
        setValue(value)
        return Unit
    }
}
