/*
 * Entry point of the mod; its constructor registers the mod instance on the Forge event bus.
 */
package com.calravo;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(Calravo.MODID)
public class Calravo {

    public static final String MODID = "calravo";

    // 构造函数
    public Calravo() {
        // 注册当前类到 Forge 事件总线（用于订阅事件）
        MinecraftForge.EVENT_BUS.register(this);
        
    }



}
