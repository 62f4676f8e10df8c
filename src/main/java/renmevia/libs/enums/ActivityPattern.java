/*
 * Activity patterns, from diurnal and nocturnal to none or custom.
 */
package renmevia.libs.enums;

public enum ActivityPattern {
    DIURNAL,
    NOCTURNAL,
    CATHEMERAL,
    CREPUSCULAR,
    NONE,
    CUSTOM;

}
