/*
 * Builds one of several unrelated pieces of UI from a single callable object. The constructor
 * stores four inputs and a kind number, and g casts those inputs and its three arguments to the
 * types that kind needs, then builds that piece through the composer passed as arg1. Most kinds
 * follow one pattern. They test the changed flags with composer.Q, create layout nodes with c0, k
 * or l0 and the lo3.D setters, and cache lambdas by reading composer.L() and storing a new value
 * with i0 when an input reports a change or the slot is empty. Kind 7 returns a modifier, and the
 * other kinds return s85.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.gusmovie.app.R;

/**
 * What each of the four Object fields holds depends on kind. Each case of g casts them to its own
 * types, so a value passed in the wrong slot fails with ClassCastException only when g runs.
 */
public final class ComposeBlock implements vh1 {
    public final Object content;
    public final Object owner;
    public final Object scope;
    public final Object callback;
    /**
     * Selects the case in g. The two typed constructors fix it to 4 and 6, the general one accepts
     * any byte, and any value outside 0–7 falls into the image-settings default branch.
     */
    public final byte kind;

    /**
     * Kind 4: content produces the label text, owner is only checked for null in g, and scope and
     * callback are passed on together with that text.
     */
    public ComposeBlock(uh1 content, te0 owner, vh1 scope, Function0 callback) {
        this.kind = 4;
        this.content = content;
        this.owner = owner;
        this.scope = scope;
        this.callback = callback;
    }

    /**
     * Kind 6: owner supplies candidates, qualities and currentIndex. scope receives a picked
     * position, callback is the add action, and content is the current position passed to every
     * item.
     */
    public ComposeBlock(PlayerUiState owner, Function0 callback, gh1 scope, Integer content) {
        this.kind = 6;
        this.owner = owner;
        this.callback = callback;
        this.scope = scope;
        this.content = content;
    }

