/*
 * Lists five database callback kinds; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum DatabaseCallbackType {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    DatabaseCallbackType() {
    }
}
