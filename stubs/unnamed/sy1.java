// Stand-in for androidx.compose.ui.text.input.EditProcessor under the obfuscated name sy1: f applies
// edit commands and gives the new value.
package unnamed;

import java.util.List;

public interface sy1 {
    AnnotatedText f(List commands);
}
