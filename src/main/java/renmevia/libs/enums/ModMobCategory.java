/*
 * Mirrors the game's mob spawn categories and adds biome spawn entries through Fabric's
 * BiomeModifications. Both addSpawn overloads first map the enum value to the matching
 * MobCategory. They then add one spawn entry with the given weight and min/max group size. One
 * overload picks biomes by name, the other by tag.
 */
package renmevia.libs.enums;

import renmevia.libs.helper.RegisterFunctions;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;

public enum ModMobCategory {
	MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE,  WATER_AMBIENT, MISC;
	
	/**
	 * Takes one biome name or a comma-separated list such as "a,b", which gives one spawn entry
	 * per name that getBiome resolves. Names that resolve to null are skipped, and a null string
	 * adds no spawns.
	 */
	public static void addSpawn(String spawnInBiomes, ModMobCategory mobCategory, EntityType<?> mob, int weight, int min, int max) {
		// Starts at CREATURE, so a null category still maps to a valid vanilla category.
		MobCategory newMobCategory = MobCategory.CREATURE;
		if (mobCategory == AMBIENT) {
			newMobCategory = MobCategory.AMBIENT;
		}
		else if (mobCategory == AXOLOTLS) {
			newMobCategory = MobCategory.AXOLOTLS;
		}
		else if (mobCategory == MISC) {
			newMobCategory = MobCategory.MISC;
		}
		else if (mobCategory == MONSTER) {
			newMobCategory = MobCategory.MONSTER;
		}
		else if (mobCategory == UNDERGROUND_WATER_CREATURE) {
			newMobCategory = MobCategory.UNDERGROUND_WATER_CREATURE;
		}
		else if (mobCategory == WATER_AMBIENT) {
			newMobCategory = MobCategory.WATER_AMBIENT;
		}
		else if (mobCategory == WATER_CREATURE) {
			newMobCategory = MobCategory.WATER_CREATURE;
		}
		else if (mobCategory == CREATURE) {
			newMobCategory = MobCategory.CREATURE;
		}
		if (spawnInBiomes != null) {
			if (spawnInBiomes.contains(",")) {
				// The parts are not trimmed, so "a, b" looks up " b" with its leading space.
				String[] spawnInBiomesList = spawnInBiomes.split(",");
				for (String biomeName : spawnInBiomesList) {
					if (RegisterFunctions.getBiome(biomeName) != null) {
						if (BiomeSelectors.includeByKey(RegisterFunctions.getBiome(biomeName)) != null)
						BiomeModifications.addSpawn(BiomeSelectors.includeByKey(RegisterFunctions.getBiome(biomeName)), newMobCategory, mob, weight, min, max);
					}
				}
			}
			else {
				// A single name without commas follows the same lookup-and-skip rule as each part
				// of a list.
				if (RegisterFunctions.getBiome(spawnInBiomes) != null) {
					if (BiomeSelectors.includeByKey(RegisterFunctions.getBiome(spawnInBiomes)) != null)
					BiomeModifications.addSpawn(BiomeSelectors.includeByKey(RegisterFunctions.getBiome(spawnInBiomes)), newMobCategory, mob, weight, min, max);
				}
			}
		}
	}

	/**
	 * Every biome in the tag gets the spawn, with no per-biome lookup or null check.
	 */
	public static void addSpawn(TagKey<Biome> spawnInBiomes, ModMobCategory mobCategory, EntityType<?> mob, int weight, int min, int max) {
		MobCategory newMobCategory = MobCategory.CREATURE;
		if (mobCategory == AMBIENT) {
			newMobCategory = MobCategory.AMBIENT;
		}
		else if (mobCategory == AXOLOTLS) {
			newMobCategory = MobCategory.AXOLOTLS;
		}
		else if (mobCategory == MISC) {
			newMobCategory = MobCategory.MISC;
		}
		else if (mobCategory == MONSTER) {
			newMobCategory = MobCategory.MONSTER;
		}
		else if (mobCategory == UNDERGROUND_WATER_CREATURE) {
			newMobCategory = MobCategory.UNDERGROUND_WATER_CREATURE;
		}
		else if (mobCategory == WATER_AMBIENT) {
			newMobCategory = MobCategory.WATER_AMBIENT;
		}
		else if (mobCategory == WATER_CREATURE) {
			newMobCategory = MobCategory.WATER_CREATURE;
		}
		else if (mobCategory == CREATURE) {
			newMobCategory = MobCategory.CREATURE;
		}

		BiomeModifications.addSpawn(BiomeSelectors.tag(spawnInBiomes), newMobCategory, mob, weight, min, max);
	}
}
