// Stand-in for the Compose UI test API (printToString, onNodeWithText().performClick() and
// performTextInput()) over the stand-in's node tree: prints it as indented text and acts on the
// first node with a given text.
package unnamed;

import java.util.Map;

public final class NodeTree {
    public static String print(UiNode root) {
        StringBuilder out = new StringBuilder();
        print(root, 0, out);
        return out.toString();
    }

    static void print(UiNode node, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append("Node");
        if (node.measurePolicy instanceof LayoutPolicy && node.measurePolicy != DefaultPolicies.Measure) {
            out.append(' ').append(node.measurePolicy);
        }
        if (node.text != null) {
            out.append(" \"").append(node.text).append('"');
        }
        for (Map.Entry<String, Object> entry : node.semantics.entrySet()) {
            out.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (node.onClick != null) {
            out.append(" [click]");
        }
        if (node.onToggle != null) {
            out.append(" [toggle ").append(Boolean.TRUE.equals(node.checked) ? "on" : "off").append(']');
        }
        if (node.onTextInput != null) {
            out.append(" [input]");
        }
        out.append('\n');
        for (Object child : node.children) {
            if (child instanceof UiNode) {
                print((UiNode) child, depth + 1, out);
            }
        }
    }

    /** The first node, in tree order, whose text or content description is text. */
    public static UiNode find(UiNode node, String text) {
        if (text.equals(node.text) || text.equals(node.semantics.get("contentDescription"))) {
            return node;
        }
        for (Object child : node.children) {
            if (child instanceof UiNode) {
                UiNode found = find((UiNode) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks (or toggles) the first node with text, or the nearest node above it that takes it. */
    public static boolean click(UiNode root, String text) {
        for (UiNode node = find(root, text); node != null; node = node.parent) {
            if (node.onClick != null) {
                node.onClick.invoke();
                return true;
            }
            if (node.onToggle != null) {
                node.onToggle.invoke(!Boolean.TRUE.equals(node.checked));
                return true;
            }
        }
        return false;
    }

    /** Presses the keyboard's action key (performImeAction) of the first field with text, or one above it. */
    public static boolean imeAction(UiNode root, String text) {
        for (UiNode node = find(root, text); node != null; node = node.parent) {
            if (node.onImeAction != null) {
                node.onImeAction.invoke();
                return true;
            }
        }
        return false;
    }

    /** Types value into the first field with text (its label or current text), or one above it. */
    public static boolean input(UiNode root, String text, String value) {
        for (UiNode node = find(root, text); node != null; node = node.parent) {
            if (node.onTextInput != null) {
                node.onTextInput.invoke(value);
                return true;
            }
        }
        return false;
    }
}
