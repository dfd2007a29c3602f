/*
 * Three choices for a setting: AUTO, ON or OFF.
 */
package unnamed;

public enum ModeSetting {
    AUTO,
    ON,
    OFF
}
