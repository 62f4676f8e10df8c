// Stand-in for Minecraft's ArmedEntityRenderState: the base of a render state; nothing is rendered here.
package net.minecraft.client.renderer.entity.state;

public class ArmedEntityRenderState {}
