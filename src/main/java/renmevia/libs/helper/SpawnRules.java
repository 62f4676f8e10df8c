package renmevia.libs.helper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnRules {

	//If the position is bright enough for an animal to spawn.
	//@param level The level instance (level to check).
	//@param pos The position where the entity is spawning.
	//@return boolean true when the raw brightness at pos is above 8.
	public static boolean isBrightOutside(ServerLevelAccessor level, BlockPos pos) {
		return level.getRawBrightness(pos, 0) > 8;
	}
}
