// Stand-in for Forge 47's RegisterEvent: posted once on each mod bus by the launcher; DeferredRegisters register then.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    public RegisterEvent() {}
}
