package renmevia.libs.helper;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MobFunctions {

	//Spawns an item entity at the given offset.
	//@param serverLevel The level instance (level to spawn the item entity).
	//@param itemStack The item itemStack to spawn.
	//@param offset The entity-offset for spawning.
	//@param entity The entity instance (Usually self).
	//@return ItemEntity or null if the itemStack is empty.
	public static ItemEntity spawnItemEntityAtLocation(ServerLevel serverLevel, ItemStack itemStack, Vec3 offset, Entity entity) {
		// Callers must null-check the result, because an empty stack spawns nothing.
		if (itemStack.isEmpty()) {
			return null;
		} else {
			ItemEntity itemEntity = new ItemEntity(serverLevel, entity.getX()+offset.x, entity.getY() + offset.y, entity.getZ() + offset.z, itemStack);
			// Without this delay the item can be picked up at once.
			itemEntity.setDefaultPickUpDelay();
			serverLevel.addFreshEntity(itemEntity);
			return itemEntity;
		}
	}
	
	//Send an event to the clients from the server.
	//@param entity The Entity instance (usually self).
	//@param id The event id.
	public static void broadcastEntityEvent(Entity entity, int id) {
		// The id is narrowed to a byte, so only -128..127 arrive unchanged. For example, 300
		// arrives as 44.
		entity.level().broadcastEntityEvent(entity, (byte) id);
	}
	
	//An easy way to get a list of entities.
	//@param level The level instance (level to get the entities list from).
	//@param cls The entity's Class instance.
	//@param area The area in the level to check for entities.
	public static <T extends Entity> List<T> getEntitiesOfClass(LevelAccessor level, Class<T> cls, AABB area) {
		return level.getEntitiesOfClass(cls, area, EntitySelector.NO_SPECTATORS);
	}
	
	//An easy way to get a list of entities from the entity's instance (usually self).
	//@param entity The entity instance (usually self).
	//@param cls The entity's Class instance.
	//@param area The area in the level to check for entities.
	public static <T extends Entity> List<T> getEntitiesOfClass(Entity entity, Class<T> cls, AABB area) {
		return entity.level().getEntitiesOfClass(cls, area, EntitySelector.NO_SPECTATORS);
	}
	
	//Get the nearest player from this entity.
	//@param entity The entity instance (usually self).
	//@param radius Search radius (if to far the player is probably null).
	//@return Player or null.
	public static Player getNearestPlayer(Entity entity, double radius) {
		// Passing false excludes only spectators, so creative players can be returned. A negative
		// radius removes the distance limit.
		return entity.level().getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), radius, false);
	}
	
	//Find a player in the entity's level by UUID.
	//@param entity The entity instance (usually self).
	//@param uuid The player's UUID
	//@return Player or null
	public static Player getPlayerByUUID(Entity entity, UUID uuid) {
		// Linear scan of the level's player list. A null UUID argument throws a
		// NullPointerException.
		for (int i = 0; i < entity.level().players().size(); i++) {
			Player player = entity.level().players().get(i);
			if (uuid.equals(player.getUUID())) {
				return player;
			}
		}
		return null;
	}
	
	
	//Gives the child the owner of the first parent, if that parent is tamed.
	//@param child The mob to claim (usually a child).
	//@param parent1 The first parent mob.
	//@param parent2 The second parent mob.
	public static void setTameData(TamableAnimal child, TamableAnimal parent1, AgeableMob parent2) {
		// Only parent1 decides. If parent1 is untamed, the child stays untamed even when parent2
		// is tamed.
		if (parent1.isTame()) {
			child.setOwnerReference(parent1.getOwnerReference());
			child.setTame(true, true);
		}
	}
	
	//If the itemStack has a food component.
	//@param itemStack The itemStack to check.
	//@param mob The mob's instance.
	//@return boolean
	public static boolean isFood(ItemStack itemStack, Mob mob) {
		// The result depends only on whether the item has a food component.
		if (itemStack.get(DataComponents.FOOD) != null) {
			return true;
		}
		return false;
	}
	
	//Default entity attributes.
	//@param maxHealth The default entity health.
	//@param movementSpeed The default entity movement speed.
	//@param attackDamage The default entity attack damage.
	//@param armor The default entity armor.
	//@param armorToughness The default entity armor toughness.
	//@param followRange The default entity follow range.
	//@param temptRange The default entity tempt range.
	//@return AttributeSupplier.Builder
	public static AttributeSupplier.Builder createAttributes(double maxHealth, double movementSpeed, double attackDamage, double armor, double armorToughness, double followRange, double temptRange) {
		// Attributes not listed here keep the values from createMobAttributes.
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, maxHealth)
				.add(Attributes.MOVEMENT_SPEED, movementSpeed)
				.add(Attributes.ARMOR, armor)
				.add(Attributes.ARMOR_TOUGHNESS, armorToughness)
				.add(Attributes.FOLLOW_RANGE, followRange)
				.add(Attributes.ATTACK_DAMAGE, attackDamage)
				.add(Attributes.TEMPT_RANGE, temptRange);
	}
	
	//Default entity attributes.
	//@param maxHealth The default entity health.
	//@param movementSpeed The default entity movement speed.
	//@param attackDamage The default entity attack damage.
	//@param followRange The default entity follow range.
	//@param temptRange The default entity tempt range.
	//@return AttributeSupplier.Builder
	public static AttributeSupplier.Builder createAttributes(double maxHealth, double movementSpeed, double attackDamage, double followRange, double temptRange) {
		// Armor and armor toughness are fixed at zero.
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, maxHealth)
				.add(Attributes.MOVEMENT_SPEED, movementSpeed)
				.add(Attributes.ARMOR, 0.0)
				.add(Attributes.ARMOR_TOUGHNESS, 0.0)
				.add(Attributes.FOLLOW_RANGE, followRange)
				.add(Attributes.ATTACK_DAMAGE, attackDamage)
				.add(Attributes.TEMPT_RANGE, temptRange);
	}
	
	//Spawn sprint particles. The particles is randomized.
	//@param mob The mob' instance
	public static void spawnSprintParticle(Mob mob) {
		// This is the block under the mob's feet. Its texture is used for the particle.
		BlockPos blockpos = mob.getOnPosLegacy();
		BlockState blockstate = mob.level().getBlockState(blockpos);
		// Invisible shapes such as air have no texture to show, so no particle is spawned.
		if (blockstate.getRenderShape() != RenderShape.INVISIBLE) {
			Vec3 vec3 = mob.getDeltaMovement();
			BlockPos mobPos = mob.blockPosition();
			// Random offset of up to half the mob's width on each side. A width of 0.6 gives ±0.3.
			double x = mob.getX() + (mob.getRandom().nextDouble() - 0.5) * mob.getDimensions(mob.getPose()).width();
			double z = mob.getZ() + (mob.getRandom().nextDouble() - 0.5) * mob.getDimensions(mob.getPose()).width();
			// When the mob's own column differs from the supporting block, as on a block edge, the
			// particle is clamped into the block whose texture it shows.
			if (mobPos.getX() != blockpos.getX()) {
				x = Mth.clamp(x, blockpos.getX(), blockpos.getX() + 1.0);
			}

			if (mobPos.getZ() != blockpos.getZ()) {
				z = Mth.clamp(z, blockpos.getZ(), blockpos.getZ() + 1.0);
			}

			// The particle starts 0.1 above the feet. It moves against the horizontal motion at
			// four times its speed and gets 1.5 upward.
			mob.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, blockstate), x, mob.getY() + 0.1, z, vec3.x * -4.0, 1.5, vec3.z * -4.0);
		}
	}
	
	//The mob's hitbox.
	//@param self The entity instance (usually self).
	//@return AABB
	public static AABB getHitbox(Entity self) {
	      // For a rider, the box bottom is raised to the riding position and never lowered. This
	      // keeps the vehicle's space out of the hitbox.
	      AABB aabb = self.getBoundingBox();
	      Entity vehicle = self.getVehicle();
	      if (vehicle != null) {
	         Vec3 vec3 = vehicle.getPassengerRidingPosition(self);
	         return aabb.setMinY(Math.max(vec3.y, aabb.minY));
	      } else {
	         return aabb;
	      }
	}

	//If the target is within the entity's melee attack range.
	//@param self The entity instance (usually self).
	//@param target The targets entity instance to attack.
	//@return boolean
	public boolean isWithinMeleeAttackRange(Entity self, LivingEntity target) {
		// Uses the default reach box, which grows only horizontally.
		return getAttackBoundingBox(self).intersects(getHitbox(target));
	}

	//The range in blocks the entity can attack the target.
	//@param self The entity instance (usually self).
	//@param value The amount the attack box is inflated by in every direction.
	//@return AABB
	public static AABB getAttackBoundingBox(Entity self, double value) {
		// For a rider, the box is the horizontal union of rider and vehicle, but it keeps only the
		// rider's vertical range.
		Entity vehicle = self.getVehicle();
		AABB aabb;
		if (vehicle != null) {
			AABB vehicleBox = vehicle.getBoundingBox();
			AABB selfBox = self.getBoundingBox();
			aabb = new AABB(Math.min(selfBox.minX, vehicleBox.minX), selfBox.minY, Math.min(selfBox.minZ, vehicleBox.minZ), Math.max(selfBox.maxX, vehicleBox.maxX), selfBox.maxY, Math.max(selfBox.maxZ, vehicleBox.maxZ));
		} else {
			aabb = self.getBoundingBox();
		}
		// Unlike the other overload, this grows the box on all three axes.
		return aabb.inflate(value, value, value);
	}
	
	//The range in blocks the entity can attack the target.
	//@param self The entity instance (usually self).
	//@return AABB
	public static AABB getAttackBoundingBox(Entity self) {
		Entity vehicle = self.getVehicle();
		AABB aabb;
		if (vehicle != null) {
			AABB vehicleBox = vehicle.getBoundingBox();
			AABB selfBox = self.getBoundingBox();
			aabb = new AABB(Math.min(selfBox.minX, vehicleBox.minX), selfBox.minY, Math.min(selfBox.minZ, vehicleBox.minZ), Math.max(selfBox.maxX, vehicleBox.maxX), selfBox.maxY, Math.max(selfBox.maxZ, vehicleBox.maxZ));
		} else {
			aabb = self.getBoundingBox();
		}
		// Y is not inflated, so a target must overlap the attacker's own height range.
		return aabb.inflate(MobVariables.DEFAULT_ATTACK_REACH, 0.0, MobVariables.DEFAULT_ATTACK_REACH);
	}

	//Spawning rules for surface water creatures. The spawning location needs to be under water, near sea level.
	//@param checkAreaSizeForMobsOfSameTypeWhenSpawning Size of the to area to search for entities of the same type.
	//@param maxMobOfSameTypeAroundAreaWhenSpawning Max number of living entities of the same type in the area that still allows spawning.
	//@param entityType The entity type.
	//@param level The level instance (level to check).
	//@param pos The position where the entity is spawning.
	//@param randomSource The random source (1 in 10 chance to pass).
	//@return boolean
	public static boolean checkSurfaceWaterCreatureSpawnRules(int checkAreaSizeForMobsOfSameTypeWhenSpawning, int maxMobOfSameTypeAroundAreaWhenSpawning, EntityType<? extends Mob> entityType, ServerLevelAccessor level, BlockPos pos, RandomSource randomSource) {
		// The cheap random check runs first, so the entity search is skipped on 9 of 10 attempts.
		if (randomSource.nextInt(10) != 0) {
			return false;
		}
		int mobsFound = 0;
		// The one-block box grows in every direction. An area size of 8 searches a 17×17×17 cube.
		List<? extends Mob> entitiesList = level.getLevel().getEntitiesOfClass(Mob.class, new AABB(pos).inflate(checkAreaSizeForMobsOfSameTypeWhenSpawning));
		for (Mob entity : entitiesList) {
			if (entity.isAlive() && entity.getType() == entityType) {
				++mobsFound;
			}
		}
		// Only living mobs of exactly this type are counted. A max of 0 blocks every spawn.
		if (mobsFound >= maxMobOfSameTypeAroundAreaWhenSpawning) {
			return false;
		}
		int seaLevel = level.getSeaLevel();
		// Allowed band is from 13 below sea level up to sea level. With sea level 63 that is Y
		// 50..63.
		int minY = seaLevel - 13;
		// Below, any water fluid passes, including flowing or waterlogged water. Above, it must be
		// a water block. The spawn position itself is not checked.
		return pos.getY() >= minY && pos.getY() <= seaLevel && level.getFluidState(pos.below()).is(FluidTags.WATER) && level.getBlockState(pos.above()).is(Blocks.WATER);
	}
}
