/*
 * Named conditions for running while angry; the enum has no fields or methods.
 */
package renmevia.libs.enums;

public enum MovementType {
	RUN_WHEN_ANGRY_AND_TARGET_IS_FAR_AWAY,
	RUN_WHEN_ANGRY_AND_TARGET_IS_NEAR,
	RUN_WHEN_ANGRY_AND_NOT_ON_RUNNING_COOLDOWN;
}
