// Stand-in for Forge 47's DeferredRegister: entries are created and registered on RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(() -> obj.value = registry.register(obj.getId(), supplier.get()));
        return obj;
    }

    public void register(IEventBus bus) {
        // A class (not a lambda) so the bus can read the event type from its generic interface.
        bus.addListener(new Consumer<RegisterEvent>() {
            public void accept(RegisterEvent event) {
                if (!registered) { registered = true; entries.forEach(Runnable::run); }
            }
        });
    }
}
