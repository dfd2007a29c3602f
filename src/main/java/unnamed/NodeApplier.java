/*
 * Applies tree edits to m72 nodes by keeping a current node and a stack of its ancestors: c
 * descends into a node, q climbs back, and h, j and b forward to M, R and C on whichever node is
 * current. e re-initializes the current node for reuse and moves its registrations to a fresh id.
 * clearAndReset returns to the root.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class NodeApplier implements mg {
    public final Object root;
    /**
     * Ancestors of current, pushed by c and popped by q.
     */
    public final ArrayList stack;
    public Object current;

    public NodeApplier(m72 root) {
        this.root = root;
        ArrayList stack = new ArrayList();
        this.stack = stack;
        this.current = root;
    }

    @Override
    public final void g() {
        e73 owner = ((m72) this.root).w;
        if (owner != null) {
            ((AndroidOwner) owner).requestClear();
        }
    }

    @Override
    public final void h(int currentIndex, int from, int to) {
        ((m72) this.current).M(currentIndex, from, to);
    }

    @Override
    public final void j(int index, int count) {
        ((m72) this.current).R(index, count);
    }

    @Override
    public final void q() {
        // A q without a matching c calls remove(-1) and throws IndexOutOfBoundsException.
        ArrayList stack = this.stack;
        this.current = stack.remove(stack.size() - 1);
    }

    @Override
    public final void c(Object obj) {
        // The parent is saved before descending so that q can return to it.
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override
    public final void b(int index, Object instance) {
        m72 node = (m72) instance;
        ((m72) this.current).C(index, node);
    }

    @Override
    public final void f(int currentIndex, Object instance) {
        m72 node = (m72) instance;
    }

    @Override
    public final void e() {
        m72 node = (m72) this.current;
        e13 chain = node.O;
        // Reuse expects an attached node, and ky1.a gets the message when I() is false.
        if (!node.I()) {
            ky1.a("onReuse is only expected on attached node");
        }
        mg5 holder = node.x;
        if (holder != null) {
            View view = holder.b;
            // The view is re-added only when the holder is not its parent; otherwise holder.o.b()
            // runs.
            if (view.getParent() != holder) {
                holder.addView(view);
            } else {
                holder.o.b();
            }
        }
        a82 delegate = node.Q;
        if (delegate != null) {
            delegate.i(false);
        }
        node.C = false;
        // A set Z is consumed and the passes are skipped; otherwise M0, O0 and I0 each run as a
        // separate full pass over entries with w set.
        if (node.Z) {
            node.Z = false;
        } else {
            zs2 head = (jq4) node.O.f;
            for (zs2 entry = head; entry != null; entry = entry.n) {
                if (entry.w) {
                    entry.M0();
                }
            }
            for (zs2 entry = head; entry != null; entry = entry.n) {
                if (entry.w) {
                    entry.O0();
                }
            }
            for (; head != null; head = head.n) {
                if (head.w) {
                    head.I0();
                }
            }
        }
        // oldId lets the layout-node table and autofill drop the old id once the node is
        // renumbered.
        int oldId = node.b;
        e73 owner = node.w;
        if (owner != null) {
            vr3 rectManager = ((AndroidOwner) owner).getRectManager();
            if (rectManager != null) {
                rectManager.h(node);
            }
        }
        // the reused node gets a fresh id
        node.b = y44.a.addAndGet(1);
        e73 currentOwner = node.w;
        if (currentOwner != null) {
            AndroidOwner androidOwner = (AndroidOwner) currentOwner;
            // Drops the old id before registering the node under its new one.
            androidOwner.getLayoutNodes_2().g(oldId);
            androidOwner.getLayoutNodes_2().i(node.b, node);
        }
        for (zs2 entry = (zs2) chain.g; entry != null; entry = entry.o) {
            entry.H0();
        }
        // G() runs only when chain.c(8) is true, after every entry's H0 and chain.e().
        chain.e();
        if (chain.c(8)) {
            node.G();
        }
        m72.X(node);
        e73 autofillOwner = node.w;
        if (autofillOwner != null) {
            m6 autofillManager = ((AndroidOwner) autofillOwner).getAutofillManager_2();
            if (autofillManager != null) {
                AndroidOwner view = autofillManager.h;
                AutofillCallback callback = autofillManager.a;
                qv2 ids = autofillManager.q;
                // Autofill is told false for the old id if ids held it. It is told true for the
                // new id, which is also added to ids, only when config.a.b(f54.r) holds.
                if (ids.f(oldId)) {
                    callback.E(view, oldId, false);
                }
                w44 config = node.w();
                if (config != null && config.a.b(f54.r)) {
                    ids.a(node.b);
                    callback.E(view, node.b, true);
                }
            }
        }
        e73 rectOwner = node.w;
        if (rectOwner != null) {
            vr3 rectManager = ((AndroidOwner) rectOwner).getRectManager();
            if (rectManager != null) {
                rectManager.g(node);
            }
        }
    }

    @Override
    public final Object i() {
        return current;
    }

    /**
     * The stack is emptied and current is reset before root.Q(), so later edits start at the root.
     */
    public void clearAndReset() {
        stack.clear();
        current = root;
        ((m72) root).Q();
    }

}
