/*
 * Handles autofill and text-editing requests for a TextFieldController, with the mode byte picking
 * the request type. Most branches write through TextFieldController.updateText or the editor's
 * observer, and most report success as a Boolean. Both constructors share the same controller
 * field. Modes 0 and 2 replace the whole text. Mode 1 exports the current suggestion into a
 * caller's list. The default mode inserts a segment at the current selection, either through the
 * live text layout or by splicing the stored annotated text.
 */
package unnamed;

import java.util.List;

public final class AutofillFunction implements ActionHandler {
    public final byte mode;
    public final TextFieldController state;

    /**
     * The scope argument is not stored; this constructor always selects the default insertion
     * branch.
     */
    public AutofillFunction(TextFieldController controller, Scope scope) {
        this.mode = 3;
        this.state = controller;
    }

    public AutofillFunction(TextFieldController controller, byte b) {
        this.mode = b;
        this.state = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool;
        byte b = this.mode;
        TextFieldController controller = this.state;
        switch (b) {
            case 0:
                AutofillEvent autofillEvent = (AutofillEvent) obj;
                // Both pending flags are set before the text changes, so whatever observes the
                // update already sees them as true.
                controller.editor.autofillPending.setValue(true);
                controller.editor.focusPending.setValue(true);
                Editor targetEditor = controller.editor;
                CharSequence textValue = autofillEvent.value.isText() ? autofillEvent.value.getTextValue() : null;
                // The getClass call works as a null check, so an autofill value that is not text
                // throws NullPointerException here.
                textValue.getClass();
                TextFieldController.updateText(targetEditor, (String) textValue, controller.enabled);
                bool = true;
                return bool;
            case 1:
                // Returns false and leaves the list untouched when there is no current suggestion.
                if (controller.editor.currentSuggestion() != null) {
                    Suggestion currentSuggestion = controller.editor.currentSuggestion();
                    currentSuggestion.getClass();
                    ((List) obj).add(currentSuggestion.text);
                    bool = true;
                } else {
                    bool = false;
                }
                return bool;
            case 2:
                TextSegment segment = (TextSegment) obj;
                TextFieldController.updateText(controller.editor, segment.text, controller.enabled);
                bool = true;
                return bool;
            default:
                TextSegment inserted = (TextSegment) obj;
                // A disabled controller rejects the insertion and reports false.
                if (!controller.enabled) {
                    bool = false;
                } else {
                    TextLayout textLayout = controller.editor.textLayout;
                    AnnotatedText annotatedText = controller.annotatedText;
                    // With a layout present, a Focus element and a Selection built from the
                    // inserted segment go through the spanned helper. The result is given to both
                    // the layout and the observer, so the two stay in step.
                    if (textLayout != null) {
                        d21[] elements = {new Focus(), new Selection(inserted, 1)};
                        Editor editor = controller.editor;
                        sy1 spanned = editor.spanned;
                        Observer observer = editor.observer;
                        AnnotatedText annotated = spanned.f(ListFactory.listOfArray(elements));
                        textLayout.setText(null, annotated);
                        observer.accept(annotated);
                    } else {
                        CharSequence currentText = annotatedText.annotatedString.text;
                        long selection = annotatedText.selection;
                        int rangeFlags = SelectionRange.flags;
                        StringBuilder sb = null;
                        // the selection packs its start into the high and its end into the low 32 bits
                        int start = (int) (selection >> 32);
                        // The mask keeps only the low 32 bits as the end index.
                        int end = (int) (4294967295L & selection);
                        currentText.getClass();
                        inserted.getClass();
                        // Splices the inserted text over the selected range. For "hello" with
                        // start 1, end 3 and inserted "XY", the result is "hXYlo".
                        if (end >= start) {
                            sb = new StringBuilder();
                            sb.append(currentText, 0, start);
                            sb.append(inserted);
                            sb.append(currentText, end, currentText.length());
                        } else {
                            // A reversed range is reported through Checks.fail, and the builder
                            // stays unset.
                            Checks.fail(StringFormat.format("End index (", end, ") is less than start index (", start, ")."));
                        }
                        // The new selection is a collapsed cursor just after the insertion; in the
                        // example above it is start 1 plus length 2, which gives 3.
                        controller.editor.observer.accept(new AnnotatedText(4, RangePacker.pack(start + inserted.text.length(), start + inserted.text.length()), sb.toString()));
                    }
                    bool = true;
                }
                return bool;
        }
    }
}
