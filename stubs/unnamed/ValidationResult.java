// Stand-in for androidx.room.RoomOpenDelegate.ValidationResult under the same simple name; its
// arguments come as (expectedFoundMsg, isValid).
package unnamed;

import androidx.room.RoomOpenDelegate;

public final class ValidationResult {
    public final RoomOpenDelegate.ValidationResult result;

    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
