package renmevia.libs.helper;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BlockFunctions {
	//Get a list of block states that intersects with the given area and level.
	//@param boundingBox The area to check for block states.
	//@param level The level instance (where the boundingBox is in).
	//@return Returns a stream.
	public static Stream<BlockState> getBlockStates(AABB boundingBox, Level level) {
		// Block bounds are floored and both ends are included, so a box ending exactly at x = 2.0
		// also reads blocks at x = 2. The stream is lazy.
		return BlockPos.betweenClosedStream(boundingBox).map(level::getBlockState);
	}
}
