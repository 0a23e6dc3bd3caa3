package com.evmetia.client.jei;

import com.evmetia.Evmetia;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

/**
 * JEI 插件类
 * 用于访问 JEI 运行时，以便打开 JEI 界面
 */
@mezz.jei.api.JeiPlugin
public class JeiPlugin implements IModPlugin {
    
    private static IJeiRuntime jeiRuntime;
    
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation(Evmetia.MODID, "jei");
    }
    
    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        jeiRuntime = runtime;
    }
    
    /**
     * 获取 JEI 运行时
     * @return JEI 运行时，如果不可用则返回 null
     */
    public static IJeiRuntime getRuntime() {
        return jeiRuntime;
    }
}
