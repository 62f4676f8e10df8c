package renmevia.libs.setup;

import renmevia.libs.enums.MinecraftVersion;

import net.fabricmc.api.ModInitializer;

/**
 * <h1>Aquarius_Libs</h1>
 * The Aquarius Library is a helper API designed simpify common development tasks
 * for Minecraft Mods. It provides streamlined methods for registering mobs,
 * items, and other registry types, as well as handling spawn egg creation
 * and resource creation.
 * 
 * <p>
 * You can find everything you need inside the libs path..
 * 
 * <p>Here is a quick overview:
 * Location: {@code renmevia.libs.helper}<p>
 * Class: RegisterFunctions
 * 
 */
@SuppressWarnings("unused")
public class ModLibSetup implements ModInitializer {

    /**
     * Main constants variables, such as modid and current supported minecraft version
     * 
     * @see MinecraftVersion
     */
    public static final String MODID = "aquarius_libs";

    /**
     * Quick access to the current targeted minecraft version
     * 
     * @see MinecraftVersion
     */
    public static final MinecraftVersion MINECRAFT_VERSION = MinecraftVersion.MC_26_1_1;

    /**
     * Fabric calls this once when the mod loads. It only logs a line, so nothing is registered
     * here; registration happens when other mods call the RegisterFunctions helpers.
     */
    @Override
    public void onInitialize() {

        //Fabric Method
        System.out.println("aquarius_libs: register everything...");
        
    }

}
