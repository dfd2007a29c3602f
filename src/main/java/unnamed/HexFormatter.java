package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

/**
 * A merged lambda class: kind picks the body. Kind 3 gives the Json format the source cache reads
 * and writes with. Kind 17 is the activities' system-bar dark-mode test: true when the resources'
 * configuration is in night mode. The other kinds come with the files that use them.
 */
public final class HexFormatter implements Function0<Object>, Function1<Object, Object> {
    public final byte kind;

    public HexFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return Json.Default;
            default:
                throw new IllegalStateException("HexFormatter kind " + kind);
        }
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 17:
                return (((Resources) arg).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            default:
                throw new IllegalStateException("HexFormatter kind " + kind);
        }
    }
}
