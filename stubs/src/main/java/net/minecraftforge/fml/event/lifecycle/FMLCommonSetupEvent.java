// Stand-in for Forge 47's FMLCommonSetupEvent, posted by the host's Launcher on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
