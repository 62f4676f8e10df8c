/*
 * Holds an optional namespace and a path and builds an Identifier from them; get and value return
 * the same result.
 */
package renmevia.libs.helper;

import net.minecraft.resources.Identifier;

public class ModResourceLocation {

	public String modid = null;
	public String path = null;
	
	public ModResourceLocation(String modid, String path) {
		this.modid = modid;
		this.path = path;
	}
	
	public ModResourceLocation(String path) {
		this.path = path;
	}
	
	/**
	 * Without a namespace the whole path is parsed, so "ns:name" works and a bare name takes the
	 * game's default namespace.
	 */
	public Identifier get() {
		if (this.modid == null)
			return Identifier.parse(this.path);
		return Identifier.fromNamespaceAndPath(this.modid, this.path);
	}
	
	public Identifier value() {
		if (this.modid == null)
			return Identifier.parse(this.path);
		return Identifier.fromNamespaceAndPath(this.modid, this.path);
	}
	
}
