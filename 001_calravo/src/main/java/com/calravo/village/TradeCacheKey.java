/*
 * Makes a cache key from a stack's item and a fingerprint of selected NBT entries, so stacks of
 * one item with different potion or enchantment data get different keys. of() uses a null
 * fingerprint in its early exit. Otherwise computeNbtFingerprint copies only the "Potion",
 * "Enchantments", "StoredEnchantments" and "Scroll" entries into a new tag and hashes its string
 * form. equals compares items by identity and fingerprints in a null-safe way, matching the fields
 * hashCode uses.
 */
package com.calravo.village;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 村民交易缓存键，支持对身份带有 NBT 的物品（如药水、附魔书）进行精确区分。
 *
 * <p>该键由物品类型和一个 NBT 指纹组成。NBT 指纹由可能影响交易的标签的哈希值生成，
 * 确保不同 NBT 的物品（如不同药水）作为独立的键。
 */
@OnlyIn(Dist.CLIENT)
public record TradeCacheKey(Item item, @Nullable String nbtFingerprint) {

    /**
     * 根据 ItemStack 创建缓存键。
     *
     * @param stack 物品堆
     * @return 构造的缓存键
     */
    public static TradeCacheKey of(ItemStack stack) {
        Item item = stack.m_41720_();
        if (!stack.m_41782_() || stack.m_41783_().m_128456_()) {
            return new TradeCacheKey(item, null);
        }

        // 计算 NBT 指纹：将交易相关标签（如 Potion、Enchantments 等）
        // 收集并序列化为字符串，再计算哈希值作为指纹。
        String fingerprint = computeNbtFingerprint(stack.m_41783_());
        return new TradeCacheKey(item, fingerprint);
    }

    /**
     * 计算 NBT 的哈希指纹。
     * 仅取可能影响交易的标签，对其字符串表示取哈希；不含这些标签时返回 null。
     */
    private static String computeNbtFingerprint(CompoundTag nbt) {
        if (nbt == null) return null;
        // 使用 String.hashCode() 作为指纹，可能产生碰撞，但概率低。
        Set<String> significantTags = Set.of("Potion", "Enchantments", "StoredEnchantments", "Scroll");

        CompoundTag fingerprintNbt = new CompoundTag();
        for (String key : significantTags) {
            if (nbt.m_128441_(key)) {
                // 已确认键存在，取到的标签非空
                fingerprintNbt.m_128365_(key, Objects.requireNonNull(nbt.m_128423_(key)));
            }
        }
        // A tag holding none of the four keys also gives null, so such a stack shares the key of a
        // stack with no tag.
        if (fingerprintNbt.m_128456_()) return null;
        return String.valueOf(fingerprintNbt.toString().hashCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, nbtFingerprint);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TradeCacheKey other)) return false;
        return this.item == other.item && Objects.equals(this.nbtFingerprint, other.nbtFingerprint);
    }
}