    /**
     * General form used for every other kind. The arguments are stored in the order given, so the
     * caller must place them to match the casts in the chosen case of g.
     */
    public ComposeBlock(Object owner, Object scope, Object callback, Object content, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.scope = scope;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final Object g(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        // modifier starts as xs2.b. Kind 7 may replace it and returns it, and the default branch
        // uses it as the base passed to every zb4.c call.
        at2 modifier = xs2.b;
        jo1 nodeFactory = m72.b0;
        // empty is what composer.L() yields for a slot with nothing stored yet. Every cached value
        // below is built when L() returns it.
        f94 empty = na0.a;
        Object unit = s85.a;
        Object content = this.content;
        Object callback = this.callback;
        Object scope = this.scope;
        Object owner = this.owner;
        // kind selects which of the merged bodies runs
        switch (kind) {
            case 0: {
                MediaButtonStrip strip = (MediaButtonStrip) owner;
                gh1 onAction = (gh1) scope;
                JobHolder jobHolder = (JobHolder) callback;
                uh1 itemContent = (uh1) content;
                vr receiver = (vr) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                receiver.getClass();
                // Q gets bit 0 of changed and whether bits 0 and 4 are anything other than exactly
                // bit 4. For example, changed = 16 gives (16 & 0x11) == 16, so false, and changed
                // = 17 gives 17, so true. When Q returns false, only composer.T() runs and no row
                // is built. Kinds 2, 3, 5, 6 and default use the same test.
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    l73 padding = uj.n(24.0F, 7);
                    ug arrangement = new ug(20.0F, true, new sw((byte) 6));
                    ha1 fillModifier = zb4.c;
                    // The row content is rebuilt when any of the four captured values reports a
                    // change, using h for the strip and f for the others, or when nothing is
                    // cached yet. This way the lambda never keeps an old strip or callback.
                    boolean invalid = composer.h(strip) | composer.f(onAction) | composer.f(jobHolder) | composer.f(itemContent);
                    Object rowContent = composer.L();
                    if (invalid || rowContent == empty) {
                        rowContent = new dd(strip, onAction, jobHolder, itemContent);
                        composer.i0(rowContent);
                    }
                    ba0.c(fillModifier, null, padding, arrangement, null, null, false, null, (gh1) rowContent, composer, 24966, 490);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 1: {
                pa2 prefetchState = (pa2) owner;
                at2 layoutModifier = (at2) scope;
                da2 policy = (da2) callback;
                qw2 state = (qw2) content;
                fy3 stateHolder = (fy3) arg0;
                qi1 composer = (qi1) arg1;
                ((Integer) arg2).getClass();
                // The content factory is cached with no keys. It is built once from the first
                // stateHolder and state and then reused on every later call, even if either
                // argument changes.
                Object factory = composer.L();
                if (factory == empty) {
                    factory = new ba2(stateHolder, new yb(state, (byte) 11));
                    composer.i0(factory);
                }
                ba2 contentFactory = (ba2) factory;
                // The subcompose state is also cached once and wraps the factory through
                // ItemReusePolicy, so the two stay paired for as long as this slot holds them.
                Object remembered = composer.L();
                if (remembered == empty) {
                    remembered = new mm4(new ItemReusePolicy(contentFactory));
                    composer.i0(remembered);
                }
                mm4 subcomposeState = (mm4) remembered;
                mm4 layoutState;
                // Without prefetchState, no scheduler, effect or modifier extension is set up. The
                // else branch only opens and closes an empty group with its own key.
                if (prefetchState != null) {
                    composer.Z(1743490539);
                    composer.Z(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    el3 scheduler;
                    // When Build.FINGERPRINT equals "robolectric", a standalone fl3 scheduler is
                    // used instead of one tied to a View. It is cached once with no keys.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.Z(1345548711);
                        Object testScheduler = composer.L();
                        if (testScheduler == empty) {
                            testScheduler = new fl3();
                            composer.i0(testScheduler);
                        }
                        scheduler = (fl3) testScheduler;
                        composer.q(false);
                    } else {
                        composer.Z(1345729441);
                        // The current View comes from composer.j(w7.f). The scheduler is looked up
                        // again when that View reports a change or nothing is cached.
                        View view = (View) composer.j(w7.f);
                        boolean viewChanged = composer.f(view);
                        Object viewScheduler = composer.L();
                        if (viewChanged || viewScheduler == empty) {
                            // one scheduler per view, kept in the view's tag
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            // A tag of any other type counts as absent and is overwritten. The
                            // first lookup on a View creates the za scheduler and stores it, and
                            // later lookups on the same View find and reuse it.
                            if (tag instanceof el3) {
                                viewScheduler = (el3) tag;
                            } else {
                                viewScheduler = null;
                            }
                            if (viewScheduler == null) {
                                viewScheduler = new za(view);
                                view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                            }
                            composer.i0(viewScheduler);
                        }
                        scheduler = (el3) viewScheduler;
                        composer.q(false);
                    }
                    // Closes the group opened by Z(887527095). In this branch, each Z is matched
                    // by one q(false) on every path.
                    composer.q(false);
                    // These four values key both the dd effect lambda and the bv0 stored below.
                    Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
                    boolean invalid = composer.f(prefetchState) | composer.h(contentFactory) | composer.h(subcomposeState) | composer.h(scheduler);
                    Object effect = composer.L();
                    // layoutState is assigned on both arms so it is set before use. The dd lambda
                    // is rebuilt when any of the four keys reports a change.
                    if (!invalid && effect != empty) {
                        layoutState = subcomposeState;
                    } else {
                        dd effectLambda = new dd(prefetchState, contentFactory, layoutState = subcomposeState, scheduler, (byte) 6);
                        composer.i0(effectLambda);
                        effect = effectLambda;
                    }
                    gh1 onEffect = (gh1) effect;
                    // The copied keys are checked as a group: composer.d receives the count, which
                    // is 4, and composer.f receives each key. A new bv0 wrapping onEffect is
                    // stored when any check is true or the slot is empty.
                    Object[] keysCopy = Arrays.copyOf(keys, 4);
                    boolean keysChanged = composer.d(keysCopy.length);
                    for (Object key : keysCopy) {
                        keysChanged |= composer.f(key);
                    }
                    Object disposable = composer.L();
                    if (keysChanged || disposable == empty) {
                        composer.i0(new bv0(onEffect));
                    }
                    composer.q(false);
                } else {
                    layoutState = subcomposeState;
                    composer.Z(1744076749);
                    composer.q(false);
                }
                int prefetchDefault = qa2.a;
                // The w15 prefetch wrapper is chained onto the incoming layout modifier only when
                // prefetchState exists. A null result from c keeps the original modifier.
                if (prefetchState != null) {
                    at2 withPrefetch = layoutModifier.c(new w15(prefetchState));
                    if (withPrefetch != null) {
                        layoutModifier = withPrefetch;
                    }
                }
                // The measure block captures the factory and the policy, so a change to either
                // rebuilds it before zm.S receives it along with layoutState and the final
                // modifier.
                boolean policyChanged = composer.f(contentFactory) | composer.f(policy);
                Object measureBlock = composer.L();
                if (policyChanged || measureBlock == empty) {
                    measureBlock = new x7(contentFactory, policy, (byte) 22);
                    composer.i0(measureBlock);
                }
                zm.S(layoutState, layoutModifier, (uh1) measureBlock, composer, 8);
                return unit;
            }
            case 2: {
                List list = (List) owner;
                gh1 onConfirm = (gh1) scope;
                String title = (String) callback;
                qw2 state = (qw2) content;
                y60 column = (y60) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs2 companion = xs2.b;
                    // The column fills the width with 16 horizontal padding. The steps that follow
                    // create its node: c0 starts it, k(nodeFactory) runs when composer.S is true
                    // and l0 otherwise, and then the measure policy, local map, composite key and
                    // modifier are written in that order.
                    at2 columnModifier = uj.U(zb4.c(companion, 1.0F), 16.0F, 0.0F, 2);
                    x60 columnPolicy = v60.a(d12.d, dy3.x, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    gb3 localMap = composer.l();
                    at2 materialized = ma0.y(composer, columnModifier);
                    fa0.e.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    ea0 setMeasurePolicy = et1.u;
                    lo3.D(setMeasurePolicy, composer, columnPolicy);
                    ea0 setLocalMap = et1.t;
                    lo3.D(setLocalMap, composer, localMap);
                    Integer keyValue = compositeKey;
                    ea0 setCompositeKey = et1.v;
                    lo3.D(setCompositeKey, composer, keyValue);
                    lo3.A(composer);
                    ea0 setModifier = et1.s;
                    lo3.D(setModifier, composer, materialized);
                    hp centerVertically = dy3.v;
                    at2 rowModifier = zb4.c(companion, 1.0F);
                    // The nested row repeats the same node steps. al3.s writes its composite key
                    // in place of the boxed Integer used for the column.
                    xw3 rowPolicy = ww3.a(d12.b, centerVertically, composer, 48);
                    int rowKey = Long.hashCode(composer.T);
                    gb3 rowLocalMap = composer.l();
                    at2 rowMaterialized = ma0.y(composer, rowModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, rowPolicy);
                    lo3.D(setLocalMap, composer, rowLocalMap);
                    al3.s(rowKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, rowMaterialized);
                    m11 typographyLocal = f75.a;
                    dv4 titleStyle = ((d75) composer.j(typographyLocal)).g;
                    lu4.b(title, new c82(1.0F, true), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 131068);
                    // The toggle lambda is cached with no keys, so it keeps the state object it
                    // was first built with.
                    Object onToggle = composer.L();
                    if (onToggle == empty) {
                        onToggle = new yb(state, (byte) 6);
                        composer.i0(onToggle);
                    }
                    // The third argument is the negation of b() on the current state value. It is
                    // read again on every call, even though the lambda is cached.
                    ar.h((Function0) onToggle, null, !((an2) state.getValue()).b(), null, null, null, oc0.c, composer, 805306374, 506);
                    // Closes the row node, so the hint, the list and the confirm button that
                    // follow are children of the column.
                    composer.q(true);
                    dv4 hintStyle = ((d75) composer.j(typographyLocal)).l;
                    long hintColor = ((l60) composer.j(n60.a)).s;
                    // The hint explains that repeated taps cycle an item between shown, hidden and
                    // unmarked. It uses the color from n60.a and an 8-unit padding.
                    lu4.b("Нажмите: ✓ — показывать, ✗ — скрыть, ещё раз — без отметки",
                            uj.W(companion, 0.0F, 0.0F, 0.0F, 8.0F, 7), hintColor, null, 0L, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, hintStyle, composer, 54, 0, 131064);
                    c82 listWeight = new c82(1.0F, false);
                    // The list content is rebuilt only when list changes. It also captures state,
                    // but a different state object alone does not rebuild it.
                    boolean listChanged = composer.h(list);
                    Object listContent = composer.L();
                    if (listChanged || listContent == empty) {
                        listContent = new f(list, state, (byte) 13);
                        composer.i0(listContent);
                    }
                    ba0.c(listWeight, null, null, null, null, null, false, null, (gh1) listContent, composer, 0, 510);
                    // The confirm lambda is keyed on onConfirm only, and like the list content it
                    // captures state without checking it.
                    boolean confirmChanged = composer.f(onConfirm);
                    Object confirm = composer.L();
                    if (confirmChanged || confirm == empty) {
                        confirm = new i00(onConfirm, state, (byte) 1);
                        composer.i0(confirm);
                    }
                    ar.b((Function0) confirm, uj.U(zb4.c(companion, 1.0F), 0.0F, 12.0F, 1), false, null, null, null, null, null,
                            oc0.d, composer, 805306416, 508);
                    // Closes the column node opened at the start of this case.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                ArrayList items = (ArrayList) owner;
                gh1 onSelect = (gh1) scope;
                qw2 state = (qw2) callback;
                gh1 trailing = (gh1) content;
                y60 column = (y60) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // size is read once before the loop, so the list must not change while items
                    // are emitted. Each element is an o83 whose a is the key and whose b is the
                    // String label.
                    int size = items.size();
                    int i = 0;
                    while (i < size) {
                        Object element = items.get(i);
                        i++;
                        o83 pair = (o83) element;
                        Object key = pair.a;
                        String label = (String) pair.b;
                        z80 text = a90.a0(-1554055296, new zz(label, (byte) 3), composer);
                        // Each item gets its own cached click lambda, rebuilt when onSelect or
                        // that item's key changes. state is captured without being checked.
                        boolean invalid = composer.f(onSelect) | composer.h(key);
                        Object onClick = composer.L();
                        if (invalid || onClick == empty) {
                            onClick = new jm(onSelect, key, state, (byte) 3);
                            composer.i0(onClick);
                        }
                        // The trailing slot receives trailing together with the item key, so what
                        // it shows can differ per key.
                        w9.b(text, (Function0) onClick, null, a90.a0(173484932, new x7(trailing, key, (byte) 5), composer), false, null, null,
                                composer, 24582, 492);
                    }
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                uh1 label = (uh1) content;
                te0 holder = (te0) owner;
                vh1 container = (vh1) scope;
                Function0 onClick = (Function0) callback;
                se0 receiver = (se0) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                // When neither bit 1 nor bit 2 is set, the flags are filled from
                // composer.f(receiver): 4 if it reports a change, 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.f(receiver) ? 4 : 2;
                }
                // This case masks with 0x13 instead of 0x11. changed = 18 (bits 1 and 4) gives 18
                // and skips, while changed = 20 gives 16 and runs the body.
                if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
                    // The label producer is called with the composer to get the text. When nl4.Y
                    // holds for that text, ny1.c receives the blank-label message.
                    String text = (String) label.h(composer, 0);
                    if (nl4.Y(text)) {
                        ny1.c("Label must not be blank");
                    }
                    // getClass here only makes a null holder fail with NullPointerException before
                    // the call below.
                    holder.getClass();
                    // changed << 9 & 0x1c00 moves flag bits 1–3 up to bits 10–12. For example,
                    // changed = 4 becomes 2048 (0x800).
                    d12.k.d(text, Boolean.TRUE, receiver, container, onClick, composer, changed << 9 & 0x1c00);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                List list = (List) owner;
                e24 source = (e24) scope;
                n64 settings = (n64) callback;
                qy2 handler = (qy2) content;
                h92 itemScope = (h92) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                itemScope.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Builds a single box node with the same steps as the other cases. y70.d draws
                    // list inside it using source.a, settings and handler, and q(true) closes the
                    // box.
                    at2 boxModifier = uj.W(xs2.b, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    do2 boxPolicy = kr.c(dy3.h, false);
                    int compositeKey = Long.hashCode(composer.T);
                    gb3 localMap = composer.l();
                    at2 materialized = ma0.y(composer, boxModifier);
                    fa0.e.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(et1.u, composer, boxPolicy);
                    lo3.D(et1.t, composer, localMap);
                    Integer keyValue = compositeKey;
                    lo3.D(et1.v, composer, keyValue);
                    lo3.A(composer);
                    lo3.D(et1.s, composer, materialized);
                    y70.d(list, source.a, settings, handler, composer, 0);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                PlayerUiState uiState = (PlayerUiState) owner;
                Function0 onAdd = (Function0) callback;
                gh1 onSelect = (gh1) scope;
                Integer current = (Integer) content;
                y60 column = (y60) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                column.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    List items = uiState.candidates;
                    List positions = uiState.qualities;
                    // x50.r0 looks up the entry at currentIndex among the candidates. A null
                    // result skips the header, and the two branches open groups with different
                    // keys.
                    hy selected = (hy) x50.r0(uiState.currentIndex, items);
                    if (selected == null) {
                        composer.Z(-1170696699);
                        composer.q(false);
                    } else {
                        composer.Z(-1170696698);
                        z80 header = a90.a0(828207339, new r(selected, (byte) 23), composer);
                        // The header click lambda is cached once with no keys.
                        Object onHeaderClick = composer.L();
                        if (onHeaderClick == empty) {
                            onHeaderClick = new y63((byte) 7);
                            composer.i0(onHeaderClick);
                        }
                        w9.b(header, (Function0) onHeaderClick, null, null, false, null, null, composer, 196662, 476);
                        composer.q(false);
                    }
                    // last is computed once from positions and goes into every item's click
                    // lambda. It is also one of the keys, so a change to it rebuilds all of those
                    // lambdas.
                    Integer last = (Integer) x50.q0(positions);
                    composer.Z(1763359629);
                    Iterator iterator = positions.iterator();
                    while (iterator.hasNext()) {
                        int position = ((Number) iterator.next()).intValue();
                        // TitleComposable receives byte 0 for the text slot and 1 for the trailing
                        // slot, together with the same position and current.
                        z80 text = a90.a0(2120123877, new TitleComposable(position, current, (byte) 0), composer);
                        boolean invalid = composer.f(onSelect) | composer.d(position) | composer.f(last);
                        Object onClick = composer.L();
                        if (invalid || onClick == empty) {
                            onClick = new o41(onSelect, position, last, (byte) 2);
                            composer.i0(onClick);
                        }
                        w9.b(text, (Function0) onClick, null, a90.a0(2085548777, new TitleComposable(position, current, (byte) 1), composer),
                                false, null, null, composer, 24582, 492);
                    }
                    composer.q(false);
                    // the extra entry is only offered while fewer than two positions exist
                    if (positions.size() < 2) {
                        composer.Z(-1169969314);
                        // onAdd is already a Function0, so it is passed directly with no cached
                        // wrapper.
                        w9.b(zm.s, onAdd, null, null, false, null, null, composer, 6, 508);
                        composer.q(false);
                    } else {
                        composer.Z(-1169870331);
                        composer.q(false);
                    }
                } else {
                    composer.T();
                }
                return unit;
            }
            case 7: {
                ze4 colorSource = (ze4) owner;
                dc2 selectionState = (dc2) scope;
                xt4 value = (xt4) callback;
                long selection = value.b;
                a33 manager = (a33) content;
                at2 base = (at2) arg0;
                qi1 composer = (qi1) arg1;
                ((Integer) arg2).getClass();
                composer.Z(-84507373);
                // enabled comes from composer.j(lb0.y), and the ph0 holder is rebuilt whenever
                // that Boolean changes.
                boolean enabled = (Boolean) composer.j(lb0.y);
                boolean enabledChanged = composer.g(enabled);
                Object remembered = composer.L();
                if (enabledChanged || remembered == empty) {
                    remembered = new ph0(enabled);
                    composer.i0(remembered);
                }
                ph0 holder = (ph0) remembered;
                // specified is 0 when colorSource.a equals 16L and 1 for any other value.
                int specified = colorSource.a == 16L ? 0 : 1;
                // All four checks must hold: a() on the lb0.u value, selectionState.b(), vu4.c on
                // the selection, and specified. If any fails, the else group runs and the returned
                // modifier stays xs2.b.
                if (((ub2) (ck5) composer.j(lb0.u)).a() && selectionState.b() && vu4.c(selection) && specified != 0) {
                    composer.Z(-707487962);
                    bf text = value.a;
                    vu4 range = new vu4(selection);
                    boolean holderChanged = composer.h(holder);
                    Object effect = composer.L();
                    if (holderChanged || effect == empty) {
                        effect = new wu(holder, null, (byte) 22);
                        composer.i0(effect);
                    }
                    // n65.o receives the text, the selection range and the effect lambda keyed on
                    // holder.
                    n65.o(text, range, (uh1) effect, composer);
                    // The draw lambda is rebuilt when holder, manager, value, selectionState or
                    // colorSource reports a change. mn2.E wraps base with it to form the returned
                    // modifier.
                    boolean invalid = composer.h(holder) | composer.h(manager) | composer.f(value) | composer.h(selectionState) | composer.f(colorSource);
                    Object draw = composer.L();
                    if (invalid || draw == empty) {
                        j3 drawLambda = new j3(holder, manager, value, selectionState, colorSource, (byte) 6);
                        composer.i0(drawLambda);
                        draw = drawLambda;
                    }
                    modifier = mn2.E(base, (gh1) draw);
                    composer.q(false);
                } else {
                    composer.Z(-705473241);
                    composer.q(false);
                }
                // Closes the outer group opened by Z(-84507373), after whichever inner group ran.
                composer.q(false);
                return modifier;
            }
            default: {
                ea0 setModifier = et1.s;
                ea0 setCompositeKey = et1.v;
                ea0 setLocalMap = et1.t;
                ea0 setMeasurePolicy = et1.u;
                // Any kind other than 0–7 lands here. It builds the image-settings panel from
                // settings, the scale and mode handlers, and the close action.
                ImageSettings settings = (ImageSettings) owner;
                gh1 onScaleChange = (gh1) scope;
                gh1 onModeChange = (gh1) callback;
                Function0 onClose = (Function0) content;
                y60 column = (y60) arg0;
                qi1 composer = (qi1) arg1;
                int changed = (Integer) arg2;
                hp top = dy3.u;
                rg spaceBetween = d12.b;
                hp centerVertically = dy3.v;
                column.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The column fills the width, goes through oc0.y with oc0.x(composer) and
                    // true, and then takes 20 and 8 padding. Its children use an 8.0F ug
                    // arrangement.
                    at2 columnModifier = uj.T(oc0.y(zb4.c(modifier, 1.0F), oc0.x(composer), true), 20.0F, 8.0F);
                    x60 columnPolicy = v60.a(new ug(8.0F, true, new sw((byte) 6)), dy3.x, composer, 6);
                    int compositeKey = Long.hashCode(composer.T);
                    gb3 localMap = composer.l();
                    at2 materialized = ma0.y(composer, columnModifier);
                    fa0.e.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, columnPolicy);
                    lo3.D(setLocalMap, composer, localMap);
                    al3.s(compositeKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, materialized);
                    at2 headerModifier = zb4.c(modifier, 1.0F);
                    xw3 headerPolicy = ww3.a(spaceBetween, centerVertically, composer, 48);
                    int headerKey = Long.hashCode(composer.T);
                    gb3 headerLocalMap = composer.l();
                    at2 headerMaterialized = ma0.y(composer, headerModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, headerPolicy);
                    lo3.D(setLocalMap, composer, headerLocalMap);
                    al3.s(headerKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, headerMaterialized);
                    m11 typographyLocal = f75.a;
                    dv4 titleStyle = ((d75) composer.j(typographyLocal)).h;
                    // The title takes the remaining width through c82 weight 1, and the close
                    // button calls onClose.
                    lu4.b("Настройки изображения",
                            new c82(1.0F, true), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 6, 0, 131068);
                    ar.h(onClose, null, false, null, null, null, v7.f, composer, 805306368, 510);
                    // Closes the header row, so the format heading and the mode row are children
                    // of the column.
                    composer.q(true);
                    lu4.b("Формат изображения",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((d75) composer.j(typographyLocal)).i,
                            composer, 6, 0, 131070);
                    at2 modesModifier = zb4.c(modifier, 1.0F);
                    xw3 modesPolicy = ww3.a(new ug(6.0F, true, new sw((byte) 6)), top, composer, 6);
                    int modesKey = Long.hashCode(composer.T);
                    gb3 modesLocalMap = composer.l();
                    at2 modesMaterialized = ma0.y(composer, modesModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, modesPolicy);
                    lo3.D(setLocalMap, composer, modesLocalMap);
                    al3.s(modesKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, modesMaterialized);
                    composer.Z(-215362662);
                    // One o30.b option is built per ResizeMode entry, in entries order. selected
                    // compares by identity with settings.resizeMode, and each click lambda is
                    // keyed on onModeChange and the mode ordinal.
                    for (ResizeMode mode : (Iterable<ResizeMode>) ResizeMode.entries) {
                        boolean selected = settings.resizeMode == mode;
                        boolean invalid = composer.f(onModeChange) | composer.d(mode.ordinal());
                        Object onClick = composer.L();
                        if (invalid || onClick == empty) {
                            onClick = new jh3(onModeChange, mode, (byte) 1);
                            composer.i0(onClick);
                        }
                        o30.b(selected, (Function0) onClick, a90.a0(1800779348, new kh3(mode, (byte) 1), composer), new c82(1.0F, true),
                                false, null, null, null, null, null, composer, 384, 4080);
                    }
                    // Closes the loop group and then the mode row node.
                    composer.q(false);
                    composer.q(true);
                    ResizeMode currentMode = settings.resizeMode;
                    float scale = settings.scale;
                    String description;
                    // Ordinals 0–2 each pick a description string. Any other ordinal calls pi0.a()
                    // and returns null from g instead of s85.a.
                    switch (currentMode.ordinal()) {
                        case 0:
                            description = "Весь кадр с исходными пропорциями";
                            break;
                        case 1:
                            description = "На весь экран с обрезкой краёв";
                            break;
                        case 2:
                            description = "На весь экран с изменением пропорций";
                            break;
                        default:
                            pi0.a();
                            return null;
                    }
                    m11 typography = f75.a;
                    dv4 bodyStyle = ((d75) composer.j(typography)).l;
                    m11 colorsLocal = n60.a;
                    lu4.b(description, null, ((l60) composer.j(colorsLocal)).s, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                            composer, 0, 0, 131066);
                    // The percent state is rebuilt only when composer.c reports that scale
                    // changed. Otherwise the cached c93 keeps its own value across calls. For
                    // example, scale 1.25 gives 125, which is passed to ya5.d with bounds 50 and
                    // 200.
                    boolean scaleChanged = composer.c(scale);
                    Object percentState = composer.L();
                    if (scaleChanged || percentState == empty) {
                        // stored scale is a factor, the slider works in percent
                        float percent = ya5.d(100.0F * scale, 50.0F, 200.0F);
                        percentState = new c93(percent);
                        composer.i0(percentState);
                    }
                    c93 sliderValue = (c93) percentState;
                    at2 scaleRowModifier = zb4.c(modifier, 1.0F);
                    xw3 scaleRowPolicy = ww3.a(spaceBetween, centerVertically, composer, 48);
                    int scaleRowKey = Long.hashCode(composer.T);
                    gb3 scaleRowLocalMap = composer.l();
                    at2 scaleRowMaterialized = ma0.y(composer, scaleRowModifier);
                    fa0.e.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, scaleRowPolicy);
                    lo3.D(setLocalMap, composer, scaleRowLocalMap);
                    al3.s(scaleRowKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, scaleRowMaterialized);
                    dv4 labelStyle = ((d75) composer.j(typography)).i;
                    lu4.b("Масштаб", new c82(1.0F, true), 0L, null, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131068);
                    // The label reads the same c93 that drives the slider, so the text and the
                    // slider show one value, formatted by mn2.V with " %" appended.
                    String percentText = mn2.V(sliderValue.h()) + " %";
                    dv4 valueStyle = ((d75) composer.j(typography)).i;
                    lu4.b(percentText, null, ((l60) composer.j(colorsLocal)).a, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            valueStyle, composer, 0, 0, 131066);
                    composer.q(true);
                    float currentPercent = sliderValue.h();
                    // onValueChange captures onScaleChange and the c93 and is rebuilt when either
                    // changes. The slider range g50(50, 200) matches the bounds used for the
                    // initial percent.
                    boolean sliderChanged = composer.f(sliderValue) | composer.f(onScaleChange);
                    Object onValueChange = composer.L();
                    if (sliderChanged || onValueChange == empty) {
                        onValueChange = new ah4(onScaleChange, sliderValue, (byte) 14);
                        composer.i0(onValueChange);
                    }
                    uc4.a(currentPercent, (gh1) onValueChange, null, false, new g50(50.0F, 200.0F), 14, null, null, null, composer, 196608, 460);
                    at2 rangeModifier = zb4.c(modifier, 1.0F);
                    // A row holding the two fixed range labels, arranged by d12.f.
                    xw3 rangePolicy = ww3.a(d12.f, top, composer, 6);
                    int rangeKey = Long.hashCode(composer.T);
                    gb3 rangeLocalMap = composer.l();
                    at2 rangeMaterialized = ma0.y(composer, rangeModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    lo3.D(setMeasurePolicy, composer, rangePolicy);
                    lo3.D(setLocalMap, composer, rangeLocalMap);
                    al3.s(rangeKey, composer, setCompositeKey, composer);
                    lo3.D(setModifier, composer, rangeMaterialized);
                    lu4.b("50 %", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((d75) composer.j(typography)).l, composer, 6, 0, 131070);
                    lu4.b("200 %", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((d75) composer.j(typography)).l, composer, 6, 0, 131070);
                    composer.q(true);
                    // The reset lambda captures both the mode and the scale handlers and is
                    // rebuilt when either changes.
                    boolean resetChanged = composer.f(onModeChange) | composer.f(onScaleChange);
                    Object onReset = composer.L();
                    if (resetChanged || onReset == empty) {
                        onReset = new ob2(onModeChange, onScaleChange, (byte) 20);
                        composer.i0(onReset);
                    }
                    ar.h((Function0) onReset, null, false, null, null, null, v7.g, composer, 805306368, 510);
                    // Closes the outer column node opened at the start of this branch.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
