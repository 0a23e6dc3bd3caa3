// Stand-in for Forge 47's FMLClientSetupEvent, posted by the host's Launcher on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
