// Stand-in for androidx.compose.runtime.Composer (ComposerImpl with its slot table and the
// Recomposer), the object the host makes, with the renamed members and the obfuscated ones of
// the minified build (Q, T, L, i0, Z, q, j, l, c0, k, l0, h, f, d, g, c; fields S and T). Plain: groups form a tree kept between
// passes, each with its remembered values by position; node setters apply at once; a restart
// scope whose state changed is composed again with its block on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class Composer extends qi1 implements UiComposer, qi {
    static final int ROOT_KEY = 100;
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;

    /** The scope or derived state that reads states on this thread just now. */
    static final ThreadLocal<Object> READER = new ThreadLocal<>();

    /** One group: its key, remembered values by position, child groups, and a node or scope. */
    static final class Group {
        final int key;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean fresh = true;
        boolean skipped;
        boolean isNode;
        Object node;
        RestartScope scope;
        long parentHash;
        LocalsMap locals;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    /** True while the current group was made in this pass (nothing to reuse). */
    public boolean inserting;
    /** The hash of the keys of the groups from the root to the current one. */
    public long compoundKeyHash;
    public long compoundKey;

    final Group root = new Group(ROOT_KEY, null);
    final ArrayList<Group> stack = new ArrayList<>();
    final ArrayList<RestartScope> scopes = new ArrayList<>();
    final ArrayList<LocalsMap> localsStack = new ArrayList<>();
    final ArrayList<Boolean> providersStack = new ArrayList<>();
    LocalsMap locals = LocalsMap.EMPTY;
    boolean providersInvalid;
    final ArrayList<RememberObserver> remembering = new ArrayList<>();
    final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    final ArrayList<Function0> sideEffects = new ArrayList<>();
    final LinkedHashSet<RestartScope> invalidScopes = new LinkedHashSet<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean scheduled;
    boolean disposed;
    Function2 content;
    /** The node the top-level nodes hang under. */
    public final UiNode rootNode = new m72();

    // ---- composing from the root and again from invalid scopes ----

    /** Composes content (a (composer, changed) function) from the root. */
    public void setContent(Function2 content) {
        this.content = content;
        composeRoot();
    }

    void composeRoot() {
        beginPass();
        stack.add(root);
        root.slotCursor = 0;
        root.childCursor = 0;
        setInserting(root.fresh);
        setHash(0);
        content.invoke(this, 0);
        trim(root);
        root.fresh = false;
        endPass();
    }

    void beginPass() {
        stack.clear();
        scopes.clear();
        localsStack.clear();
        providersStack.clear();
        locals = LocalsMap.EMPTY;
        providersInvalid = false;
        READER.remove();
    }

    void endPass() {
        stack.clear();
        scopes.clear();
        READER.remove();
        applyChanges();
    }

    /** Marks a scope for composing again and schedules a pass on the main looper. */
    void invalidate(RestartScope scope) {
        synchronized (invalidScopes) {
            if (disposed || scope.released) {
                return;
            }
            scope.invalid = true;
            invalidScopes.add(scope);
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        handler.post(this::recompose);
    }

    /** Composes again every invalid scope, outermost first, then applies the changes. */
    public void recompose() {
        synchronized (invalidScopes) {
            scheduled = false;
        }
        boolean any = false;
        while (true) {
            RestartScope next = null;
            int depth = Integer.MAX_VALUE;
            synchronized (invalidScopes) {
                for (RestartScope scope : invalidScopes) {
                    int d = depthOf(scope.group);
                    if (d < depth) {
                        depth = d;
                        next = scope;
                    }
                }
                if (next == null) {
                    break;
                }
                invalidScopes.remove(next);
            }
            if (!next.invalid || next.released || disposed) {
                continue;
            }
            any = true;
            recomposeScope(next);
        }
        if (any) {
            applyChanges();
        }
    }

    static int depthOf(Group group) {
        int depth = 0;
        for (Group g = group; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }

    void recomposeScope(RestartScope scope) {
        Function2 block = scope.restartBlock();
        Group group = scope.group;
        if (block == null) {
            // Without a block the nearest enclosing scope is composed again instead.
            for (Group g = group.parent; g != null; g = g.parent) {
                if (g.scope != null) {
                    g.scope.invalid = true;
                    recomposeScope(g.scope);
                    return;
                }
            }
            scope.invalid = false;
            composeRoot();
            return;
        }
        beginPass();
        for (Group g = group.parent; g != null; g = g.parent) {
            stack.add(0, g);
        }
        Group parent = group.parent;
        parent.childCursor = parent.children.indexOf(group);
        locals = group.locals != null ? group.locals : LocalsMap.EMPTY;
        setInserting(false);
        setHash(group.parentHash);
        block.invoke(this, 1);
        stack.clear();
        scopes.clear();
        READER.remove();
    }

    /** Runs what the passes left: forgotten and remembered observers, side effects, the node tree. */
    void applyChanges() {
        ArrayList<RememberObserver> forgotten = new ArrayList<>(forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(remembering);
        ArrayList<Function0> effects = new ArrayList<>(sideEffects);
        forgetting.clear();
        remembering.clear();
        sideEffects.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        for (Function0 effect : effects) {
            effect.invoke();
        }
        rootNode.children = nodesUnder(root, rootNode);
    }

    /** The nodes of the nearest node groups under group, each with its own children filled in. */
    static List<Object> nodesUnder(Group group, UiNode parentNode) {
        ArrayList<Object> nodes = new ArrayList<>();
        for (Group child : group.children) {
            if (child.isNode && child.node != null) {
                nodes.add(child.node);
                if (child.node instanceof UiNode) {
                    UiNode node = (UiNode) child.node;
                    node.parent = parentNode;
                    node.children = nodesUnder(child, node);
                }
            } else {
                nodes.addAll(nodesUnder(child, parentNode));
            }
        }
        return nodes;
    }

    /** Forgets everything: every remembered observer is told, invalidations stop. */
    public void dispose() {
        synchronized (invalidScopes) {
            disposed = true;
            invalidScopes.clear();
        }
        for (Group child : root.children) {
            release(child);
        }
        root.children.clear();
        applyChanges();
    }

    // ---- groups ----

    Group top() {
        return stack.get(stack.size() - 1);
    }

    void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    void setHash(long hash) {
        compoundKeyHash = hash;
        compoundKey = hash;
        T = hash;
    }

    /** Enters the next child group with key, reusing the first such group from the cursor on. */
    Group start(int key) {
        Group parent = top();
        Group group = null;
        if (!parent.fresh) {
            for (int i = parent.childCursor; i < parent.children.size(); i++) {
                Group child = parent.children.get(i);
                if (child.key == key) {
                    if (i != parent.childCursor) {
                        parent.children.remove(i);
                        parent.children.add(parent.childCursor, child);
                    }
                    group = child;
                    break;
                }
            }
        }
        if (group == null) {
            group = new Group(key, parent);
            parent.children.add(parent.childCursor, group);
        }
        parent.childCursor++;
        group.slotCursor = 0;
        group.childCursor = 0;
        group.skipped = false;
        group.parentHash = compoundKeyHash;
        group.locals = locals;
        stack.add(group);
        setInserting(group.fresh);
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key);
        return group;
    }

    /** Leaves the current group, dropping what this pass did not reach unless it was skipped. */
    void end() {
        Group group = stack.remove(stack.size() - 1);
        if (!group.skipped) {
            trim(group);
        }
        group.fresh = false;
        setHash(group.parentHash);
        setInserting(!stack.isEmpty() && top().fresh);
    }

    void trim(Group group) {
        while (group.children.size() > group.childCursor) {
            release(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > group.slotCursor) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
    }

    void release(Group group) {
        if (group.scope != null) {
            group.scope.released = true;
        }
        for (int i = group.children.size() - 1; i >= 0; i--) {
            release(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forget(group.slots.get(i));
        }
    }

    void forget(Object value) {
        if (value instanceof RememberObserver) {
            if (!remembering.remove(value)) {
                forgetting.add((RememberObserver) value);
            }
        }
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startReplaceableGroup(int key) {
        start(key);
    }

    public void Z(int key) {
        start(key);
    }

    /** Ends the current group; isNode says it is a node group (the two end the same way here). */
    public void endGroup(boolean isNode) {
        end();
    }

    public void end(boolean isNode) {
        end();
    }

    public void q(boolean isNode) {
        end();
    }

    public void endReplaceableGroup(boolean isNode) {
        end();
    }

    public void endNode(boolean isNode) {
        end();
    }

    public void startDefaults() {
        start(DEFAULTS_KEY);
    }

    public void endDefaults() {
        end();
    }

    /** Defaults are worked out again only when provided locals changed. */
    public boolean getDefaultsInvalid() {
        return providersInvalid;
    }

    public boolean isDefaultsInvalid() {
        return providersInvalid;
    }

    // ---- restart groups and skipping ----

    public Composer startRestartGroup(int key) {
        Group group = start(key);
        if (group.scope == null) {
            group.scope = new ScopeState(this, group);
        }
        scopes.add(group.scope);
        READER.set(group.scope);
        return this;
    }

    /** Ends the restart group; the caller sets the returned scope's block to call it again. */
    public ScopeState endRestartGroup() {
        ScopeState scope = (ScopeState) scopes.remove(scopes.size() - 1);
        scope.invalid = false;
        end();
        if (scopes.isEmpty()) {
            READER.remove();
        } else {
            READER.set(scopes.get(scopes.size() - 1));
        }
        return scope;
    }

    RestartScope currentScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    /** True when the current function may keep what it composed last time. */
    public boolean getSkipping() {
        RestartScope scope = currentScope();
        return !inserting && !providersInvalid && (scope == null || !scope.invalid);
    }

    /** Whether the body runs: flags bit 0 marks a restart, changed says a parameter changed. */
    public boolean shouldExecute(int flags, boolean changed) {
        return changed || !getSkipping();
    }

    public boolean shouldSkip(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public boolean Q(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    /** Keeps the rest of the current group as the last pass left it. */
    public void skipToGroupEnd() {
        top().skipped = true;
    }

    public void T() {
        skipToGroupEnd();
    }

    // ---- remembered values ----

    Object nextSlot() {
        Group group = top();
        int index = group.slotCursor++;
        return index < group.slots.size() ? group.slots.get(index) : SentinelValue.INSTANCE;
    }

    void updateSlot(Object value) {
        Group group = top();
        int index = Math.max(group.slotCursor - 1, 0);
        group.slotCursor = index + 1;
        while (group.slots.size() < index) {
            group.slots.add(SentinelValue.INSTANCE);
        }
        if (index < group.slots.size()) {
            Object old = group.slots.set(index, value);
            if (old == value) {
                return;
            }
            forget(old);
        } else {
            group.slots.add(value);
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    /** The value remembered at this position, or the empty sentinel the first time. */
    public Object rememberedValue() {
        return nextSlot();
    }

    public Object L() {
        return nextSlot();
    }

    public void updateRememberedValue(Object value) {
        updateSlot(value);
    }

    public void i0(Object value) {
        updateSlot(value);
    }

    /** Compares with the value kept at this position (by equals) and keeps the new one. */
    public boolean changed(Object value) {
        if (!Objects.equals(nextSlot(), value)) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    public boolean changedObject(Object value) {
        return changed(value);
    }

    public boolean isChanged(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changed(value);
    }

    /** Compares by identity. */
    public boolean changedInstance(Object value) {
        if (nextSlot() != value) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    public boolean f(Object value) {
        return changedInstance(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedPrimitive(float value) {
        return changed(value);
    }

    public boolean c(float value) {
        return changed(value);
    }

    // ---- side effects ----

    /** Runs effect once the current pass has been applied. */
    public void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    // ---- nodes ----

    public void startReusableNode() {
        start(NODE_KEY).isNode = true;
    }

    public void c0() {
        startReusableNode();
    }

    public void startNode() {
        startReusableNode();
    }

    /** Makes the node of the node group just started. */
    public void createNode(Function0 factory) {
        top().node = factory.invoke();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    /** Keeps the node the group already has. */
    public void useNode() {
    }

    public void l0() {
    }

    /** Calls block with the current node and value (a node setter). */
    public void apply(Object value, Function2 block) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group group = stack.get(i);
            if (group.isNode) {
                block.invoke(group.node, value);
                return;
            }
        }
    }

    // ---- composition locals ----

    public Object consume(LocalKey local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultValue();
    }

    public Object j(LocalKey local) {
        return consume(local);
    }

    public LocalsMap currentLocals() {
        return locals;
    }

    public LocalsMap l() {
        return locals;
    }

    public LocalsMap currentCompositionLocalMap() {
        return currentLocals();
    }

    public LocalsMap currentLocalMap() {
        return locals;
    }

    /** Provides values to the locals of what is composed until endProviders. */
    public void startProviders(ProvidedLocal[] values) {
        start(PROVIDER_KEY);
        LocalsMap provided = locals.plus(values);
        boolean changed = !provided.equals(nextSlot());
        if (changed) {
            updateSlot(provided);
        }
        localsStack.add(locals);
        providersStack.add(providersInvalid);
        providersInvalid = providersInvalid || (changed && !inserting);
        locals = provided;
    }

    public void endProviders() {
        locals = localsStack.remove(localsStack.size() - 1);
        providersInvalid = providersStack.remove(providersStack.size() - 1);
        end();
    }
}
