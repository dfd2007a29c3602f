/*
 * Turns one argument into a result by a fixed behavior chosen with the byte kind set at
 * construction, so one class serves as many small single-method handlers. Kinds 0 through 28 each
 * have a case; any other value, including negative bytes, falls to the default branch, which
 * treats the argument as a plugin scope. The cases cover describing an audio device, selecting
 * fields, setting JSON options, registering plugin hooks and pipeline interceptors, and building a
 * charset list. Every Throwable raised inside is rethrown unchanged through rethrowUnchecked, so
 * checked exceptions leave invoke without being declared.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import kotlin.Unit;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements ActionHandler {
    /**
     * Selects the branch of invoke. It is final and assigned only in the constructors, so it stays
     * fixed for the object's lifetime.
     */
    public final byte kind;

    /**
     * The object argument is accepted but not stored; only the kind survives construction.
     */
    public ActionDispatcher(Object obj, byte b) {
        this.kind = b;
    }

    public ActionDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            // Shared counter starting at zero, reused by the channel-count copy in case 0 and by
            // the listener loop in case 18.
            int i = 0;

            switch (kind) {
                case 0: {
                    // Builds a one-line description of an audio device: the type label, the quoted
                    // product name, the encoding names, then the channel counts.
                    AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj;
                    List encodingNames;
                    int[] encodings = audioDeviceInfo.getEncodings();
                    // getClass() here and in later cases only throws NullPointerException when the
                    // value is null.
                    encodings.getClass();
                    int length = encodings.length;

                    ArrayList arrayList = new ArrayList(length);

                    // Each encoding code is turned into a name by CrashReporter.describeEncoding,
                    // keeping the device's order.
                    for (int i2 : encodings) {
                        arrayList.add(CrashReporter.describeEncoding(i2));
                    }

                    List list = arrayList;

                    // A device that reports no encodings gets a single fixed fallback label
                    // instead of an empty list.
                    if (arrayList.isEmpty()) {
                        encodingNames = ListFactory.listOf("любые PCM");
                    } else {
                        encodingNames = list;
                    }

                    int type = audioDeviceInfo.getType();
                    String str;

                    // Maps the device type code to a label. Codes 3 and 4 share one label, and 11
                    // and 22 both give USB. Any unlisted code becomes a text prefix followed by
                    // the number.
                    if (type != 2) {
                        if (type != 3 && type != 4) {
                            if (type != 6) {
                                if (type != 22) {
                                    if (type != 29) {
                                        switch (type) {
                                            case 8:
                                                str = "Bluetooth";
                                                break;
                                            case 9:
                                                str = "HDMI";
                                                break;
                                            case 10:
                                                str = "HDMI ARC";
                                                break;
                                            case 11:
                                                str = "USB";
                                                break;
                                            default:
                                                str = Strings.concat(type, "Выход ");
                                                break;
                                        }
                                    } else {
                                        str = "HDMI eARC";
                                    }
                                } else {
                                    str = "USB";
                                }
                            } else {
                                str = "Оптика/S/PDIF";
                            }
                        } else {
                            str = "Наушники";
                        }
                    } else {
                        str = "Динамики";
                    }

                    CharSequence productName = audioDeviceInfo.getProductName();
                    String encodingsText = ListUtils.joinToString(encodingNames, null, null, null, null, 63);

                    // Channel counts become a list: zero counts give EmptyList.a, one count gives
                    // a single-element list, and more are boxed one by one in order.
                    int[] channelCounts = audioDeviceInfo.getChannelCounts();
                    channelCounts.getClass();
                    int length2 = channelCounts.length;

                    List list3;

                    if (length2 != 0) {
                        if (length2 != 1) {
                            int length3 = channelCounts.length;
                            ArrayList arrayList2 = new ArrayList(length3);
                            list3 = arrayList2;
                            int length4 = channelCounts.length;

                            while (i < length4) {
                                arrayList2.add(channelCounts[i]);
                                i++;
                            }
                        } else {
                            list3 = ListFactory.listOf(channelCounts[0]);
                        }
                    } else {
                        list3 = EmptyList.a;
                    }

                    // An empty channel list, which includes the zero-count case, is replaced with
                    // a fixed fallback label.
                    if (list3.isEmpty()) {
                        list3 = ListFactory.listOf("любые");
                    }

                    // For example, a type 9 device named TV with channel counts 2 and 6 yields a
                    // string starting with HDMI «TV»: and ending with [2, 6].
                    StringBuilder sb = new StringBuilder(str);
                    sb.append(" «");
                    sb.append(productName);
                    sb.append("»: ");
                    sb.append(encodingsText);
                    sb.append("; каналы ");
                    sb.append(list3);

                    return sb.toString();
                }
                case 1:
                    // Hands the whole argument to Converters.convert and returns its result.
                    return Converters.convert(obj);
                case 2: {
                    PluginScope scope = (PluginScope) obj;
                    scope.getClass();
                    // Registers a PluginLambda on the client's send pipeline at the BEFORE phase.
                    scope.client.sendPipeline.intercept(Phases.BEFORE, new PluginLambda(3, null));
                    return Unit.INSTANCE;
                }
                case 3:
                    JsonConfig jsonConfig = (JsonConfig) obj;
                    jsonConfig.getClass();
                    // Changes the passed configuration in place so that unknown keys are ignored
                    // and default values are encoded; the return value is just Unit.
                    jsonConfig.ignoreUnknownKeys = true;
                    jsonConfig.encodeDefaults = true;

                    return Unit.INSTANCE;
                case 4:
                    // Kinds 4, 8, 20 and 22 select a field. They throw ClassCastException on a
                    // wrong argument type and NullPointerException on null.
                    return ((LabeledEntry) obj).label;
                case 5: {
                    FilterItem item = (FilterItem) obj;
                    // Kinds 5 and 23 accept every item. Kind 5 returns TRUE even for null, while
                    // 23 null-checks first.
                    return Boolean.TRUE;
                }
                case 6: {
                    BuilderScope builderScope = (BuilderScope) obj;
                    // Kinds 6, 14, 15, 16 and 17 only cast the argument. They fail only on a wrong
                    // type; null passes and yields Unit.
                    return Unit.INSTANCE;
                }
                // Kinds 7, 10, 26 and 27 only null-check the argument and do nothing else.
                case 7:
                    ((ConfigScope) obj).getClass();
                    return Unit.INSTANCE;
                case 8:
                    return ((KeyedEntry) obj).key;
                case 9: {
                    RangeLabel range = (RangeLabel) obj;
                    range.getClass();
                    // Formats the range as start, a hyphen, then end, so start 3 and end 7 give
                    // 3-7.
                    return range.start + "-" + range.end;
                }
                case 10:
                    ((ConfigScope) obj).getClass();
                    return Unit.INSTANCE;
                case 11:
                    // Returns the throwable's cause, which may be null.
                    return ((Throwable) obj).getCause();
                case 12:
                    // getCanonicalFile resolves the path against the file system and can throw
                    // IOException. That exception reaches the caller through rethrowUnchecked.
                    String absolutePath = ((File) obj).getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new FilePath(absolutePath);
                case 13:
                    // Identity: the argument itself is returned.
                    return obj;
                case 14:
                case 15: {
                    BuilderScope builderScope = (BuilderScope) obj;
                    return Unit.INSTANCE;
                }
                case 16:
                case 17: {
                    ContentScope contentScope = (ContentScope) obj;
                    return Unit.INSTANCE;
                }
                case 18:
                    // The size is read once under ListenerRegistry.LOCK. Each listener is then
                    // called with the same argument, in list order, while the lock is still held,
                    // so anything a listener does runs inside that lock.
                    synchronized (ListenerRegistry.LOCK) {
                        List list4 = ListenerRegistry.listeners;
                        int size = list4.size();

                        while (i < size) {
                            ((ActionHandler) list4.get(i)).invoke(obj);
                            i++;
                        }
                    }

                    return Unit.INSTANCE;
                case 19:
                    JsonConfig jsonConfig2 = (JsonConfig) obj;
                    jsonConfig2.getClass();
                    // Same in-place style as kind 3, but enables lenient parsing instead of
                    // default encoding.
                    jsonConfig2.ignoreUnknownKeys = true;
                    jsonConfig2.isLenient = true;

                    return Unit.INSTANCE;
                case 20:
                    return ((ValueBox) obj).value;
                case 21: {
                    AgentConfig agentConfig = (AgentConfig) obj;
                    agentConfig.getClass();
                    // Sets the agent name to a fixed string through ConfigHelpers.applyName.
                    ConfigHelpers.applyName(agentConfig, "DemoPlayer");
                    return Unit.INSTANCE;
                }
                case 22:
                    return ((NestedEntry) obj).inner.id;
                case 23:
                    ((MatchTarget) obj).getClass();
                    return Boolean.TRUE;
                case 24: {
                    PluginScope scope = (PluginScope) obj;
                    scope.getClass();
                    ValidatorConfig validatorConfig = (ValidatorConfig) scope.config;
                    // The validator and error-handler collections are turned into lists once here,
                    // and the hooks below receive these lists.
                    List validators = ListUtils.toList(validatorConfig.validators);
                    List errorHandlers = ListUtils.toList(validatorConfig.errorHandlers);
                    boolean flag = validatorConfig.expectSuccess;
                    // Four hooks are registered in this order: setup with the expectSuccess flag,
                    // send with the validators, then two error hooks that share the handler list
                    // and are told apart by their byte tag.
                    scope.on(Base64Factory.SETUP_REQUEST, new SetupLambda(flag, null, (byte) 0));
                    scope.on(JobKey.SEND, new ValidationLambda(validators, null, (byte) 3));
                    scope.on(ReportStream.REQUEST_ERROR, new ErrorLambda(errorHandlers, null, (byte) 0));
                    scope.on(JobKey.RECEIVE_ERROR, new ErrorLambda(errorHandlers, null, (byte) 1));
                    return Unit.INSTANCE;
                }
                case 25: {
                    ClientPipelines pipelines = (ClientPipelines) obj;
                    pipelines.getClass();
                    LogWriter logger = TransformLogging.LOGGER;
                    // Adds one interceptor to the request pipeline at the render phase and two to
                    // the response pipeline at the parse phase. The ResponseTransform, which holds
                    // the pipelines object, is registered first.
                    pipelines.requestPipeline.intercept(Phases.RENDER, new TransformLambda(3, null, (byte) 1));
                    Pipeline responsePipeline = pipelines.responsePipeline;
                    Phase parsePhase = Phases.PARSE;
                    responsePipeline.intercept(parsePhase, new ResponseTransform(pipelines, null));
                    responsePipeline.intercept(parsePhase, new TransformLambda(3, null, (byte) 2));
                    return Unit.INSTANCE;
                }
                case 26:
                    obj.getClass();
                    return Unit.INSTANCE;

                case 27:
                    ((SetupScope) obj).getClass();
                    return Unit.INSTANCE;
                case 28: {
                    PluginScope scope = (PluginScope) obj;
                    scope.getClass();
                    CharsetConfig charsetConfig = (CharsetConfig) scope.config;
                    // Case 28 derives two values from CharsetConfig, a comma-separated charset
                    // string and the charset used for requests, then registers hooks that carry
                    // them.
                    LinkedHashMap qualities = charsetConfig.charsetQuality;
                    LinkedHashSet charsets = charsetConfig.charsets;
                    // Copies every quality entry into a ValuePair of charset and weight. An empty
                    // map leaves EmptyList.a, and a single entry uses a one-element list.
                    Iterable weightedPairs = EmptyList.a;
                    if (qualities.size() != 0) {
                        Iterator iterator = qualities.entrySet().iterator();
                        if (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (!iterator.hasNext()) {
                                weightedPairs = ListFactory.listOf(new ValuePair(entry.getKey(), entry.getValue()));
                            } else {
                                ArrayList pairs = new ArrayList(qualities.size());
                                pairs.add(new ValuePair(entry.getKey(), entry.getValue()));
                                do {
                                    Map.Entry next = (Map.Entry) iterator.next();
                                    pairs.add(new ValuePair(next.getKey(), next.getValue()));
                                } while (iterator.hasNext());
                                weightedPairs = pairs;
                            }
                        }
                    }
                    // Weighted pairs and unweighted charsets are each sorted by their own
                    // comparator, chosen by byte tag.
                    List weighted = ListUtils.sortedWith(weightedPairs, new Comparators((byte) 13));
                    Charset fallback = charsetConfig.responseCharsetFallback;
                    ArrayList unweighted = new ArrayList();
                    for (Object charset : charsets) {
                        // A charset that also has a quality entry is left out here, so it appears
                        // only once, in the weighted part.
                        if (!qualities.containsKey((Charset) charset)) {
                            unweighted.add(charset);
                        }
                    }
                    List sortedCharsets = ListUtils.sortedWith(unweighted, new Comparators((byte) 12));

                    // Заголовок не нужен, если заданы только кодировки по умолчанию.
                    boolean onlyDefault = true;
                    for (Object charset : charsets) {
                        if (!Checks.areEqual((Charset) charset, TextCharsets.DEFAULT)) {
                            onlyDefault = false;
                            break;
                        }
                    }
                    // Quality keys are checked only if every plain charset was the default. When
                    // both collections are empty, onlyDefault stays true and acceptCharset remains
                    // null.
                    if (onlyDefault) {
                        for (Object charset : qualities.keySet()) {
                            if (!Checks.areEqual((Charset) charset, TextCharsets.DEFAULT)) {
                                onlyDefault = false;
                                break;
                            }
                        }
                    }

                    String acceptCharset = null;
                    if (!onlyDefault) {
                        StringBuilder builder = new StringBuilder();
                        // Unweighted names come first, separated by commas, followed by the
                        // weighted names with a q parameter.
                        for (Object item : sortedCharsets) {
                            Charset charset = (Charset) item;
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(charset.name());
                        }
                        for (Object item : weighted) {
                            ValuePair pair = (ValuePair) item;
                            Charset charset = (Charset) pair.first;
                            float quality = ((Number) pair.second).floatValue();
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            double value = quality;
                            // A weight is accepted only within 0..1. Anything else goes to
                            // Errors.fail, and the method returns null if that call returns.
                            if (0.0 <= value && value <= 1.0) {
                                // Rounds to two decimals: a weight of 0.456 gives roundToInt(45.6)
                                // = 46, then 0.46. So ISO-8859-1 unweighted plus UTF-16 at 0.5
                                // yields ISO-8859-1,UTF-16;q=0.5.
                                double rounded = ListFactory.roundToInt(100.0F * quality) / 100.0;
                                builder.append(charset.name() + ";q=" + rounded);
                                continue;
                            }
                            Errors.fail("Check failed.");
                            return null;
                        }
                        acceptCharset = builder.toString();
                    }

                    // The request charset is the first sorted unweighted charset, else the first
                    // weighted pair's charset, else TextCharsets.DEFAULT, so it is never null.
                    Charset requestCharset = (Charset) ListUtils.firstOrNull(sortedCharsets);
                    if (requestCharset == null) {
                        ValuePair firstPair = (ValuePair) ListUtils.firstOrNull(weighted);
                        if (firstPair != null) {
                            requestCharset = (Charset) firstPair.first;
                        } else {
                            requestCharset = null;
                        }
                        if (requestCharset == null) {
                            requestCharset = TextCharsets.DEFAULT;
                        }
                    }
                    // The request hook gets both the possibly null header string and the chosen
                    // charset. The response-body hook gets only the configured fallback charset.
                    scope.on(JobKey.REQUEST, new AcceptCharsetLambda(acceptCharset, requestCharset, null));
                    ResponseCharsetLambda responseLambda = new ResponseCharsetLambda(fallback, null);
                    scope.on(BodyHooks.TRANSFORM_RESPONSE_BODY, responseLambda);
                    return Unit.INSTANCE;
                }
                default: {
                    // Reached for kind 29 and above or any negative kind. After null-checking the
                    // scope and its config, it registers one send hook that holds the scope.
                    PluginScope scope = (PluginScope) obj;
                    scope.getClass();
                    ((ClientSettings) scope.config).getClass();
                    scope.on(JobKey.SEND, new PluginLambda(scope, null, (byte) 3));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    // Пробрасывает проверяемые исключения без объявления в сигнатуре.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
