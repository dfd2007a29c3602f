package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Abstract only because of the four instance hooks below; every other member is static and can be
 * used without an instance.
 */
public abstract class ComposeHelpers {

    /**
     * Corner-radius constants holding positive infinity in one to four components; the Min set
     * below mirrors them at negative infinity. Being static final, each is built once at class
     * load and the same object is shared by every user.
     */
    public static final AnimatedFloat MaxCornerRadius = new AnimatedFloat(Float.POSITIVE_INFINITY);
    public static final FloatPair MaxCornerRadii2 = new FloatPair(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatTriple MaxCornerRadii3 = new FloatTriple(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatQuad MaxCornerRadii4 = new FloatQuad(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimatedFloat MinCornerRadius = new AnimatedFloat(Float.NEGATIVE_INFINITY);
    public static final FloatPair MinCornerRadii2 = new FloatPair(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatTriple MinCornerRadii3 = new FloatTriple(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatQuad MinCornerRadii4 = new FloatQuad(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final ByteHolder DefaultByteValue = new ByteHolder((byte) 26);
    public static final Placeholder EmptyPlaceholder = new Placeholder(null);
    /**
     * Shared composable function objects, each created once with a fixed key and a body holder, so
     * every caller passes the identical instance instead of allocating a new one.
     */
    public static final ComposableFunction LambdaTag20 = new ComposableFunction(-1009509937, false, new ComposableBodies((byte) 20));
    public static final ComposableFunction LambdaTag16 = new ComposableFunction(2041332449, false, new SingletonBodies((byte) 16));
    public static final ComposableFunction LambdaTag17 = new ComposableFunction(1058339072, false, new SingletonBodies((byte) 17));
    public static final ComposableFunction LambdaTag18 = new ComposableFunction(1350993158, false, new SingletonBodies((byte) 18));
    /**
     * Alias of CoroutineState.COROUTINE_SUSPENDED; both names refer to the same object, so
     * identity comparisons work with either.
     */
    public static final CoroutineState CoroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
    public static final ToggleFlag DisabledToggle = new ToggleFlag(false);
    public static final TaggedValue DefaultTaggedValue = new TaggedValue((byte) 13);
    /**
     * Symbol whose name is the literal "NO_OWNER"; as a single shared instance it can be compared
     * by identity.
     */
    public static final NamedSymbol NoOwner = new NamedSymbol("NO_OWNER", (byte) 7);
    /**
     * IconColor below reuses this same token, so changing ContentColor changes both; ContentAlpha
     * is a plain 0.38 float kept alongside.
     */
    public static final ColorToken ContentColor = ColorToken.OnSurfaceVariant;
    public static final float ContentAlpha = 0.38F;
    public static final ColorToken IconColor = ContentColor;
    public static final ColorToken OutlineColor = ColorToken.OutlineVariant;
    /**
     * Zero-length array returned by toTypedArrayOrEmpty for null or empty input; every such call
     * gets this one instance.
     */
    public static final TrackGroupBase[] EmptyCustomArray = new TrackGroupBase[0];
    /**
     * Sentinel object: lookupSlot treats a stored value identical to it as absent and returns
     * null.
     */
    public static final Object SharedLockObject = new Object();
    public static final BitConfig DefaultBitConfig = new BitConfig(1022);
    /**
     * Span whose start and end are both 0.
     */
    public static final TextSpan EmptyTextSpan = new TextSpan(0, 0, (byte) 4);

    /**
     * Hooks left to subclasses; none has a body here, and nothing else in this class reads
     * instance state.
     */
    public abstract Object parseActivityResult(Intent data, int resultCode);

    public abstract Intent buildIntent(HostContext context, Object request);

    public abstract ImmediateResult createSerializer(HostContext context, Object descriptor);

    public abstract List filterItems(String query, List items);


    /**
     * Checks an identity mapping between a text and itself and wraps the text unchanged. Both
     * lengths come from the same string, and each check passes the offset as its own mapped value,
     * so each check compares an offset against that single length.
     */
    public static final MappedText createTransformedText(OffsetMapper offsetMapping, TextSegment text) {
        // Original and transformed lengths are read from the same content, so they are always
        // equal here.
        int originalLength = text.content.length();
        int transformedLength = text.content.length();

        // Checks at most the first 100 offsets in each direction plus the end offset, which keeps
        // the cost bounded for long text. Example: for a 5-character text, offsets 0 to 4 and then
        // 5 are checked against [0, 5], all in range.
        for (int i = 0, original = Math.min(originalLength, 100); i < original; i++) {
            checkOriginalToTransformed(i, transformedLength, i);
        }

        // The end offset equals the length and is still valid because the accepted range includes
        // the length, matching a cursor after the last character.
        checkOriginalToTransformed(originalLength, transformedLength, originalLength);

        // Same bounded check in the reverse direction, against the original length.
        for (int i = 0, transformed = Math.min(transformedLength, 100); i < transformed; i++) {
            checkTransformedToOriginal(i, originalLength, i);
        }

        checkTransformedToOriginal(transformedLength, originalLength, transformedLength);

        // Returns the untouched text paired with a collapsed span whose start and end both sit at
        // the text length.
        return new MappedText(text, new TextSpan(text.content.length(), text.content.length(), (byte) 4));
    }

    /**
     * Reports through ErrorLog.fail when a mapped offset falls outside [0, transformedLength];
     * both ends are inclusive. Note the argument order: mapped value first, original offset last.
     * Example: mapped 7, length 5, original 3 produces "...returned invalid mapping: 3 -> 7 is not
     * in range of transformed text [0, 5]".
     */
    public static final void checkOriginalToTransformed(int mapped, int transformedLength, int original) {
        if (!(mapped >= 0 && mapped <= transformedLength)) {
            ErrorLog.fail(StringFormat.builderOf("OffsetMapping.originalToTransformed returned invalid mapping: ", original, " -> ", mapped, " is not in range of transformed text [0, ").append(transformedLength).append("]").toString());
        }
    }

    /**
     * Mirror of checkOriginalToTransformed for the reverse direction: bounds the mapped value by
     * the original length, with the same inclusive range and the same argument order.
     */
    public static final void checkTransformedToOriginal(int mapped, int originalLength, int transformed) {
        if (!(mapped >= 0 && mapped <= originalLength)) {
            ErrorLog.fail(StringFormat.builderOf("OffsetMapping.transformedToOriginal returned invalid mapping: ", transformed, " -> ", mapped, " is not in range of original text [0, ").append(originalLength).append("]").toString());
        }
    }

    /**
     * Binary search over entries compared by their SlotEntry.index; the list must be sorted
     * ascending by that index. Returns the position of a match, any one of several if indices
     * repeat, or a negative code for a miss.
     */
    public static final int findSegmentIndex(int offset, List textSegments) {
        int low = 0;
        int high = textSegments.size() - 1;

        while (low <= high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // keeps the midpoint non-negative even if the sum overflows int.
            int mid = low + high >>> 1;
            int compareValue = ObjectsUtil.compare(((SlotEntry) textSegments.get(mid)).index, offset);

            if (compareValue < 0) {
                low = mid + 1;
            } else {
                // compareValue is zero here, so the entry at mid has exactly the searched index.
                if (compareValue <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }

        // Not found: encodes the insertion point as -(low + 1), always negative so it can't be
        // mistaken for a hit. Example: indices [2, 5, 9] searching 6 ends with low = 2 and returns
        // -3; an empty list returns -1, meaning insert at 0.
        return -(low + 1);
    }

    /** Parses the Cache-Control and Pragma headers into a cache policy. */
    public static CachePolicy parseCacheControl(HeaderList headers) {
        // Walks every header once by index; names and values come from RuntimeHelpers for each
        // position.
        int size = headers.size();
        int canUseHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        // Numeric fields start at -1 and keep it when their directive never appears.
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;

        for (int index = 0; index < size; index++) {
            String name = RuntimeHelpers.headerName(headers, index);
            String value = RuntimeHelpers.headerValue(headers, index);
            if (name.equalsIgnoreCase("Cache-Control")) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = 0;
                }
            } else {
                if (!name.equalsIgnoreCase("Pragma")) {
                    continue;
                }
                canUseHeaderValue = 0;
            }

            // Tokenizer over one header value: pos marks where the next directive starts and moves
            // past each directive and its parameter until the value is used up.
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                // Scans to the first '=', ',' or ';'; the text before it, trimmed, is the
                // directive name, and reaching the end of the string ends the name there.
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (TextUtil.containsChar("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = TextUtil.trimmed(value.substring(pos, tokenEnd)).toString();
                String parameter;
                // Only an '=' delimiter introduces a parameter; a ',' or ';' or the end of the
                // value means the directive stands alone.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                    int valueLength = value.length();
                    // Skips spaces and tabs after '=', so "max-age= 60" reads the same as
                    // "max-age=60".
                    while (true) {
                        if (tokenEnd >= valueLength) {
                            tokenEnd = value.length();
                            break;
                        }
                        char ch = value.charAt(tokenEnd);
                        if (ch != ' ' && ch != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // Quoted parameter: the text between the quotes is taken verbatim and
                    // untrimmed, and pos resumes just after the closing quote, so commas inside
                    // the quotes don't split the directive.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closingQuote = TextUtil.indexOf(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // Unquoted parameter runs to the next ',' or ';' and is trimmed; pos stops
                        // on that delimiter, and the next pass reads an empty directive name
                        // there, which matches nothing and just steps over it.
                        int remaining = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= remaining) {
                                pos = value.length();
                                break;
                            }
                            if (TextUtil.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = TextUtil.trimmed(value.substring(tokenEnd, pos)).toString();
                    }
                } else {
                    // No parameter: steps past the delimiter, or one past the end, which ends the
                    // loop, and records null.
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }

                // Directive names compare case-insensitively and unknown ones are ignored. Flags
                // only ever turn on, while a repeated numeric directive overwrites the earlier
                // value. Example: "max-age=60, private" yields "max-age" with parameter "60", then
                // an empty token at the comma, then "private" with no parameter.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    // Seconds come from HttpUtil.parseSeconds, given -1 here (Integer.MAX_VALUE
                    // for max-stale) together with the parameter, which is null when the directive
                    // had no '='.
                    maxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    maxStaleSeconds = HttpUtil.parseSeconds(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HttpUtil.parseSeconds(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }

        String resolvedHeaderValue = canUseHeaderValue == 0 ? null : headerValue;
        return new CachePolicy(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, resolvedHeaderValue);
    }

    /**
     * Renders one list row for an account: two remembered lambdas built from the account fill the
     * headline and supporting slots, and fixed StaticContent.AccountLeading content fills the
     * leading slot. Only the account's identity is checked for changes; colors come from
     * defaultTextStyle.
     */
    public static final void AccountSection(UserInfo account, Composer composer, int changed) {
        composer.startRestartGroup(-1475167940);
        // Folds the change check into the caller's mask: 4 when changedInstance reports a
        // different account, 2 otherwise. Example: with changed = 0 and a new account, compact is
        // 4 and 4 & 3 is 0, not 2, so the body is asked to run; an unchanged account gives 2,
        // which matches.
        int compact = (composer.changedInstance(account) ? 4 : 2) | changed;

        // Whether the body runs is left to shouldExecute, given bit 0 of the mask and whether the
        // low two bits differ from 2.
        if (composer.shouldExecute(compact & 1, (compact & 3) != 2)) {
            TextStyleData textStyleData = defaultTextStyle(composer);
            ListRows.listItem(
                    Lambdas.rememberLambda(511165470, new AccountLambda(account, (byte) 0), composer),
                    null,
                    Lambdas.rememberLambda(1946527867, new AccountLambda(account, (byte) 1), composer),
                    StaticContent.AccountLeading,
                    null,
                    textStyleData,
                    composer,
                    27654,
                    422
            );
        } else {
            // Skipped branch: moves to the end of the group without emitting anything new.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when there is no scope to restart; otherwise the scope gets
        // an update block capturing the same account and the caller's original changed value, not
        // the computed mask.
        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new AccountLambda(account, changed);
        }
    }

    /**
     * One clickable list row with a title headline and a subtitle line; clicking anywhere on the
     * row calls onClick.
     */
    public static final void SettingsItem(String title, String subtitle, Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1962119678);

        // The subtitle is compared only when bits 4 and 5 (mask 48) of changed are clear;
        // otherwise the caller's bits for it are taken as given. onClick follows the same rule on
        // bits 7 and 8 (mask 384). The title is never compared, so its change state comes only
        // from the caller's mask.
        int compact;
        if ((changed & 48) == 0) {
            compact = (composer.changed(subtitle) ? 32 : 16) | changed;
        } else {
            compact = changed;
        }

        if ((changed & 384) == 0) {
            compact |= composer.changedInstance(onClick) ? 256 : 128;
        }

        // 147 keeps bits 0, 1, 4 and 7; the row reads as unchanged only when they equal 146.
        // Example with changed = 54: the subtitle isn't compared, an unchanged onClick adds 128
        // and 54 | 128 masks to 146; a new onClick adds 256 instead and masks to 18, so the body
        // runs.
        if (composer.shouldExecute(compact & 1, (compact & 147) != 146)) {
            TextStyleData textStyleData = defaultTextStyle(composer);
            // A new ValueHolder(0) is created on each run of the body and passed to clickable
            // along with onClick.
            ValueHolder wrappedOnClick = new ValueHolder(0);
            UiModifier modifier = Builders.clickable(ModifierCompanion.INSTANCE, false, null, wrappedOnClick, onClick, 11);

            // The title fills the headline slot and the subtitle the supporting slot, each wrapped
            // in a remembered lambda under its own fixed group key.
            ListRows.listItem(Lambdas.rememberLambda(-1283980576, new TextLambda(title, (byte) 12), composer), modifier, Lambdas.rememberLambda(-840746781, new TextLambda(subtitle, (byte) 13), composer), null, null, textStyleData, composer, 3078, 436);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new SettingsItemLambda(title, subtitle, onClick, changed);
        }
    }

    /**
     * Switch row whose headline is the fixed StaticContent.AdultContentHeadline; the title
     * argument goes into the supporting slot, and the trailing slot shows a switch built from
     * checked. Clicking the row calls onChange. Note the argument order: changed comes first and
     * composer third.
     */
    public static final void SettingsSwitchItem(int changed, Callback onChange, Composer composer, String title, boolean checked) {
        composer.startRestartGroup(-2003473538);

        // Unlike SettingsItem, each tracked argument is compared regardless of the caller's bits:
        // checked gives 4/2, title 32/16 and onChange 256/128. The skip test uses the same 147/146
        // masks, so with changed = 0 the row reads as unchanged only when none of them changed.
        int compact = (composer.changedBoolean(checked) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onChange) ? 256 : 128);
        if (composer.shouldExecute(compact & 1, (compact & 147) != 146)) {
            TextStyleData dimAlpha = defaultTextStyle(composer);

            ValueHolder wrappedOnClick = new ValueHolder(0);
            UiModifier modifier = Builders.clickable(ModifierCompanion.INSTANCE, false, null, wrappedOnClick, onChange, 11);

            ListRows.listItem(StaticContent.AdultContentHeadline, modifier, Lambdas.rememberLambda(1894056479, new TextLambda(title, (byte) 5), composer), null, Lambdas.rememberLambda(-471978591, new SwitchLambda((byte) 1, checked), composer), dimAlpha, composer, 199686, 404);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new SwitchItemLambda(changed, onChange, title, checked);
        }
    }

    /**
     * Dialog for entering a PIN, holding three remembered states (the typed code, an error and a
     * loading flag) that it hands to the dialog's lambdas. In SettingsScreen the pin argument
     * carries the dialog title text, pinEnabled the creating flag, inputing the model's pinDenied
     * flag, onInputingChange the clearPinDenied action and onPinChange the close action, placed in
     * the same alertDialog slot SettingsScreen uses for dismissal.
     */
    public static final void PinCodeSection(String pin, boolean pinEnabled, boolean inputing, ActionHandler onSubmit, Callback onInputingChange, Callback onPinChange, Composer composer, int changed) {
        composer.startRestartGroup(-586412159);

        // Five arguments are compared, each into its own three-bit slot (4/2, 32/16, 256/128,
        // 2048/1024, 16384/8192); onPinChange isn't compared, so its slot bit comes only from
        // changed.
        int compact = changed | (composer.changed(pin) ? 4 : 2) | (composer.changedBoolean(pinEnabled) ? 32 : 16) | (composer.changedBoolean(inputing) ? 256 : 128) | (composer.changedInstance(onSubmit) ? 2048 : 1024) | (composer.changedInstance(onInputingChange) ? 16384 : 8192);

        // 0x12493 is 74899, covering bits 0, 1, 4, 7, 10, 13 and 16; the body reads as unchanged
        // only when these equal 74898: bit 0 clear, every compared argument unchanged and bit 16
        // set by the caller. SettingsScreen passes 196608 (131072 + 65536), which supplies bit 16.
        if (composer.shouldExecute(compact & 1, (0x12493 & compact) != 74898)) {
            // Remembered values are read back in call order, so the three states below must keep
            // this order and their initial values: "" for the code, null for the error, false for
            // loading. Each is created only while its slot still holds Empty.VALUE.
            Object label = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            if (label == empty) {
                label = RuntimeHelpers.mutableStateOf("");
                composer.updateRememberedValue(label);
            }
            StateHolder pinCode = (StateHolder) label;

            Object error = composer.rememberedValue();
            if (error == empty) {
                error = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(error);
            }
            StateHolder errorState = (StateHolder) error;

            Object isLoading = composer.rememberedValue();
            if (isLoading == empty) {
                isLoading = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(isLoading);
            }
            StateHolder loadingState = (StateHolder) isLoading;

            Boolean pinCodeLabel = inputing;

            // 1 when inputing changed (its slot reads 256) or onInputingChange changed (its slot
            // reads 16384); either forces a fresh submit block so it doesn't hold the older
            // values.
            int inputsChanged = ((compact & 0x380) == 256 ? 1 : 0) | ((compact & 0xe000) == 16384 ? 1 : 0);

            Object submitAction = composer.rememberedValue();
            if (inputsChanged != 0 || submitAction == empty) {
                submitAction = new PinSubmitLambda(inputing, onInputingChange, pinCode, null);
                composer.updateRememberedValue(submitAction);
            }

            // The effect is keyed by the inputing value, so it restarts whenever that flag flips,
            // running the block remembered just above.
            Effects.launchedEffect((ComposableBlock) submitAction, composer, pinCodeLabel);

            // onPinChange goes into the first dialog slot, pin into the title slot, and both the
            // field and content lambdas share the remembered code state that the submit effect
            // also captures.
            SerialWriter.alertDialog(onPinChange, Lambdas.rememberLambda(-1935630791, new PinFieldLambda(pinEnabled, onSubmit, pinCode, errorState, loadingState), composer), null, Lambdas.rememberLambda(1436169079, new AnimationLambda(onPinChange, (byte) 1), composer), null, Lambdas.rememberLambda(513001653, new TextLambda(pin, (byte) 6), composer), Lambdas.rememberLambda(-2096065708, new PinLambda(pinEnabled, inputing, errorState, pinCode, loadingState), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState2 = composer.endRestartGroup();
        if (scopeState2 != null) {
            scopeState2.updateBlock = new PinCodeLambda(pin, pinEnabled, inputing, onSubmit, onInputingChange, onPinChange, changed);
        }
    }

    /**
     * Hosts a separate composition inside the DialogLayout of a RequestHolder. The holder is
     * created once per combination of requestBody flags, view and density, given the parent
     * composition context and a content composable that reads the latest title through remembered
     * state, and is torn down through a disposable effect. After each run of the body a side
     * effect pushes the current url callback, requestBody and layout direction into the holder.
     */
    public static final void WebViewHost(Callback url, DialogOptions requestBody, ComposableFunction title, Composer composer, int changed) {
        composer.startRestartGroup(826668973);

        int compact;
        // Each argument is compared only when its slot in changed is clear: url (mask 6) by
        // instance, requestBody (mask 48) by equality, title (mask 384) by instance.
        if ((changed & 6) == 0) {
            compact = (composer.changedInstance(url) ? 4 : 2) | changed;
        } else {
            compact = changed;
        }

        if ((changed & 48) == 0) {
            compact |= composer.changed(requestBody) ? 32 : 16;
        }

        int dirty = (changed & 384) == 0 ? compact | (composer.changedInstance(title) ? 256 : 128) : compact;

        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            View view = (View) composer.consume(AndroidLocals.LocalView);
            DensityInfo density = (DensityInfo) composer.consume(UiLocals.LocalDensity);
            LayoutDirectionKind layoutDirection = (LayoutDirectionKind) composer.consume(UiLocals.LocalLayoutDirection);
            ParentContext parentContext = CompositionHelpers.rememberParentContext(composer);
            // Holding title in updated state lets the already created composition see a new title
            // without rebuilding the holder.
            StateHolder mutableState = RuntimeHelpers.rememberUpdated(title, composer);
            Object[] keys = new Object[0];
            Object value = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            if (value == empty) {
                value = new FactoryLambda((byte) 9);
                composer.updateRememberedValue(value);
            }

            // A UUID remembered through rememberSaveable with no keys, produced by the factory
            // remembered just above, and passed to each new holder.
            UUID uuid = (UUID) SaveableHelpers.rememberSaveable(keys, (Callback) value, composer, 48);
            byte byteCode = requestBody.flags;
            // The holder is rebuilt when requestBody.flags, the view or the density changes.
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            boolean bl = composer.changedInt(byteCode) | viewChanged | composer.changed(null);

            Object holderValue = composer.rememberedValue();
            if (bl || holderValue == empty) {
                RequestHolder created = new RequestHolder(url, requestBody, view, layoutDirection, density, uuid);
                StateContentLambda contentLambda = new StateContentLambda(mutableState, (byte) 0);
                ComposableFunction composable = new ComposableFunction(-1338939603, true, contentLambda);
                // The layout receives its parent context and content, is marked contentSet, and
                // only then creates its composition.
                DialogLayout layout = created.layout;
                layout.setParentCompositionContext(parentContext);
                layout.content.setValue(composable);
                layout.contentSet = true;
                layout.createComposition();
                composer.updateRememberedValue(created);
                holderValue = created;
            }

            RequestHolder requestHolder = (RequestHolder) holderValue;

            // A new holder instance gets a new dispose block, and disposableEffect is keyed by the
            // holder, so replacing the holder disposes the old one's effect.
            boolean holderChanged = composer.changedInstance(requestHolder);
            Object disposeValue = composer.rememberedValue();
            if (holderChanged || disposeValue == empty) {
                disposeValue = new DisposeLambda(requestHolder, (byte) 0);
                composer.updateRememberedValue(disposeValue);
            }

            Effects.disposableEffect(requestHolder, (ActionHandler) disposeValue, composer);

            // A url slot reading 4 or a requestBody slot reading 32 means those arguments changed;
            // either of these, a new holder or a new layout direction ordinal rebuilds the update
            // block.
            boolean bool = composer.changedInstance(requestHolder)
                    | (dirty & 14) == 4
                    | (dirty & 112) == 32
                    | composer.changedInt(layoutDirection.ordinal());

            Object updateValue = composer.rememberedValue();
            if (bool || updateValue == empty) {
                UpdateLambda update = new UpdateLambda(requestHolder, url, requestBody, layoutDirection, (byte) 0);
                composer.updateRememberedValue(update);
                updateValue = update;
            }

            // sideEffect runs the update after each successful composition of this body, so the
            // holder stays current even when the block itself is reused.
            Effects.sideEffect((Callback) updateValue, composer);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new WebViewLambda(url, requestBody, title, changed, (byte) 0);
        }
    }

    /**
     * Emits one layout node using the default measure policy and runs content inside it. The node
     * is created on first insertion and reused afterward; its measure policy, composition locals,
     * compound key hash and materialized modifier are written in that order before content runs,
     * and end(true) closes the node.
     */
    public static final void ScreenContainer(UiModifier modifier, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);

        int compact = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);

        if (composer.shouldExecute(compact & 1, (compact & 19) != 18)) {
            Object value = composer.rememberedValue();
            if (value == Empty.VALUE) {
                value = DefaultPolicies.Measure;
                composer.updateRememberedValue(value);
            }

            LayoutPolicy measurePolicy2 = (LayoutPolicy) value;
            int hashCode = Long.hashCode(composer.compoundKey);
            LocalMap compositionLocalMap = composer.currentLocalMap();
            UiModifier mergedModifier = ModifierUtils.materialize(composer, modifier);

            // Moves content's change bits (bits 4 to 6 of compact) into the first slot for the
            // call below; the other terms fall outside what >> 6 & 14 keeps. Example: a changed
            // content sets 32, 32 >> 3 & 14 is 4, becomes 256 after << 6, and 256 >> 6 & 14 passes
            // 4; an unchanged content passes 2.
            int contentFlags = (compact << 3 & 112 | (compact >> 3 & 14 | 384)) << 6 & 896 | 6;

            composer.startReusableNode();
            // inserting is true the first time this spot is composed, when a fresh node is built
            // from NodeOwner.Constructor; otherwise the existing node is reused and only the
            // setters below update it.
            if (composer.inserting) {
                composer.createNode(NodeOwner.Constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(ReportStep.SetMeasurePolicy, composer, measurePolicy2);
            NodeUpdater.set(ReportStep.SetLocalMap, composer, compositionLocalMap);
            Integer hashValue = hashCode;
            NodeUpdater.set(ReportStep.SetKeyHash, composer, hashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(ReportStep.SetModifier, composer, mergedModifier);

            content.invoke(composer, contentFlags >> 6 & 14);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new ScreenContainerLambda(changed, modifier, content, (byte) 1);
        }
    }

    /**
     * Shows the favorites of a LibraryModel as a grid, or a hint when there are none. The model
     * comes from the current ViewModelStoreOwner unless the call is a restart with valid defaults,
     * in which case the passed model is kept. The favorites flow is collected as state, and a null
     * value draws nothing this pass.
     */
    public static final void FavoritesScreen(ActionHandler onBack, LibraryModel model, Composer composer, int changed) {
        composer.startRestartGroup(-1572486035);
        // 16 is always ORed in for the model slot, so the model argument is never compared; only
        // onBack is, giving 4 or 2.
        int compact = (composer.changedInstance(onBack) ? 4 : 2) | changed | 16;
        boolean fallback = false;
        LibraryModel favoritesModel;

        if (composer.shouldExecute(compact & 1, (compact & 19) != 18)) {
            // Default-argument block: when bit 0 of changed is set and defaults are still valid,
            // the previous defaults are skipped and the passed model is reused; otherwise the
            // model is resolved fresh. Both paths clear the model slot (0x70) from dirty.
            composer.startDefaults();
            int dirty;
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = compact & ~0x70;
                favoritesModel = model;
            } else {
                StoreOwner owner = ViewModels.currentOwner(composer);
                if (owner == null) {
                    Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ScopeKey scopeKey = FlowStates.rememberKey(OwnerUtils.keyOf(owner), composer);
                ExtrasBundle extras = OwnerUtils.extrasOf(owner);
                favoritesModel = (LibraryModel) ViewModelResolver.resolve(KClasses.of(LibraryModel.class), owner, null, scopeKey, extras, composer);
                dirty = compact & ~0x70;
            }
            composer.endDefaults();

            List favorites = (List) FlowStates.collectAsState(favoritesModel.favorites, composer, 0).getValue();

            // A null list ends the restart group here and returns before any layout, registering
            // its own update block; the final endRestartGroup below is not reached on this path.
            if (favorites == null) {
                ScopeState scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateBlock = new LibraryLambda(onBack, favoritesModel, changed, (byte) 5);
                    return;
                }
                return;
            }

            // Empty list: shows the favorites hint (tap the heart on a movie or series card to add
            // it) in its own replace group, then closes the restart group and returns.
            if (favorites.isEmpty()) {
                composer.startReplaceGroup(-722833497);
                LayoutUtils.emptyMessage("В избранном пока пусто. Нажмите ♥ «Избранное» на карточке фильма или сериала — он появится здесь.", null, null, null, composer, 6, 14);
                composer.end(false);
                ScopeState scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateBlock = new LibraryLambda(onBack, favoritesModel, changed, (byte) 0);
                    return;
                }
                return;
            }

            // An empty replace group under a different key than the empty-message branch, so
            // switching between the two branches never matches one group against the other.
            composer.startReplaceGroup(-722697035);
            composer.end(false);

            // Grid cells are at least 108 wide, content padding is 16, 8, 16, 8, arrangements use
            // gaps of 12 and 16, and the grid fills the available size.
            MinWidth listCells = new MinWidth(108.0F);
            Insets listContentPadding = new Insets(16.0F, 8.0F, 16.0F, 8.0F);
            Spacing listVerticalArrangement = new Spacing(12.0F, true, new Checks((byte) 6));
            Spacing listHorizontalArrangement = new Spacing(16.0F, true, new Checks((byte) 6));
            FillElement listModifier = Sizes.FillMaxSize;
            // The items block is rebuilt when the list instance changes or onBack changed (its
            // slot reads 4); fallback is always false, so otherwise the remembered block is
            // reused.
            boolean itemsChanged = composer.changedInstance(favorites) | ((dirty & 14) == 4 ? true : fallback);
            Object itemsBlock = composer.rememberedValue();

            if (itemsChanged || itemsBlock == Empty.VALUE) {
                itemsBlock = new GridItemsLambda(favorites, onBack, favoritesModel, (byte) 1);
                composer.updateRememberedValue(itemsBlock);
            }

            NodeUtils.lazyGrid(listCells, listModifier, null, listContentPadding, listHorizontalArrangement, listVerticalArrangement, null, false, null, (ActionHandler) itemsBlock, composer, 1769520, 916);
        } else {
            composer.skipToGroupEnd();
            favoritesModel = model;
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new LibraryLambda(onBack, favoritesModel, changed, (byte) 1);
        }
    }

    /**
     * Card for one progress item: a clickable full-width row on the surfaceContainer color with a
     * poster on the left and the title plus a details line on the right. Clicking calls onOpen; a
     * semantics block built from onRemove and a round button in the poster's top-end corner both
     * use onRemove. A thin progress bar crosses the poster's bottom when progress exceeds 0.02.
     */
    public static final void MovieCard(ProgressItem favorite, Callback onOpen, Callback onRemove, UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1723104198);
        // All four arguments are compared, each in its own slot; 0x493 is 1171, bits 0, 1, 4, 7
        // and 10, and the card reads as unchanged only when they equal 1170, that is every
        // argument unchanged and bit 0 clear.
        int compact = changed | (composer.changedInstance(favorite) ? 4 : 2) | (composer.changedInstance(onOpen) ? 32 : 16) | (composer.changedInstance(onRemove) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);

        if (composer.shouldExecute(compact & 1, (compact & 0x493) != 1170)) {
            MediaItem details = favorite.getMovie();
            Integer season = favorite.getSeason();
            Number progressValue = null;
            Integer positionValue;
            String detailsValue;

            // Details line is "N сезон · M серия" (season N, episode M) when both numbers exist,
            // else the year, else nothing. Example: season 2, episode 5 gives "2 сезон · 5 серия";
            // no season and year 2010 gives "2010". The episode is read only when the season is
            // non-null.
            if (season != null && (positionValue = favorite.getEpisode()) != null) {
                detailsValue = season + " сезон · " + positionValue + " серия";
            } else {
                Integer year = details.getYear();
                if (year != null) {
                    detailsValue = String.valueOf(year.intValue());
                } else {
                    detailsValue = null;
                }
            }

            // Outer box aligned top-start; the same node setup sequence then repeats for the row,
            // the poster box and the text column, each opened with startReusableNode and later
            // closed with end(true).
            AlignmentKey topStart = Alignments.TopStart;
            LayoutPolicy boxPolicy = Boxes.measurePolicy(topStart, false);
            int currentHashCode = Long.hashCode(composer.compoundKey);
            LocalMap currentCompositionLocalMap = composer.currentLocalMap();
            UiModifier currentCompositionModifiers = ModifierUtils.materialize(composer, modifier);

            composer.startReusableNode();
            boolean isActive = composer.inserting;
            kotlin.jvm.functions.Function0 constructor = NodeOwner.Constructor;
            if (isActive) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = ReportStep.SetMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ReportStep.SetLocalMap;
            NodeUpdater.set(setLocalMap, composer, currentCompositionLocalMap);
            Integer hashValue = currentHashCode;
            NodeSetter setKeyHash = ReportStep.SetKeyHash;
            NodeUpdater.set(setKeyHash, composer, hashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeSetter setModifier = ReportStep.SetModifier;
            NodeUpdater.set(setModifier, composer, currentCompositionModifiers);

            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier fillWidth = Sizes.fillMaxWidth(base, 1.0F);
            LocalKey localColors = ColorSchemes.LocalColors;
            long cardColor = ((ColorPalette) composer.consume(localColors)).surfaceContainer;
            ShapeSpec rectangle = Builders.Rectangle;
            UiModifier fillWidthWithShape = Effects.background(fillWidth, cardColor, rectangle);

            // The semantics block is rebuilt only when onRemove changed (its slot reads 256) or on
            // first use.
            int removeChanged = (compact & 0x380) == 256 ? 1 : 0;
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            if (removeChanged != 0 || semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambda(onRemove, (byte) 2);
                composer.updateRememberedValue(semanticsBlock);
            }

            // Modifier order: full width, background, semantics, a click labelled "Открыть" (Open)
            // calling onOpen, then padding of 16 and 8 applied inside the clickable area.
            UiModifier rowModifier = LayoutUtils.paddingSymmetric(Builders.clickable(Semantics.semantics(fillWidthWithShape, false, (ActionHandler) semanticsBlock), false, "Открыть", new ValueHolder(0), onOpen, 9), 16.0F, 8.0F);
            RowPolicy rowPolicy = Rows.measurePolicy(new Spacing(12.0F, true, new Checks((byte) 6)), Alignments.CenterVertically, composer, 54);

            int rowHashCode = Long.hashCode(composer.compoundKey);
            LocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowModifiers = ModifierUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            MiscHelpers.updateKeyHash(rowHashCode, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifiers);

            // Poster box: 136 wide with a 16:9 aspect ratio (1.7777778 is 16 / 9), clipped to the
            // theme's small shape over the poster background color.
            UiModifier imageModifier = Effects.background(LayoutUtils.clip(ObjectsUtil.aspectRatio(Sizes.width(base, 136.0F), 1.7777778F), ((ShapeSet) composer.consume(ShapeLocals.LocalShapes)).small), Palette.PosterBackground, rectangle);
            LayoutPolicy imageMeasurePolicy = Boxes.measurePolicy(topStart, false);

            int imageHash = Long.hashCode(composer.compoundKey);
            LocalMap imageLocalMap = composer.currentLocalMap();
            UiModifier imageModifier2 = ModifierUtils.materialize(composer, imageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, imageMeasurePolicy);
            NodeUpdater.set(setLocalMap, composer, imageLocalMap);
            MiscHelpers.updateKeyHash(imageHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, imageModifier2);

            String posterUrl = details.getPosterUrl();
            String altTitle = details.getAltTitle();
            // The image description falls back to the title when there is no alternative title.
            ModifierUtils.asyncImage(posterUrl, altTitle == null ? details.getTitle() : altTitle, Sizes.FillMaxSize, null, composer, 384, 8);

            Number ratingNumber = favorite.getProgress();
            // Progress at or below 0.02, or missing, hides the bar; for example 0.02 stays hidden
            // while 0.03 shows.
            if (ratingNumber != null && ratingNumber.floatValue() > 0.02F) {
                progressValue = ratingNumber;
            }

            BoxScopeImpl ratingBox = BoxScopeImpl.INSTANCE;

            // Distinct replace-group keys for the hidden and the shown bar keep the two states
            // from being matched to each other.
            if (progressValue == null) {
                composer.startReplaceGroup(1486714550);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1486714551);
                float instantRatingValue = progressValue.floatValue();
                long currentTotalStarFill = ((ColorPalette) composer.consume(localColors)).primary;
                long trackColor = ColorOps.withAlpha(0.7F, Palette.TrackBase);
                // The bar is full width and 3 tall, aligned to the bottom center of the poster, in
                // the primary color over a track at 70% alpha.
                UiModifier progressModifier = Sizes.height(Sizes.fillMaxWidth(ratingBox.align(base, Alignments.BottomCenter), 1.0F), 3.0F);
                float starRatingValue = instantRatingValue;
                boolean ratingChanged = composer.changedFloat(starRatingValue);
                // The progress supplier is remembered and rebuilt only when the float value
                // changes; the lambda captures the value itself, not the item.
                Object progressBlock = composer.rememberedValue();
                if (ratingChanged || progressBlock == empty) {
                    progressBlock = (Callback) () -> Float.valueOf(starRatingValue);
                    composer.updateRememberedValue(progressBlock);
                }
                Progress.linearIndicator((Callback) progressBlock, progressModifier, currentTotalStarFill, trackColor, 0, 0.0F, null, composer, 0, 112);
                composer.end(false);
            }

            MediaItem movie = details;
            // Remove button: a 32-sized circle padded by 4 at the top end over 65%-alpha black,
            // calling onRemove; compact >> 6 & 14 hands onRemove's change bits to the button's
            // first slot. The end(true) that follows closes the poster box.
            Buttons.iconButton(onRemove, Effects.background(LayoutUtils.clip(Sizes.size(LayoutUtils.padding(ratingBox.align(base, Alignments.TopEnd), 4.0F), 32.0F), Shapes.Circle), ColorOps.withAlpha(0.65F, ColorOps.Black), rectangle), false, null, null, Lambdas.rememberLambda(-925595820, new IconLambda(movie, (byte) 16), composer), composer, compact >> 6 & 14 | 0x180000, 60);
            composer.end(true);

            // The text column takes the remaining row width (weight 1) and holds the display title
            // and, when present, the details line in the onSurfaceVariant color.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(StaticContent.TopArrangement, Alignments.Start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKey);
            LocalMap columnLocalMap = composer.currentLocalMap();
            UiModifier columnModifier = ModifierUtils.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            MiscHelpers.updateKeyHash(columnHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);

            String filmTitle = movie.getDisplayTitle();
            LocalKey localTypography = TypographyLocals.LocalTypography;
            Texts.text(filmTitle, null, 0L, null, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((TypeScale) composer.consume(localTypography)).titleSmall, composer, 0, 24960, 110590);
            if (detailsValue != null) {
                composer.startReplaceGroup(1114077232);
                TextLook detailsStyle = ((TypeScale) composer.consume(localTypography)).bodySmall;
                Texts.text(detailsValue, null, ((ColorPalette) composer.consume(localColors)).onSurfaceVariant, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(1114181020);
            }
            // Closes, in order, the details replace group, the column, the row and the outer box.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new MovieCardLambda(favorite, onOpen, onRemove, modifier, changed, (byte) 5);
        }
    }

    /**
     * Same model resolution and null or empty handling as FavoritesScreen, but reads the history
     * flow and shows a vertical list inside a centered full-size box. The empty hint says movies
     * and series appear here after more than 5 minutes of viewing.
     */
    public static final void HistoryScreen(ActionHandler onBack, LibraryModel model, Composer composer, int changed) {
        composer.startRestartGroup(139841770);
        int compact = (composer.changedInstance(onBack) ? 4 : 2) | changed | 16;
        boolean fallback = false;
        LibraryModel historyModel;

        if (composer.shouldExecute(compact & 1, (compact & 19) != 18)) {
            composer.startDefaults();
            int dirty;
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = compact & ~0x70;
                historyModel = model;
            } else {
                StoreOwner owner = ViewModels.currentOwner(composer);
                if (owner == null) {
                    Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ScopeKey scopeKey = FlowStates.rememberKey(OwnerUtils.keyOf(owner), composer);
                ExtrasBundle extras = OwnerUtils.extrasOf(owner);
                historyModel = (LibraryModel) ViewModelResolver.resolve(KClasses.of(LibraryModel.class), owner, null, scopeKey, extras, composer);
                dirty = compact & ~0x70;
            }
            composer.endDefaults();

            List historyItems = (List) FlowStates.collectAsState(historyModel.history, composer, 0).getValue();

            if (historyItems == null) {
                ScopeState scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateBlock = new LibraryLambda(onBack, historyModel, changed, (byte) 2);
                    return;
                }
                return;
            }

            if (historyItems.isEmpty()) {
                composer.startReplaceGroup(-91886452);
                LayoutUtils.emptyMessage("Здесь появятся фильмы и сериалы после просмотра дольше 5 минут.", null, null, null, composer, 6, 14);
                composer.end(false);
                ScopeState scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateBlock = new LibraryLambda(onBack, historyModel, changed, (byte) 3);
                    return;
                }
                return;
            }

            composer.startReplaceGroup(-91782664);
            composer.end(false);

            FillElement boxAlignment = Sizes.FillMaxSize;
            LayoutPolicy boxMeasurePolicy = Boxes.measurePolicy(Alignments.Center, false);

            int currentHashCode = Long.hashCode(composer.compoundKey);
            LocalMap currentCompositionLocalMap = composer.currentLocalMap();
            UiModifier currentCompositionModifiers = ModifierUtils.materialize(composer, boxAlignment);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeOwner.Constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(ReportStep.SetMeasurePolicy, composer, boxMeasurePolicy);
            NodeUpdater.set(ReportStep.SetLocalMap, composer, currentCompositionLocalMap);
            Integer hashValue = currentHashCode;
            NodeUpdater.set(ReportStep.SetKeyHash, composer, hashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(ReportStep.SetModifier, composer, currentCompositionModifiers);

            // The list is capped at 640 wide and centered; its entries come from a remembered
            // block rebuilt when the list instance, onBack or the model changed.
            Insets listPadding = LayoutUtils.contentPadding(0.0F, 1);
            UiModifier fillWidth = Sizes.widthIn(ModifierCompanion.INSTANCE, 0.0F, 640.0F, 1).then(Sizes.Centered);
            boolean bl = composer.changedInstance(historyItems) | ((dirty & 14) == 4 ? true : fallback) | composer.changedInstance(historyModel);
            Object title = composer.rememberedValue();

            if (bl || title == Empty.VALUE) {
                title = new EntryLambda(historyItems, onBack, historyModel);
                composer.updateRememberedValue(title);
            }

            LazyLists.lazyColumn(fillWidth, null, listPadding, null, null, null, false, null, (ActionHandler) title, composer, 390, 506);
            // Closes the centered box node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            historyModel = model;
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new LibraryLambda(onBack, historyModel, changed, (byte) 4);
        }
    }

    /**
     * Read-only list row: label in the headline slot and value in the supporting slot, both
     * compared by equality.
     */
    public static final void InfoRow(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(-847599362);
        int compact = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(compact & 1, (compact & 19) != 18)) {
            ListRows.listItem(
                    Lambdas.rememberLambda(-2048386340, new TextLambda(label, (byte) 10), composer),
                    null,
                    Lambdas.rememberLambda(-1861616289, new TextLambda(value, (byte) 11), composer),
                    null,
                    null,
                    defaultTextStyle(composer),
                    composer,
                    3078,
                    438
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new InfoRowLambda((byte) 1, changed, label, value);
        }
    }

    /**
     * Header text in the labelLarge style and the primary color, full width with padding values
     * 16, 24, 16, 4, plus a semantics block remembered once. text itself is never compared; only
     * changed decides, and each caller in SettingsScreen passes 6, where 6 & 3 is 2.
     */
    public static final void SectionHeader(String text, Composer composer, int changed) {
        composer.startRestartGroup(335876792);

        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextLook textStyle = ((TypeScale) composer.consume(TypographyLocals.LocalTypography)).labelLarge;
            long currentBadgeColor = ((ColorPalette) composer.consume(ColorSchemes.LocalColors)).primary;

            UiModifier headerModifier = LayoutUtils.paddingEach(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 16.0F, 24.0F, 16.0F, 4.0F);

            Object headingModifier = composer.rememberedValue();
            if (headingModifier == Empty.VALUE) {
                headingModifier = new StMenuHUDBtn((byte) 1);
                composer.updateRememberedValue(headingModifier);
            }

            Texts.text(
                    text,
                    Semantics.semantics(headerModifier, false, (ActionHandler) headingModifier),
                    currentBadgeColor,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    6,
                    0,
                    131064
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new TextLambda(text, changed, (byte) 9);
        }
    }

    /**
     * Builds the settings page: a scrollable column up to 640 wide with sections for viewing,
     * content, friends, the account (only when one is known), troubleshooting and app info,
     * followed by a footer. Three dialogs for logout, PIN entry and time zone sit after the column
     * and show depending on remembered state. Row actions are remembered and mostly rebuilt when
     * the model or Context instance changes; a null settings value ends the group early and draws
     * nothing.
     */
    public static final void SettingsScreen(SettingsModel settingsModel, Composer composer, int changed) {
        ComposableFunction footer = Tokens.FooterContent;
        composer.startRestartGroup(1663851109);

        // The version literal and the footer are compared like arguments; 128 is always set for
        // the model slot, so the model argument itself is never compared.
        int compact = (composer.changed("0.2.1.26") ? 4 : 2) | changed | (composer.changedInstance(footer) ? 32 : 16) | 128;
        SettingsModel model;
        if (composer.shouldExecute(compact & 1, (compact & 147) != 146)) {
            composer.startDefaults();
            int dirty;
            // Same defaults handling as FavoritesScreen; dirty drops the model slot (0x380).
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = settingsModel;
                dirty = compact & ~0x380;
            } else {
                StoreOwner viewModelStoreOwner = ViewModels.currentOwner(composer);
                if (viewModelStoreOwner == null) {
                    Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ScopeKey scopeKey = FlowStates.rememberKey(OwnerUtils.keyOf(viewModelStoreOwner), composer);
                ExtrasBundle extras = OwnerUtils.extrasOf(viewModelStoreOwner);
                model = (SettingsModel) ViewModelResolver.resolve(KClasses.of(SettingsModel.class), viewModelStoreOwner, null, scopeKey, extras, composer);
                dirty = compact & ~0x380;
            }
            composer.endDefaults();

            // Five model flows are collected as state; settings must be non-null before anything
            // is drawn, and the others are read where their rows are built.
            ReadableValue settingsState = FlowStates.collectAsState(model.settings, composer, 0);
            ReadableValue accountDetailed = FlowStates.collectAsState(model.account, composer, 0);
            ReadableValue sendReportMsg = FlowStates.collectAsState(model.reportStatus, composer, 0);
            StateHolder pinState = FlowStates.collectAsState(model.pinState, composer, 0);
            ReadableValue pinDeniedState = FlowStates.collectAsState(model.pinDenied, composer, 0);

            // Remembered in this order: the pending PIN request, starting null, then the time-zone
            // dialog flag, starting false; matchedZone is just a local result for the zone search
            // below.
            Object pinRequestValue = composer.rememberedValue();
            EmptyMarker empty = Empty.VALUE;
            Object matchedZone = null;
            if (pinRequestValue == empty) {
                pinRequestValue = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(pinRequestValue);
            }
            StateHolder pinRequestState = (StateHolder) pinRequestValue;

            Object timeZoneDialogValue = composer.rememberedValue();
            if (timeZoneDialogValue == empty) {
                timeZoneDialogValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(timeZoneDialogValue);
            }
            StateHolder timeZoneDialog = (StateHolder) timeZoneDialogValue;

            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            Object[] keys = new Object[0];
            Object logoutFactory = composer.rememberedValue();
            if (logoutFactory == empty) {
                logoutFactory = new StateFactoryLambda((byte) 24);
                composer.updateRememberedValue(logoutFactory);
            }
            // The logout dialog flag goes through SaveableHelpers.rememberSaveable with no keys,
            // unlike the two plainly remembered states above.
            StateHolder logoutDialog = (StateHolder) SaveableHelpers.rememberSaveable(keys, (Callback) logoutFactory, composer, 48);

            ScrollPosition scroll = Scrolls.rememberState(composer);
            SettingsState value = (SettingsState) settingsState.getValue();
            // Null settings: closes the restart group here and returns, registering an update
            // block for this scope.
            if (value == null) {
                ScopeState scopeState = composer.endRestartGroup();
                if (scopeState != null) {
                    scopeState.updateBlock = new SettingsLambda(model, changed, (byte) 1);
                    return;
                }
                return;
            }

            FillElement fillMaxSize = Sizes.FillMaxSize;
            LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.compoundKey);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier boxModifier = ModifierUtils.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            boolean isInserting = composer.inserting;
            kotlin.jvm.functions.Function0 constructor = NodeOwner.Constructor;
            if (isInserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ReportStep.SetMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ReportStep.SetLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer hashValue = hashCode;
            NodeSetter setKeyHash = ReportStep.SetKeyHash;
            NodeUpdater.set(setKeyHash, composer, hashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeSetter setModifier = ReportStep.SetModifier;
            NodeUpdater.set(setModifier, composer, boxModifier);

            // Column: width up to 640 while filling the box, scrolled vertically with the
            // remembered scroll state, with bottom padding of 24.
            UiModifier columnModifier = LayoutUtils.paddingDefaults(Scrolls.verticalScroll(Sizes.widthIn(ModifierCompanion.INSTANCE, 0.0F, 640.0F, 1).then(fillMaxSize), scroll, true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
            ColumnPolicy columnPolicy = Columns.measurePolicy(StaticContent.TopArrangement, Alignments.Start, composer, 0);
            int hashCode2 = Long.hashCode(composer.compoundKey);
            LocalMap localMap2 = composer.currentLocalMap();
            UiModifier columnModifiers = ModifierUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap2);
            MiscHelpers.updateKeyHash(hashCode2, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifiers);

            SectionHeader("Просмотр", composer, 6);

            // Mobile-data toggle (at most 720p on mobile networks); its setter is a bound
            // reference to setMobileData720, rebuilt only for a new model instance.
            boolean saveMobileData = value.saveMobileData;
            boolean mobileDataChanged = composer.changedInstance(model);
            Object mobileDataSetter = composer.rememberedValue();
            if (mobileDataChanged || mobileDataSetter == empty) {
                BoundMethodRef setter = new BoundMethodRef(1, model, SettingsModel.class, "setMobileData720", "setMobileData720(Z)V", 0, (byte) 13);
                composer.updateRememberedValue(setter);
                mobileDataSetter = setter;
            }
            SettingsToggleRow("Экономить мобильный трафик", "По мобильной сети — не выше 720p. По Wi-Fi — лучшее качество", saveMobileData, (ActionHandler) mobileDataSetter, composer, 54);

            // Autoplay toggle, wired the same way to setAutoplay.
            boolean autoplaySuggestToggle = value.autoplay;
            boolean autoplayChanged = composer.changedInstance(model);
            Object autoplaySetter = composer.rememberedValue();
            if (autoplayChanged || autoplaySetter == empty) {
                BoundMethodRef setter = new BoundMethodRef(1, model, SettingsModel.class, "setAutoplay", "setAutoplay(Z)V", 0, (byte) 14);
                composer.updateRememberedValue(setter);
                autoplaySetter = setter;
            }
            SettingsToggleRow("Следующая серия автоматически", "После серии сразу начинается следующая", autoplaySuggestToggle, (ActionHandler) autoplaySetter, composer, 54);

            TvTimeZone zone = value.timeZone;
            ZoneId systemDefault = ZoneId.systemDefault();
            Instant instantNow = Instant.now();
            String timeZoneText;
            // AUTO looks up the system zone id in TvTimeZone.ALL to use its label, falling back to
            // the raw id, and appends the current UTC offset; an offset id of "Z" prints plain
            // "UTC". Example: a matched zone at +03:00 reads "Автоматически — <label>, UTC+03:00".
            // A chosen zone shows just its label.
            if (zone == TvTimeZone.AUTO) {
                Iterator allZones = TvTimeZone.ALL.iterator();
                while (allZones.hasNext()) {
                    Object candidate = allZones.next();
                    if (ObjectsUtil.areEqual(((TvTimeZone) candidate).zoneId, systemDefault.getId())) {
                        matchedZone = candidate;
                        break;
                    }
                }
                TvTimeZone knownZone = (TvTimeZone) matchedZone;
                String zoneLabel = knownZone != null ? knownZone.label : systemDefault.getId();
                String offsetId = systemDefault.getRules().getOffset(instantNow).getId();
                timeZoneText = "Автоматически — " + zoneLabel + ", " + (!ObjectsUtil.areEqual(offsetId, "Z") ? StringFormat.concat("UTC", offsetId) : "UTC");
            } else {
                timeZoneText = zone.label;
            }
            // Either way the text ends with a note that program times follow the device.
            String observeTrigger = timeZoneText.concat(". Время программы — по устройству");

            Object timeZoneModifier = composer.rememberedValue();
            if (timeZoneModifier == empty) {
                timeZoneModifier = new StateToggleLambda(timeZoneDialog, (byte) 10);
                composer.updateRememberedValue(timeZoneModifier);
            }
            // Passing 390 makes SettingsItem compare the subtitle but not onClick: an unchanged
            // subtitle gives 406, which masks with 147 to 146 and reads as unchanged; a new
            // subtitle gives 422, which masks to 130.
            SettingsItem("Часовой пояс ТВ-эфира", observeTrigger, (Callback) timeZoneModifier, composer, 390);

            SectionHeader("Контент", composer, 6);
            // The switch shows showAdult, and the hint text swaps between "everything shown" and
            // "erotica hidden" wording, both mentioning the 4-digit parental code. The toggle
            // block gets the model, the current settings, the PIN state and the pending-request
            // state, and is rebuilt when any of the first three changes.
            boolean showAdult = value.showAdult;
            String contentText = showAdult
                    ? "Показывается всё. Выключите, чтобы скрыть эротику в каталоге, поиске, «ТВ» и вертикалях — нужен родительский код из 4 цифр"
                    : "Эротика скрыта, остальное 18+ видно. Включается обратно по родительскому коду";
            boolean contentChanged = composer.changedInstance(model) | composer.changed(pinState) | composer.changedInstance(value);
            Object contentToggle = composer.rememberedValue();
            if (contentChanged || contentToggle == empty) {
                UpdateLambda toggle = new UpdateLambda(model, value, pinState, pinRequestState, (byte) 7);
                composer.updateRememberedValue(toggle);
                contentToggle = toggle;
            }
            // changed is 0, so SettingsSwitchItem decides only from its own comparisons; note its
            // argument order.
            SettingsSwitchItem(0, (Callback) contentToggle, composer, contentText, showAdult);

            SectionHeader("Друзья", composer, 6);
            // Invite row: its action captures the Context and is rebuilt only for a new Context
            // instance; the delete, terms, privacy and licenses rows below follow the same
            // pattern.
            boolean inviteChanged = composer.changedInstance(context);
            Object inviteAction = composer.rememberedValue();
            if (inviteChanged || inviteAction == empty) {
                inviteAction = new ContextLambda(context, (byte) 2);
                composer.updateRememberedValue(inviteAction);
            }
            SettingsItem("Позвать друга", "Отправьте ссылку на ExampleApp — друг поставит приложение себе", (Callback) inviteAction, composer, 54);

            UserInfo account = (UserInfo) accountDetailed.getValue();
            // Account rows appear only when the account flow has a value, and the empty replace
            // group keeps the two branches apart. The logout row acts on the logout dialog flag;
            // the delete row uses a Context action.
            if (account == null) {
                composer.startReplaceGroup(737783662);
                composer.end(false);
            } else {
                composer.startReplaceGroup(737783663);
                SectionHeader("Аккаунт", composer, 6);
                AccountSection(account, composer, 0);
                boolean logoutChanged = composer.changed(logoutDialog);
                Object logoutAction = composer.rememberedValue();
                if (logoutChanged || logoutAction == empty) {
                    logoutAction = new StateToggleLambda(logoutDialog, (byte) 11);
                    composer.updateRememberedValue(logoutAction);
                }
                SettingsItem("Выйти из аккаунта", "На этом устройстве снова понадобится вход через Telegram", (Callback) logoutAction, composer, 54);
                boolean deleteChanged = composer.changedInstance(context);
                Object deleteAction = composer.rememberedValue();
                if (deleteChanged || deleteAction == empty) {
                    deleteAction = new ContextLambda(context, (byte) 3);
                    composer.updateRememberedValue(deleteAction);
                }
                SettingsItem("Удаление аккаунта и данных", "По запросу: напишите в Telegram-бот @example_support_bot, кнопка «Поддержка». Подробнее: app.example/delete-account", (Callback) deleteAction, composer, 54);
                composer.end(false);
            }

            SectionHeader("Если что-то не работает", composer, 6);
            // A non-null report status replaces the default description of what the report sends.
            String reportText = (String) sendReportMsg.getValue();
            if (reportText == null) {
                reportText = "Модель, экран, звук, декодеры и журнал приложения уйдут на сервер ExampleApp";
            }
            boolean reportChanged = composer.changedInstance(model);
            Object reportAction = composer.rememberedValue();
            if (reportChanged || reportAction == empty) {
                BoundActionRef sendReport = new BoundActionRef(0, model, SettingsModel.class, "sendReport", "sendReport()V", 0, (byte) 19);
                composer.updateRememberedValue(sendReport);
                reportAction = sendReport;
            }
            SettingsItem("Отправить отчёт", reportText, (Callback) reportAction, composer, 6);

            SectionHeader("О приложении", composer, 6);
            // The about row shows the app version, Build.VERSION.RELEASE and Build.MODEL.
            String release = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            InfoRow("Версия 0.2.1.26", "Android " + release + ", " + deviceModel + ". Обновления приходят сами", composer, 0);

            boolean termsChanged = composer.changedInstance(context);
            Object termsAction = composer.rememberedValue();
            if (termsChanged || termsAction == empty) {
                termsAction = new ContextLambda(context, (byte) 4);
                composer.updateRememberedValue(termsAction);
            }
            SettingsItem("Пользовательское соглашение", "app.example/terms: правила пользования ExampleApp", (Callback) termsAction, composer, 54);

            boolean privacyChanged = composer.changedInstance(context);
            Object privacyAction = composer.rememberedValue();
            if (privacyChanged || privacyAction == empty) {
                privacyAction = new ContextLambda(context, (byte) 5);
                composer.updateRememberedValue(privacyAction);
            }
            SettingsItem("Политика конфиденциальности", "app.example/privacy: какие данные хранит сервер, кто их видит и как их удалить", (Callback) privacyAction, composer, 54);

            boolean licensesChanged = composer.changedInstance(context);
            Object licensesAction = composer.rememberedValue();
            if (licensesChanged || licensesAction == empty) {
                licensesAction = new ContextLambda(context, (byte) 6);
                composer.updateRememberedValue(licensesAction);
            }
            SettingsItem("Лицензии", "app.example/licenses: плеер AndroidX Media3 (Apache 2.0), шрифты (SIL OFL 1.1) и другие", (Callback) licensesAction, composer, 54);

            // footer gets its own change bits: dirty >> 3 & 14 moves bits 4 to 6 down to the first
            // slot. The two end(true) calls then close the column and the box, so the dialogs
            // below sit outside the scrolling layout.
            footer.invoke(composer, dirty >> 3 & 14);
            composer.end(true);
            composer.end(true);

            // Logout dialog, shown while the saveable flag is true; its dismiss block is rebuilt
            // when the flag holder changes, and the other lambdas capture the model and the flag.
            if ((Boolean) logoutDialog.getValue()) {
                composer.startReplaceGroup(-424436162);
                boolean dismissChanged = composer.changed(logoutDialog);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new StateToggleLambda(logoutDialog, (byte) 15);
                    composer.updateRememberedValue(dismissAction);
                }
                SerialWriter.alertDialog((Callback) dismissAction, Lambdas.rememberLambda(-933768590, new ConfirmLambda(model, logoutDialog, (byte) 3), composer), null, Lambdas.rememberLambda(-547906188, new StateContentLambda(logoutDialog, (byte) 4), composer), null, StaticContent.LogoutTitle, StaticContent.LogoutText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-423883587);
                composer.end(false);
            }

            // PIN dialog, shown while a request is pending. Its title asks to create a parental
            // code when creating, otherwise to enter the code to show erotica (enabling) or to
            // hide it.
            PinRequest pinRequest = (PinRequest) pinRequestState.getValue();
            if (pinRequest == null) {
                composer.startReplaceGroup(-423849395);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-423849394);
                boolean creating = pinRequest.creating;
                String pinTitle = creating
                        ? "Придумайте родительский код"
                        : pinRequest.enabling
                        ? "Введите код, чтобы показывать эротику"
                        : "Введите код, чтобы скрыть эротику";
                boolean pinDenied = (Boolean) pinDeniedState.getValue();
                // The submit block captures the request, model and request state and is rebuilt
                // when the request or model changes; clearPinDenied is a bound reference; the
                // close block is remembered once for the request state.
                boolean submitChanged = composer.changed(pinRequest) | composer.changedInstance(model);
                Object submitAction = composer.rememberedValue();
                if (submitChanged || submitAction == empty) {
                    submitAction = new EntryLambda(pinRequest, model, pinRequestState, (byte) 29);
                    composer.updateRememberedValue(submitAction);
                }
                ActionHandler onSubmit = (ActionHandler) submitAction;
                boolean clearChanged = composer.changedInstance(model);
                Object clearAction = composer.rememberedValue();
                if (clearChanged || clearAction == empty) {
                    BoundActionRef clearPinDenied = new BoundActionRef(0, model, SettingsModel.class, "clearPinDenied", "clearPinDenied()V", 0, (byte) 20);
                    composer.updateRememberedValue(clearPinDenied);
                    clearAction = clearPinDenied;
                }
                Callback onClear = (Callback) clearAction;
                Object closeAction = composer.rememberedValue();
                if (closeAction == empty) {
                    closeAction = new StateToggleLambda(pinRequestState, (byte) 16);
                    composer.updateRememberedValue(closeAction);
                }
                // 196608 is 131072 + 65536; the 65536 bit is the one PinCodeSection's skip test
                // reads for onPinChange, which it never compares itself.
                PinCodeSection(pinTitle, creating, pinDenied, onSubmit, onClear, (Callback) closeAction, composer, 196608);
                composer.end(false);
            }

            // Time-zone dialog, shown while its flag is true; its content lambda receives the
            // model, the flag and the current settings.
            if ((Boolean) timeZoneDialog.getValue()) {
                composer.startReplaceGroup(-423200006);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new StateToggleLambda(timeZoneDialog, (byte) 9);
                    composer.updateRememberedValue(dismissAction);
                }
                SerialWriter.alertDialog((Callback) dismissAction, StaticContent.TimeZoneConfirm, null, Lambdas.rememberLambda(-1787154915, new StateContentLambda(timeZoneDialog, (byte) 3), composer), null, StaticContent.TimeZoneTitle, Lambdas.rememberLambda(382716384, new DialogTextLambda(model, timeZoneDialog, value, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-422336067);
                composer.end(false);
            }
        } else {
            // Skipped: keeps the passed model for the update block.
            composer.skipToGroupEnd();
            model = settingsModel;
        }

        ScopeState invalidationResult = composer.endRestartGroup();
        if (invalidationResult != null) {
            invalidationResult.updateBlock = new SettingsLambda(model, changed, (byte) 0);
        }
    }

    /**
     * List row with a trailing switch, where the whole row is toggleable with checked and
     * onChange. Only checked (256/128) and onChange (2048/1024) are compared; title and subtitle
     * rely on the caller's bits, and the skip test keeps bits 0, 1, 4, 7 and 10 (1171). Example:
     * changed 54 with nothing new gives 54 | 128 | 1024, which masks to 1170 and reads as
     * unchanged.
     */
    public static final void SettingsToggleRow(String title, String subtitle, boolean checked, ActionHandler onChange, Composer composer, int changed) {
        composer.startRestartGroup(-900501215);

        int compact = (composer.changedBoolean(checked) ? 256 : 128) | changed | (composer.changedInstance(onChange) ? 2048 : 1024);

        if (composer.shouldExecute(compact & 1, (compact & 1171) != 1170)) {
            TextStyleData dimAlpha = defaultTextStyle(composer);
            UiModifier rowModifier = SerialWriter.toggleable(checked, new ValueHolder(2), onChange);

            ListRows.listItem(
                    Lambdas.rememberLambda(2068006911, new TextLambda(title, (byte) 7), composer),
                    rowModifier,
                    Lambdas.rememberLambda(652593922, new TextLambda(subtitle, (byte) 8), composer),
                    null,
                    Lambdas.rememberLambda(1140641028, new SwitchLambda((byte) 2, checked), composer),
                    dimAlpha,
                    composer,
                    199686,
                    404
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeState scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateBlock = new SettingsToggleLambda(title, subtitle, checked, onChange, changed);
        }
    }

    /**
     * Watchdog step over the shared timeout heap, whose root sits at index 1. It returns the
     * expired root after removing it and setting its state to 2, null when the caller should
     * simply call again, or TimeoutNode.head when the heap stayed empty for a full idle period.
     * Waiting uses TimeoutNode.condition, the same condition scheduleTimeout signals when a new
     * node becomes the root.
     */
    public static TimeoutNode takeNextTimeout() throws InterruptedException {
        TimeoutHeap queue = TimeoutNode.queue;
        TimeoutNode smallestNode = ((TimeoutNode[]) queue.heap)[1];
        long now;

        // Empty heap: waits up to IDLE_TIMEOUT_MILLIS. If a node arrived meanwhile, or the wait
        // ended before IDLE_TIMEOUT_NANOS had passed, returns null so the caller checks again.
        if (smallestNode == null) {
            now = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

            smallestNode = ((TimeoutNode[]) queue.heap)[1];
            if (smallestNode != null || (System.nanoTime() - now) < TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return null;
            }

            return TimeoutNode.head;
        }

        now = System.nanoTime();
        long waitNanos = smallestNode.timeoutAt - now;

        // Root not yet due: waits until its deadline or a signal, then returns null rather than
        // the node, because a signal can mean an earlier node now sits at the root. Example:
        // timeoutAt 5,000 and now 3,000 waits 2,000 ns.
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // Due or overdue (wait of zero or less): taken off the heap before it is handed to the
        // caller.
        queue.remove(smallestNode);
        smallestNode.state = 2;
        return smallestNode;
    }

    /**
     * Returns the element names of the container: an Annotated container supplies its own set
     * directly, while anything else is copied by index into a new HashSet, where repeated names
     * collapse into one entry.
     */
    public static final Set toSetOfElements(TrackGroupBase container) {
        if (container instanceof Annotated) {
            return ((Annotated) container).elementNames();
        }

        HashSet elements = new HashSet<>(container.elementCount());
        int size = container.elementCount();

        for (int i = 0; i < size; i++) {
            elements.add(container.elementName(i));
        }

        return elements;
    }

    /**
     * Null and empty lists both map to the shared zero-length EmptyCustomArray; a non-empty list
     * becomes a new array of its elements in list order.
     */
    public static final TrackGroupBase[] toTypedArrayOrEmpty(List narrowed) {
        if (narrowed == null || narrowed.isEmpty()) {
            narrowed = null;
        }

        if (narrowed != null) {
            TrackGroupBase[] array = (TrackGroupBase[]) narrowed.toArray(new TrackGroupBase[0]);
            if (array != null) {
                return array;
            }
        }

        return EmptyCustomArray;
    }

    /**
     * Depth-first walk over the groups array, five ints per group; when a group is a node, its
     * node is added to out and its children aren't visited. Otherwise the int at offset 3 of the
     * group's record serves as its span: children start at index + 1 and each next child sits one
     * span later, up to index + span. Example: a group at 0 with span 4 whose children have spans
     * 2 and 1 visits groups 1 and 3.
     */
    public static final void collectLeafNodes(SlotReader node, ArrayList out, int index) {
        boolean isNode = node.isNode(index);
        int[] layout = node.groups;
        if (isNode) {
            out.add(node.node(index));
            return;
        }

        int endIndex = layout[index * 5 + 3] + index;

        for (int childIndex = index + 1; childIndex < endIndex; childIndex += layout[childIndex * 5 + 3]) {
            collectLeafNodes(node, out, childIndex);
        }
    }

    /**
     * Binary search over the first snapshot.size keys; returns the matching value, or null when
     * the code is absent or the stored value is the SharedLockObject sentinel.
     */
    public static final Object lookupSlot(SlotSnapshot snapshot, int code) {
        int index = Builders.binarySearch(snapshot.keys, snapshot.size, code);
        if (index >= 0) {
            Object value = snapshot.values[index];
            if (value != SharedLockObject) {
                return value;
            }
        }

        return null;
    }

    /**
     * Converts one hex character to 0 to 15 by subtracting its range's base; ':' follows '9' and
     * 'g' and 'G' follow 'f' and 'F', so the upper bounds are exclusive. Example: '7' gives 55 -
     * 48 = 7, 'c' gives 99 - 87 = 12, 'F' gives 70 - 55 = 15; anything else throws
     * IllegalArgumentException.
     */
    public static final int hexDigitValue(char ch) {
        if ('0' <= ch && ch < ':') {
            return ch - 48;
        }

        if ('a' <= ch && ch < 'g') {
            return ch - 87;
        }

        if ('A' <= ch && ch < 'G') {
            return ch - 55;
        }

        throw new IllegalArgumentException("Unexpected hex digit: " + ch);
    }

    /**
     * Builds an error message naming the value and the coder's runtime class by simple name,
     * stating that only the saved-state decoder is supported; cannotSerializeMessage below is the
     * encoder counterpart.
     */
    public static final String cannotDeserializeMessage(String value, SerialReader coder) {
        SerializerBase kClass1 = KClasses.of(coder.getClass());

        return "Cannot deserialize " + value + " with '" + kClass1.getSimpleName() + "'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead.";
    }

    public static final String cannotSerializeMessage(String value, SerialWriter coder) {
        SerializerBase kClass1 = KClasses.of(coder.getClass());

        return "Cannot serialize " + value + " with '" + kClass1.getSimpleName() + "'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead.";
    }

    /** List row colors; each value falls back to the cached scheme colors when unspecified (16L). */
    public static final TextStyleData defaultTextStyle(Composer composer) {
        // Two override values: the first applies only to the container color, the second to all
        // eight content and disabled colors; 16L in either slot means the cached value is used
        // instead.
        long unspecified = ColorOps.DefaultContainerColor;
        long unspecified2 = ColorOps.DefaultContentColor;

        ColorPalette colors = (ColorPalette) composer.consume(ColorSchemes.LocalColors);
        TextStyleData cached = colors.cachedListColors;

        // The scheme-derived colors are built once per palette object and stored on it, so later
        // calls with the same palette skip the nine token lookups; the three disabled colors get
        // their token opacity applied.
        if (cached == null) {
            long containerColor = ColorSchemes.tokenColor(colors, Tokens.ContainerColor);
            long headlineColor = ColorSchemes.tokenColor(colors, Tokens.HeadlineColor);
            long leadingIconColor = ColorSchemes.tokenColor(colors, Tokens.LeadingIconColor);
            long overlineColor = ColorSchemes.tokenColor(colors, Tokens.OverlineColor);
            long supportingTextColor = ColorSchemes.tokenColor(colors, Tokens.SupportingTextColor);
            long trailingIconColor = ColorSchemes.tokenColor(colors, Tokens.TrailingIconColor);
            long disabledHeadline = ColorSchemes.tokenColor(colors, Tokens.DisabledHeadlineColor);
            long disabledHeadlineColor = ColorOps.withAlpha(Tokens.DisabledHeadlineOpacity, disabledHeadline);
            long disabledLeading = ColorSchemes.tokenColor(colors, Tokens.DisabledLeadingIconColor);
            long disabledLeadingIconColor = ColorOps.withAlpha(Tokens.DisabledLeadingIconOpacity, disabledLeading);
            long disabledTrailing = ColorSchemes.tokenColor(colors, Tokens.DisabledTrailingIconColor);
            long disabledTrailingIconColor = ColorOps.withAlpha(Tokens.DisabledTrailingIconOpacity, disabledTrailing);
            cached = colors.cachedListColors = new TextStyleData(containerColor, headlineColor, leadingIconColor, overlineColor, supportingTextColor, trailingIconColor, disabledHeadlineColor, disabledLeadingIconColor, disabledTrailingIconColor);
        }

        long resolvedContainer = unspecified != 16L ? unspecified : cached.containerColor;
        long resolvedHeadline = unspecified2 != 16L ? unspecified2 : cached.headlineColor;
        long resolvedLeading = unspecified2 != 16L ? unspecified2 : cached.leadingIconColor;
        long resolvedOverline = unspecified2 != 16L ? unspecified2 : cached.overlineColor;
        long resolvedSupporting = unspecified2 != 16L ? unspecified2 : cached.supportingTextColor;
        long resolvedTrailing = unspecified2 != 16L ? unspecified2 : cached.trailingIconColor;
        long resolvedDisabledHeadline = unspecified2 != 16L ? unspecified2 : cached.disabledHeadlineColor;
        long resolvedDisabledLeading = unspecified2 != 16L ? unspecified2 : cached.disabledLeadingIconColor;
        // The comparison is written the other way round but resolves the same as the lines above.
        long resolvedDisabledTrailing = unspecified2 == 16L ? cached.disabledTrailingIconColor : unspecified2;

        return new TextStyleData(resolvedContainer, resolvedHeadline, resolvedLeading, resolvedOverline, resolvedSupporting, resolvedTrailing, resolvedDisabledHeadline, resolvedDisabledLeading, resolvedDisabledTrailing);
    }

    /**
     * Looks for the nearest ancestor of the same node kind; when it belongs to another owner,
     * widens the beyond-bounds range step by step until the block yields a result.
     */
    public static final Object visitAncestors(LayoutNodeRef layoutNodeRef, int direction, ActionHandler block) {
        // Fails through Cancellation.fail when the node isn't attached.
        if (!layoutNodeRef.node.isAttached) {
            Cancellation.fail("visitAncestors called on an unattached node");
        }

        // The search starts at the parent, so the node itself is never reported as its own
        // ancestor.
        NodeChain layoutNode = layoutNodeRef.node.parent;
        NodeOwner owner = NodeUtils.requireOwner(layoutNodeRef);

        int forwardFocusAttempt;
        int forwardFocusDirection;
        Object result;
        NodeChain visitedAncestor;

        // Outer loop walks owners upward: within one owner it climbs parents looking for kind bit
        // 0x400, and when the owner's head shows no node of that kind it goes straight to the
        // parent owner. Finding a LayoutNodeRef breaks out with it in visitedAncestor; running out
        // of owners leaves it null.
        done:
        while (true) {
            forwardFocusAttempt = 0;
            forwardFocusDirection = 1;
            result = null;
            if (owner == null) {
                visitedAncestor = null;
                break;
            }

            if ((((NodeChain) owner.nodes.head).aggregateKinds & 0x400) != 0) {
                for (; layoutNode != null; layoutNode = layoutNode.parent) {
                    if ((layoutNode.kinds & 0x400) != 0) {
                        visitedAncestor = layoutNode;
                        NodeStack stack = null;

                        // Expands one matching node through its delegates: a DelegateHolder with
                        // exactly one matching delegate continues with that delegate, while
                        // several matches all go onto a stack of initial capacity 16 and are
                        // popped one by one. A non-matching node also pops the next candidate.
                        while (visitedAncestor != null) {
                            if (visitedAncestor instanceof LayoutNodeRef) {
                                break done;
                            }
                            if ((visitedAncestor.kinds & 0x400) != 0 && visitedAncestor instanceof DelegateHolder) {
                                NodeChain delegate = ((DelegateHolder) visitedAncestor).delegate;
                                int matchCount = 0;

                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++matchCount == 1) {
                                            visitedAncestor = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(new NodeChain[16]);
                                            }

                                            if (visitedAncestor != null) {
                                                stack.add(visitedAncestor);
                                                visitedAncestor = null;
                                            }

                                            stack.add(delegate);
                                        }
                                    }
                                }

                                if (matchCount == 1) {
                                    continue;
                                }
                            }
                            visitedAncestor = NodeUtils.pop(stack);
                        }
                    }
                }
            }

            // Moving to the parent owner restarts the climb at that owner's tail node; when there
            // is no parent owner or it has no node info, the search ends.
            owner = owner.parentOwner();
            if (owner != null) {
                NodeOwnerInfo info = owner.nodes;
                if (info != null) {
                    layoutNode = (TailNode) info.tail;
                    continue;
                }
            }
            layoutNode = null;
        }

        LayoutNodeRef ancestor = (LayoutNodeRef) visitedAncestor;

        // Only proceeds when no ancestor of the kind was found or it belongs to a different
        // beyond-bounds owner; an ancestor sharing this node's owner returns null, as does a node
        // without an owner.
        if (ancestor == null || !ObjectsUtil.areEqual(ancestor.beyondBoundsOwner(), layoutNodeRef.beyondBoundsOwner())) {
            BeyondBoundsOwner forwardFocus = layoutNodeRef.beyondBoundsOwner();

            if (forwardFocus != null) {
                // Direction mapping: 3 to 6 pass through, 1 becomes 2, and 2 keeps the starting
                // value 1; any other value fails and returns null.
                switch (direction) {
                    case 5:
                        forwardFocusDirection = 5;
                        break;
                    case 6:
                        forwardFocusDirection = 6;
                        break;
                    case 3:
                        forwardFocusDirection = 3;
                        break;
                    case 4:
                        forwardFocusDirection = 4;
                        break;
                    case 1:
                        forwardFocusDirection = 2;
                        break;
                    case 2:
                        break;
                    default:
                        Checks.fail("Unsupported direction for beyond bounds layout");
                        return null;
                }

                // Expansion only happens when the owner has items, some are visible and it is
                // active; otherwise the block runs once with EmptyScope.
                if (forwardFocus.state.itemCount() > 0 && forwardFocus.state.hasVisibleItems() && forwardFocus.active) {
                    boolean ltr = forwardFocus.isForward(forwardFocusDirection);
                    Bounds layoutDirection = forwardFocus.state;
                    int forwardFocusLayoutDirection;
                    // The starting range is a single index: the last visible item when moving
                    // forward, the first otherwise.
                    if (ltr) {
                        forwardFocusLayoutDirection = layoutDirection.lastIndex();
                    } else {
                        forwardFocusLayoutDirection = layoutDirection.firstIndex();
                    }

                    ValueRef forwardFocusAttempts = new ValueRef();
                    BeyondBoundsInfo scroller = forwardFocus.info;
                    IndexSpan initialRange = new IndexSpan(forwardFocusLayoutDirection, forwardFocusLayoutDirection);
                    scroller.intervals.add(initialRange);
                    forwardFocusAttempts.value = initialRange;

                    // Attempts are capped at twice the visible count but never above the item
                    // count. Example: 3 visible of 10 allows 6 attempts; 3 visible of 4 allows 4.
                    int forwardFocusMaxAttempts = forwardFocus.state.visibleCount() * 2;
                    int itemCount = forwardFocus.state.itemCount();
                    if (forwardFocusMaxAttempts > itemCount) {
                        forwardFocusMaxAttempts = itemCount;
                    }

                    // Each pass widens the range by one item in the search direction, swaps the
                    // new interval in for the old one and remeasures; the block is invoked after
                    // each widening, never before the first. Example forward from 7: [7,7] becomes
                    // [7,8], then [7,9]. The loop ends on a non-null result, when hasMore reports
                    // nothing left that way, or at the cap.
                    for (; result == null
                            && forwardFocus.hasMore((IndexSpan) forwardFocusAttempts.value, forwardFocusDirection)
                            && forwardFocusAttempt < forwardFocusMaxAttempts;
                         result = block.invoke(new BeyondBoundsLambda(forwardFocus, forwardFocusAttempts, forwardFocusDirection))) {

                        IndexSpan forwardFocusRange = (IndexSpan) forwardFocusAttempts.value;
                        int forwardFocusRangeStart = forwardFocusRange.start;
                        int forwardFocusRangeEnd = forwardFocusRange.end;
                        if (forwardFocus.isForward(forwardFocusDirection)) {
                            forwardFocusRangeEnd++;
                        } else {
                            forwardFocusRangeStart--;
                        }

                        BeyondBoundsInfo focusTargetNodeState = forwardFocus.info;
                        IndexSpan nextRange = new IndexSpan(forwardFocusRangeStart, forwardFocusRangeEnd);
                        focusTargetNodeState.intervals.add(nextRange);

                        BeyondBoundsInfo focusTargetNodeState2 = forwardFocus.info;
                        IndexSpan previousRange = (IndexSpan) forwardFocusAttempts.value;
                        focusTargetNodeState2.intervals.remove(previousRange);

                        forwardFocusAttempts.value = nextRange;
                        forwardFocusAttempt++;
                        NodeUtils.requireOwner(forwardFocus).remeasure();
                    }

                    // The last interval is removed and the owner remeasured before returning, so
                    // no extra items stay laid out after the search.
                    BeyondBoundsInfo finalInfo = forwardFocus.info;
                    IndexSpan lastRange = (IndexSpan) forwardFocusAttempts.value;
                    finalInfo.intervals.remove(lastRange);
                    NodeUtils.requireOwner(forwardFocus).remeasure();
                    return result;
                }

                return block.invoke(BeyondBoundsOwner.EmptyScope);
            }
        }

        return null;
    }

    /**
     * Clears the group's first data slot to Empty.VALUE, then checks by identity that it held
     * placeholder; on a mismatch it reports the out-of-sync error through SlotError.fail, with the
     * slot already cleared.
     */
    public static final void skipToGroupEnd(SlotStore table, int currentGroup, Object placeholder) {
        int slotIndex = table.dataIndex(currentGroup);
        Object[] slots = table.slots;

        Object marker = slots[slotIndex];
        slots[slotIndex] = Empty.VALUE;
        if (placeholder == marker) {
            return;
        }
        SlotError.fail("Slot table is out of sync (expected " + placeholder + ", got " + marker + ")");
    }

    /**
     * Removes every entry whose index lies in [a, b), relying on the list being sorted by index; a
     * miss from findSegmentIndex is turned back into its insertion point. Example: indices [2, 5,
     * 9], a = 3, b = 9: the search returns -2, removal starts at 1, drops 5 and stops at 9.
     * Removing at a fixed position works because later entries shift down.
     */
    public static final void removeRangeFrom(int a, int b, List textSegments) {
        int startIndex = findSegmentIndex(a, textSegments);
        int index = startIndex >= 0 ? startIndex : -(startIndex + 1);

        while (index < textSegments.size() && ((SlotEntry) textSegments.get(index)).index < b) {
            textSegments.remove(index);
        }
    }

    /**
     * Resolves a serializer from a type's classifier: a SerializerBase classifier is returned as
     * is, a type parameter throws IllegalArgumentException explaining that it is erased, and
     * anything else goes to ErrorUtils.fail with the classifier.
     */
    public static final SerializerBase serializerForType(TypeRef typeRef) {
        KTypeLike classifiers = typeRef.classifier();

        if (classifiers instanceof SerializerBase) {
            return ((SerializerBase) classifiers);
        }

        if (classifiers instanceof TypeParam) {
            throw new IllegalArgumentException("Captured type parameter " + classifiers + " from generic non-reified function. Such functionality cannot be supported because " + classifiers + " is erased, either specify serializer explicitly or make calling function inline with reified " + classifiers + ".");
        }

        ErrorUtils.fail(classifiers, "Only KClass supported as classifier, got ");
        return null;
    }

    /**
     * Always throws SerializerMissingException; a class with no simple name, such as a local
     * class, is reported with placeholder text.
     */
    public static final void throwSerializerNotFound(SerializerBase serializerModuleBase) {
        String name = serializerModuleBase.getSimpleName();

        if (name == null) {
            name = "<local class name not available>";
        }

        throw new SerializerMissingException(MiscHelpers.concat("Serializer for class '", name, "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
    }

    /**
     * Appends a PointerInputStart element holding only the start handler; withPointerInputEnd
     * fills only the end slot of the same element type.
     */
    public static final UiModifier withPointerInputStart(UiModifier modifier, ActionHandler start) {
        return modifier.then(new PointerInputStart(start, null));
    }

    public static final UiModifier withPointerInputEnd(UiModifier modifier, ActionHandler end) {
        return modifier.then(new PointerInputStart(null, end));
    }

    public static UiModifier withClickableStub(UiModifier modifier) {
        ModifierLambda lambda = new ModifierLambda((byte) 9);
        return modifier.then(new LambdaElement(lambda));
    }

    public static final boolean sameModel(long model, long other) {
        return model == other;
    }

    /**
     * Maps known packed ids to names, else "Unknown". Written in hex, the first three are
     * 0x300000000 plus 0, 1 and 2, and the last is 0x400000003.
     */
    public static String colorModelName(long model) {
        if (sameModel(model, 12884901888L)) {
            return "Rgb";
        }
        if (sameModel(model, 12884901889L)) {
            return "Xyz";
        }
        if (sameModel(model, 12884901890L)) {
            return "Lab";
        }
        if (sameModel(model, 17179869187L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    public static Attribute createSizeSpec(float min) {
        return new Attribute(Float.valueOf(min), Tokens.FloatConverter, Float.valueOf(0.01f), 8);
    }

    /**
     * Bit 2 of mutate picks Restart, otherwise Reverse. Example: 2 or 3 give Restart, 0 or 1 give
     * Reverse.
     */
    public static RepeatAnimation createRepeatAnimation(AnimationCurve constantSpec, int mutate) {
        RepeatKind restart = (mutate & 2) != 0 ? RepeatKind.Restart : RepeatKind.Reverse;
        return new RepeatAnimation(constantSpec, restart);
    }

    /** Computes the node's deadline and pushes it onto the watchdog's timeout heap. */
    public static void scheduleTimeout(TimeoutNode node) {
        // The first call creates the shared head node and starts the watchdog as a daemon thread,
        // which on its own doesn't keep the JVM alive.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }

        long now = System.nanoTime();
        long timeout = node.timeoutNanos;
        boolean hasDeadline = node.hasDeadline;

        // With both a timeout and a deadline the earlier wins: now 1,000, timeout 500 and deadline
        // 1,200 give min(500, 200) + 1,000 = 1,200. With only a timeout it is now + timeout, with
        // only a deadline it is the deadline, and with neither an AssertionError is thrown, so
        // callers must set at least one.
        if (timeout != 0 && hasDeadline) {
            node.timeoutAt = Math.min(timeout, node.deadlineNanoTime() - now) + now;
        } else if (timeout != 0) {
            node.timeoutAt = now + timeout;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }

            node.timeoutAt = node.deadlineNanoTime();
        }

        TimeoutHeap queue = TimeoutNode.queue;
        // The heap is 1-based, so the new size is also the index of the new last slot; when it
        // reaches the array length the array is doubled before insertAt places the node.
        int newSize = queue.size + 1;

        queue.size = newSize;
        TimeoutNode[] heap = (TimeoutNode[]) queue.heap;
        if (newSize == heap.length) {
            TimeoutNode[] grown = new TimeoutNode[newSize * 2];
            ArrayHelpers.copyInto(0, 0, 14, heap, grown);
            queue.heap = grown;
        }

        queue.insertAt(newSize, node);

        // Index 1 means the node now has the earliest deadline, so the waiting watchdog is
        // signalled to recompute its wait.
        if (node.index == 1) {
            TimeoutNode.condition.signal();
        }
    }

    /**
     * Bit 1 of s replaces the first value with 1.0, bit 2 the second with 1500, and bit 4 clears
     * the third to null. Example: s = 3 gives (1.0, 1500, d); s = 0 passes all three through.
     */
    public static SpringConfig createSpring(float v, float i, Object d, int s) {
        float i2 = (s & 1) != 0 ? 1.0f : v;
        float d2 = (s & 2) != 0 ? 1500.0f : i;
        Object dynamicSpringSpecs = (s & 4) != 0 ? null : d;
        return new SpringConfig(i2, d2, dynamicSpringSpecs);
    }

    /**
     * Bit 1 of mask uses 300 instead of durationMillis and bit 4 uses Easings.Standard instead of
     * easing; the delay has no argument and is 90 unless bit 2 sets it to 0. Example: mask 0 gives
     * (durationMillis, 90, easing), mask 7 gives (300, 0, Standard).
     */
    public static TweenConfig createTween(int durationMillis, int mask, EasingCurve easing) {
        int duration = (mask & 1) != 0 ? 300 : durationMillis;
        int delay = (mask & 2) != 0 ? 0 : 90;
        EasingCurve curve = (mask & 4) != 0 ? Easings.Standard : easing;
        return new TweenConfig(duration, delay, curve);
    }

    /**
     * Shared zero-length byte array.
     */
    public static final byte[] ZERO_SBOX = new byte[0];
}
