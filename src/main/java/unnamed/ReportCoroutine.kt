/*
 * Runs one of several suspendable bodies selected by kind. The bodies are a device report builder
 * that uploads its text, a drag event loop, an animation to a target value, scroll-capture
 * forwarding, flow sharing commands, view tag attachment, a transaction runner, a WebView autoplay
 * loop and thin wrappers that start a scoped or dispatcher-switched block. invoke builds a fresh
 * instance through create and runs invokeSuspend on it once. For some kinds create also stores the
 * invoke receiver in scope. Every body follows one pattern: on first entry it sets hasSuspended
 * before a suspending call and returns the marker if that call suspended, and on resumption it
 * rethrows any failure in result and continues after the call. Kinds 4, 7, 10 and 12 reuse scope
 * and resource to carry values across a suspension, so those fields change while a run is in
 * progress.
 */
package unnamed

import android.app.ActivityManager
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.SystemClock
import android.view.Display
import android.view.MotionEvent
import android.view.ScrollCaptureSession
import android.view.View
import android.webkit.WebView
import java.io.File
import java.time.LocalDateTime
import java.util.function.Consumer

// Общая suspend-лямбда нескольких мест вызова: kind выбирает тело, scope — получатель, остальные поля — захваченные значения
class ReportCoroutine(
    @JvmField var scope: Any?,
    @JvmField var resource: Any?,
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    completion: CoroutineContinuation?,
    @JvmField val kind: Byte
) : SuspendLambdaBase(2, completion), BinaryFunction {

    // true после первой приостановки: следующий вызов invokeSuspend — это возобновление
    @JvmField var hasSuspended: Boolean = false

    /**
     * Leaves scope null, so the instance keeps only the captured values until create fills scope
     * with a receiver for the kinds that need one.
     */
    constructor(resource: Any?, source: Any?, target: Any?, completion: CoroutineContinuation?, kind: Byte) :
        this(null, resource, source, target, completion, kind)

    /**
     * Fixes kind 4 with the event holder in source and the drag node in target. scope and resource
     * start empty; the loop later uses them to hold the delta callback and the holder while it
     * waits on the channel.
     */
    constructor(holder: ValueRef?, node: DragNode?, completion: CoroutineContinuation?) :
        this(null, null, holder, node, completion, 4)

    /**
     * Kinds 0, 4, 5, 6, 7, 9, 10 and 12 use the receiver as scope through create. Kinds 1, 2, 3,
     * 8, 11, 13, 14 and the fallback ignore it and keep their constructed scope.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // The running copy is a new object, so its hasSuspended flag and any values stashed in
        // scope or resource belong to that run alone; this instance only holds the captured
        // values.
        val result = (create(completion as CoroutineContinuation?, receiver) as ReportCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
        // Тела 0 и 13 не завершаются обычным образом, поэтому вызывающий всегда видит приостановку
        return if (kind.toInt() == 0 || kind.toInt() == 13) CoroutineSignal.COROUTINE_SUSPENDED else result
    }

    /**
     * Copies the captured fields into a new instance that resumes into completion. value is the
     * receiver, which some kinds store in scope.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> {
                val copy = ReportCoroutine(resource, source, target, completion, 0)
                copy.scope = value
                copy
            }
            // These kinds keep the scope they were constructed with, and the receiver value is
            // dropped.
            1, 2, 3, 8, 11, 13, 14 -> ReportCoroutine(scope, resource, source, target, completion, kind)
            4 -> {
                // Rebuilt through the drag constructor, so the copy stays kind 4. The receiver
                // becomes scope, which the loop reads as its delta callback.
                val copy = ReportCoroutine(source as ValueRef?, target as DragNode?, completion)
                copy.scope = value
                copy
            }
            5, 6, 7, 9, 10, 12 -> {
                val copy = ReportCoroutine(resource, source, target, completion, kind)
                copy.scope = value
                copy
            }
            else -> ReportCoroutine(scope, resource, source, target, completion, 15)
        }
    }

    /**
     * result is what the last suspending call resumed with. Each branch calls throwOnFailure
     * first, so a failed call surfaces here as an exception rather than as a value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The scoped block receives all four captured values. The body waits for
                    // coroutineScope to finish and then discards its value.
                    val block = ScopedBlock(scope, resource, source, target, null, 0)
                    hasSuspended = true
                    if (ScopeBuilders.coroutineScope(block, this) == suspended) {
                        return suspended
                    }
                }
                // Finishes with null whether coroutineScope completed at once or through
                // resumption.
                null
            }
            1 -> {
                val animated = resource as AnimatedValue
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // If the target state already equals the requested value, the body ends at
                    // once, and the listener below is not called.
                    if (scope == animated.targetState.getValue()) {
                        return UnitValue.INSTANCE
                    }
                    // The animation spec is read from its state holder when the animation starts,
                    // not when the instance is created.
                    val spec = (source as StateHolder<*>).getValue() as AnimationConfig?
                    hasSuspended = true
                    if (AnimatedValue.animateTo(animated, scope, spec, null, this, 12) == suspended) {
                        return suspended
                    }
                }
                // The listener is read from its holder only after the animation ends, so whichever
                // listener is current then receives the final animated value.
                val listener = (target as StateHolder<*>).getValue() as UnaryFunction?
                if (listener != null) {
                    listener.invoke(animated.currentValue())
                }
                UnitValue.INSTANCE
            }
            2 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val bounds: Any?
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                    bounds = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val handler = scope as ScrollCaptureHandler
                    val session = resource as ScrollCaptureSession?
                    val area = source as Rect
                    // Copies the Rect edges one for one into the bounds type that captureImage
                    // expects.
                    val requested = IntBounds(area.left, area.top, area.right, area.bottom)
                    hasSuspended = true
                    // captureImage returns the bounds it actually captured, which may differ from
                    // the requested area or be null.
                    bounds = handler.captureImage(session, requested, this)
                    if (bounds == suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (target as Consumer<Any?>).accept(BoundsConverter.toAndroidRect(bounds as IntBounds?))
                UnitValue.INSTANCE
            }
            3 -> {
                // Builds a plain-text diagnostic report section by section, then suspends once
                // while the uploader sends it; the uploader's result becomes the body's result.
                val reporter = scope as CrashReporter
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val outcome: Any?
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val reason = resource as String?
                    val extraText = source as String?
                    val extraTitle = target as String?
                    val sink = StringBuilder()
                    // The header joins the reason with the local date and time, taken from the
                    // default clock.
                    sink.append("Отчёт GusMovie: " + reason + ", " + LocalDateTime.now())
                    sink.append('\n')
                    val ctx = reporter.context
                    val pi = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                    // The non-null assertion throws if the ActivityManager service is unavailable,
                    // and that aborts the whole report.
                    val am = ctx.getSystemService(ActivityManager::class.java)!!
                    val mi = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(mi)
                    val abis = ArrayJoiner.join(Build.SUPPORTED_ABIS, null, 63)
                    val webView = WebView.getCurrentWebViewPackage()
                    // Prints "нет" when the device reports no current WebView package.
                    val webViewInfo = if (webView != null) webView.packageName + " " + webView.versionName else "нет"
                    // Memory figures are bytes divided by 1048576 to give whole megabytes. For
                    // example, 4294967296 total bytes prints 4096. trimIndent strips the shared
                    // leading spaces and the blank first and last lines of the template.
                    CrashReporter.appendSection(sink, "Устройство", ("\n            Приложение: " + pi.versionName
                            + " (" + pi.longVersionCode + ")\n            Модель: " + Build.MANUFACTURER + " "
                            + Build.MODEL + " (" + Build.DEVICE + ", " + Build.PRODUCT + "), плата " + Build.BOARD
                            + " / " + Build.HARDWARE + "\n            Android " + Build.VERSION.RELEASE
                            + " (API " + Build.VERSION.SDK_INT + "), ABI: " + abis
                            + "\n            WebView: " + webViewInfo + "\n            ОЗУ: "
                            + mi.totalMem / 1048576L + " МБ, свободно " + mi.availMem / 1048576L
                            + " МБ, lowRam=" + am.isLowRamDevice + ", heap " + am.memoryClass + "/"
                            + am.largeMemoryClass + " МБ\n        ").trimIndent())

                    // reporter.place supplies a value through map and orElseGet; PlaceSupplier
                    // computes the text only when place is empty.
                    val place = reporter.place.map(FormatHelper(28)::c).orElseGet(PlaceSupplier(reporter))
                    CrashReporter.appendSection(sink, "Место", place as String)

                    // getDisplay can return null, and that case writes a fixed message instead of
                    // mode details.
                    val display = ctx.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
                    val screenInfo: String
                    if (display == null) {
                        screenInfo = "нет экрана по умолчанию"
                    } else {
                        val mode = display.mode
                        val hdr = display.hdrCapabilities
                        // A null hdrCapabilities is treated as an empty type list, which later
                        // prints as "нет".
                        val types = hdr?.supportedHdrTypes ?: IntArray(0)
                        val hdrNames = ArrayList<String>(types.size)
                        for (t in types) {
                            // The four known HDR constants get readable names; any other code
                            // prints as "тип" followed by the number.
                            hdrNames.add(when (t) {
                                Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> "Dolby Vision"
                                Display.HdrCapabilities.HDR_TYPE_HDR10 -> "HDR10"
                                Display.HdrCapabilities.HDR_TYPE_HLG -> "HLG"
                                Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> "HDR10+"
                                else -> "тип " + t
                            })
                        }
                        val modes = ArrayJoiner.join(display.supportedModes, FormatHelper(29), 31)
                        // Uses the default locale, so 59.94 Hz prints as "59,94" under a Russian
                        // locale.
                        val refreshRate = String.format("%.2f", mode.refreshRate)
                        val hdrText = IterableJoiner.join(if (hdrNames.isEmpty()) listOf("нет") else hdrNames,
                                null, null, null, null, 63)
                        screenInfo = ("\n            Сейчас: " + mode.physicalWidth + "x" + mode.physicalHeight
                                + " @ " + refreshRate + " Гц\n            Режимы: " + modes
                                + "\n            HDR: " + hdrText + "\n        ").trimIndent()
                    }
                    CrashReporter.appendSection(sink, "Экран", screenInfo)

                    val devices = ctx.getSystemService(AudioManager::class.java)!!
                            .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    // Each output device is formatted by DeviceLambda, and the results are joined
                    // into one string.
                    val outputs = ArrayJoiner.join(devices, DeviceLambda(reporter, 0), 30)
                    // These media and movie attributes are passed with each passthrough entry to
                    // MultiplexFunction, which formats that entry's line.
                    val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
                    CrashReporter.appendSection(sink, "Звук", "Выходы:\n" + outputs
                            + "\nPassthrough (5.1, 48 кГц): "
                            + IterableJoiner.join(CrashReporter.passthrough, null, null, null,
                            MultiplexFunction(reporter, attributes, 29), 31))

                    // FFmpeg is reached through reflection, so the report still builds when the
                    // class is absent. Any Throwable, including ClassNotFoundException, is wrapped
                    // as a failure value instead of being thrown.
                    val ffmpegOutcome: Any = try {
                        val lib = Class.forName("androidx.media3.decoder.ffmpeg.FfmpegLibrary")
                        // Comparing against true treats both false and a null return as "not
                        // loaded".
                        if (lib.getMethod("isAvailable").invoke(null) != true) {
                            "FFmpeg: библиотека не загрузилась"
                        } else {
                            val support = lib.getMethod("supportsFormat", String::class.java)
                            // Each entry of codecNames is formatted together with the reflective
                            // supportsFormat method.
                            val formats = IterableJoiner.join(CrashReporter.codecNames.entries, null, null, null,
                                    MultiplexFunction(support, 27), 31)
                            "FFmpeg " + lib.getMethod("getVersion").invoke(null) + ": " + formats
                        }
                    } catch (t: Throwable) {
                        FailureResult(t)
                    }
                    // A captured failure becomes text such as "FFmpeg: нет
                    // (ClassNotFoundException)"; otherwise the built string is used.
                    val ffmpegError = Results.exceptionOrNull(ffmpegOutcome)
                    val ffmpeg = if (ffmpegError != null) "FFmpeg: нет (" + ffmpegError.javaClass.simpleName + ")"
                            else ffmpegOutcome as String

                    val decoders = ArrayList<MediaCodecInfo>()
                    // ALL_CODECS lists every codec on the device, including ones not meant for
                    // regular playback. Encoders are dropped, so only decoders are listed.
                    for (codec in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
                        if (!codec.isEncoder) {
                            decoders.add(codec)
                        }
                    }
                    val hwCodecs = IterableJoiner.join(decoders, "\n", null, null, CodecLambda(reporter, 1), 30)
                    CrashReporter.appendSection(sink, "Декодеры", ffmpeg + "\n" + hwCodecs)

                    // When extra text is supplied, it replaces the last-run log section under the
                    // supplied title.
                    if (extraText != null) {
                        CrashReporter.appendSection(sink, extraTitle, extraText)
                    } else {
                        val lastRun: Any? = try {
                            // A failed read is wrapped like the FFmpeg case and treated below as
                            // if no log existed.
                            LogStore.read(reporter.lastCrashFile)
                        } catch (t: Throwable) {
                            FailureResult(t)
                        }
                        // A missing or blank log adds no section at all. Otherwise URLs are
                        // redacted before the log is included.
                        val log = (if (lastRun is FailureResult) null else lastRun) as String?
                        if (log != null && !log.isBlank()) {
                            CrashReporter.appendSection(sink, "Журнал последнего сохранённого запуска",
                                    CrashReporter.redactUrls(log))
                        }
                    }

                    val steps = LogTag.entries
                    // The join runs while holding the list's monitor, so code that locks the same
                    // object cannot change the list during the join.
                    val stepLines = synchronized(steps) {
                        IterableJoiner.join(steps, "\n", null, null, null, 62)
                    }
                    // URLs are redacted from the step lines as well, and an empty result prints as
                    // "нет".
                    val s1 = CrashReporter.redactUrls(stepLines)
                    CrashReporter.appendSection(sink, "Шаги приложения", if (s1.isBlank()) "нет" else s1)
                    CrashReporter.appendSection(sink, "Журнал приложения", CrashReporter.readLogcat(3000))

                    val report = sink.toString()
                    val uploader = reporter.uploader
                    // The upload title is the manufacturer and model joined by a hyphen.
                    val title = Build.MANUFACTURER + "-" + Build.MODEL
                    hasSuspended = true
                    // The uploader's return value is the body's result, or the suspension marker.
                    // After resumption, result is returned unchanged.
                    outcome = uploader.send(title, report, this)
                }
                outcome
            }
            4 -> {
                // The holder's element is the current drag event. The loop consumes events until a
                // stop or cancel event arrives.
                val holder = source as ValueRef
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val onDelta: UnaryFunction?
                var outcome: Any? = null
                // On resumption, resource is the same holder that was stashed before suspending,
                // and the received event is written into it.
                if (hasSuspended) {
                    val pending = resource as ValueRef
                    onDelta = scope as UnaryFunction?
                    ResultUtils.throwOnFailure(result)
                    pending.element = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    onDelta = scope as UnaryFunction?
                }
                while (true) {
                    val event = holder.element
                    // A stop or cancel event ends the loop with Unit; the final event is not
                    // passed to onDelta.
                    if (event is DragStopped || event is DragCancelled) {
                        outcome = UnitValue.INSTANCE
                        break
                    }
                    val delta = if (event is DragDelta) event else null
                    if (delta != null) {
                        // The non-null assertion means a delta event requires a delta callback.
                        onDelta!!.invoke(delta)
                    }
                    val channel = (target as DragNode).eventChannel
                    val next: Any?
                    if (channel != null) {
                        // Locals do not survive a suspension, so the callback and the holder are
                        // stored in fields before waiting on the channel.
                        scope = onDelta
                        resource = holder
                        hasSuspended = true
                        val received = channel.receive(this)
                        if (received == suspended) {
                            outcome = suspended
                            break
                        }
                        next = received
                    } else {
                        next = null
                    }
                    // The next event replaces the current one, and the loop checks it on the next
                    // pass.
                    holder.element = next
                }
                outcome
            }
            5 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // resource must be another instance of this class. Invoking it passes the
                    // block as the receiver, so the inner copy can store the block in its own
                    // scope.
                    val inner = resource as ReportCoroutine
                    val block = ScopedDragLambda(scope, source, target, 9)
                    hasSuspended = true
                    if (inner.invoke(block, this) == suspended) {
                        return suspended
                    }
                }
                UnitValue.INSTANCE
            }
            6 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val node = resource as DraggableNode
                    val onStopped = node.onDragStopped
                    val velocity = (source as DragStopped).velocity
                    // The velocity is negated when the node reverses direction. For example, a
                    // vertical velocity of (0, 1200) with reverseDirection set gives a speed of
                    // -1200.
                    val scaled = VelocityMath.times(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                    // Only the component along the orientation is passed on; any orientation other
                    // than Vertical uses x.
                    val speed = if (target == Orientation.Vertical) VelocityMath.y(scaled) else VelocityMath.x(scaled)
                    hasSuspended = true
                    // onStopped runs with scope as its receiver and the signed speed.
                    if (onStopped.invoke(scope, speed, this) == suspended) {
                        return suspended
                    }
                }
                UnitValue.INSTANCE
            }
            7 -> {
                val flow = source as MutableValueFlow
                val command = scope as SharingCommand
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Ordinal 0 starts collecting the upstream into the flow, ordinal 1 does
                    // nothing, ordinal 2 resets the flow to its initial value, and any other
                    // ordinal ends the body with null.
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                return null
                            }
                            val initial = target
                            // A reset is rejected when no initial value was captured.
                            if (initial === FlowSymbols.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            flow.setValue(initial)
                        }
                    } else {
                        val upstream = resource as ValueFlow
                        // scope is cleared before suspending; the command is not read again after
                        // the collection finishes.
                        scope = null
                        hasSuspended = true
                        if (upstream.collect(flow, this) == suspended) {
                            return suspended
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            8 -> {
                val onDetach = target as BinaryFunction?
                val view = resource as View
                val attachable = scope as ViewAttachable?
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if (attachable != null) {
                        val tag = view.tag
                        val previous = if (tag is ViewAttachable) tag else null
                        // A different attachable already stored in the view tag is detached first,
                        // but only if it passes the supports check.
                        if (previous != null && previous != attachable && (previous as AttachableBase).supports(27)) {
                            onDetach!!.invoke(previous, view)
                        }
                        // The new attachable is bound and saved as the tag, so the next call sees
                        // it as the previous one.
                        if ((attachable as AttachableBase).supports(27)) {
                            (source as BinaryFunction).invoke(attachable, view)
                            view.tag = attachable
                        }
                    } else {
                        // With no attachable, the detach work runs as a ViewTask on the main
                        // dispatcher.
                        val task = ViewTask(view, onDetach, null, 10)
                        hasSuspended = true
                        if (ContextSwitch.withContext(MainDispatcherHolder.dispatcher, task, this) == suspended) {
                            return suspended
                        }
                    }
                }
                UnitValue.INSTANCE
            }
            9 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The immediate main dispatcher runs the task without a new dispatch when the
                    // caller is already on the main thread.
                    val immediate = MainDispatcherHolder.dispatcher.immediate
                    // The task receives the fields in a different order from the constructor:
                    // resource, source, scope, then target.
                    val task = MainTask(resource, source, scope, target, null, 2)
                    hasSuspended = true
                    if (ContextSwitch.withContext(immediate, task, this) == suspended) {
                        return suspended
                    }
                }
                UnitValue.INSTANCE
            }
            10 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val value: Any?
                val waiter: CoroutineContinuation
                if (hasSuspended) {
                    waiter = scope as CoroutineContinuation
                    ResultUtils.throwOnFailure(result)
                    value = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The dispatcher is the interceptor of the receiver's context. The cast fails
                    // if that interceptor is not a DispatcherBase.
                    val dispatcher = (scope as CoroutineScopeHandle).coroutineContext()
                            .get(ContextKeys.INTERCEPTOR) as DispatcherBase
                    val host = resource as TransactionHost
                    val transaction = TransactionContextElement(dispatcher)
                    // The block's context combines the dispatcher, a transaction element bound to
                    // it, and a thread-local element keyed by the host's marker.
                    val context = ContextCombiner.plus(dispatcher as ContextElementBase, transaction)
                    val marker = host.transactionMarker
                    val fullContext = context.plus(ThreadLocalElement(context, marker))
                    waiter = source as CoroutineContinuation
                    val block = target as TransactionBlock?
                    scope = waiter
                    hasSuspended = true
                    value = ContextSwitch.withContext(fullContext, block, this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // A successful block value resumes the separate waiter. A failure is rethrown by
                // throwOnFailure first, so this line never passes a failure to the waiter.
                waiter.resumeWith(Result.success(value))
                UnitValue.INSTANCE
            }
            11 -> {
                val outcome: Any?
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    hasSuspended = true
                    // The scoped block receives the fields in rotated order: source, target,
                    // scope, then resource. Its result, or the marker, is returned directly.
                    outcome = ScopeBuilders.coroutineScope(ScopedBlock(source, target, scope, resource, null, 8), this)
                }
                outcome
            }
            12 -> {
                val channelScope = scope as ChannelScope
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The owner's update flow is collected into a collector that forwards items
                    // using the captured target, uploader and string.
                    val updates = channelScope.owner.updates()
                    val collector = ForwardingCollector(channelScope, resource as ForwardTarget?,
                            source as ReportUploader?, target as String?)
                    // The channel scope is only needed to build the collector, so the field is
                    // cleared before the collection suspends.
                    scope = null
                    hasSuspended = true
                    if (updates.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                UnitValue.INSTANCE
            }
            13 -> {
                val webView = resource as WebView
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    hasSuspended = true
                    // The first tap happens only after one 800 ms delay.
                    if (Delays.delay(800L, this) == suspended) {
                        return suspended
                    }
                }
                // Каждые 800 мс нажимает на страницу и запускает видео, пока корутину не отменят
                do {
                    val now = SystemClock.uptimeMillis()
                    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                        // A tap at the fixed coordinates is sent as a down event followed by an up
                        // event with the same timestamp. Each event is recycled after dispatch.
                        val event = MotionEvent.obtain(now, now, action, 480.0f, 270.0f, 0)
                        webView.dispatchTouchEvent(event)
                        event.recycle()
                    }
                    // The script searches the main document and each iframe whose document can be
                    // read. In each one it clicks the first matching play control, mutes and plays
                    // the first video, and returns the first source containing .m3u8, or an empty
                    // string. The callback receives that return value.
                    webView.evaluateJavascript("(function(){function docs(){var d=[document];var f=document.querySelectorAll('iframe');for(var i=0;i<f.length;i++){try{if(f[i].contentDocument)d.push(f[i].contentDocument);}catch(e){}}return d;}var out='';docs().forEach(function(doc){var b=doc.querySelector('button, .play, .vjs-big-play-button, .jw-icon-display, .jw-display-icon-container');if(b)b.click();var v=doc.querySelector('video');if(v){v.muted=true;var src=v.currentSrc||v.src||'';if(src.indexOf('.m3u8')>=0&&!out)out=src;var p=v.play();if(p)p.catch(function(){});}});return out;})();",
                            ScriptResultCallback(source as UrlSink?, target as SharedState?))
                    hasSuspended = true
                } while (Delays.delay(800L, this) != suspended)
                suspended
            }
            14 -> {
                val outcome: Any?
                if (hasSuspended) {
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The sniff task receives the sniffer, both strings and the shared state, and
                    // its coroutineScope result is returned directly.
                    val task = SniffTask(scope as StreamSniffer?, resource as String?, source as String?,
                            target as SharedState?, null)
                    hasSuspended = true
                    outcome = ScopeBuilders.coroutineScope(task, this)
                }
                outcome
            }
            else -> {
                // Runs the session work on the session's dispatcher, then removes the listener
                // from the owner's list on every exit, whether the work succeeded or failed.
                val listener = target as SessionListener?
                val owner = source as ListenerOwner
                val unit = UnitValue.INSTANCE
                val session = resource as WorkSession
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (hasSuspended) {
                    // A failure delivered on resumption also removes the listener before it is
                    // rethrown.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.listeners().remove(listener)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // scope is a reference whose element may be a scope holder. If it is present,
                    // the holder gets a new scope built from the session's scope context.
                    val holder = (scope as ValueRef).element as ScopeHolder?
                    if (holder != null) {
                        holder.scope = ScopeBuilders.createScope(session.scopeContext)
                    }
                    try {
                        hasSuspended = true
                        val task = SessionTask(session, null)
                        // The Job of this coroutine's context is passed into the block together
                        // with the session and its task.
                        val job = JobLookup.jobOf(storedContext)
                        val switched = ContextSwitch.withContext(session.dispatcher,
                                ScopedBlock(session, task, job, null, 6), this)
                        if (switched == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.listeners().remove(listener)
                        throw e
                    }
                }
                // Reached after the work completes normally, whether at once or after resumption.
                owner.listeners().remove(listener)
                unit
            }
        }
    }
}
