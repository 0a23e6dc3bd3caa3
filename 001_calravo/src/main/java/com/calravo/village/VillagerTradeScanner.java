/*
 * Builds an index from items villagers offer to the profession level and workstation block that
 * offer them, for tooltips. scanAndBuildCache walks every registered profession and levels 1 to 5
 * of its entry in VillagerTrades.f_35627_, and samples one MerchantOffer per listing. Each
 * non-currency sold stack is filed under its bare item, or under an NbtCacheKey when it carries a
 * significant NBT key. Both maps are built locally and swapped in at the end, and getTradesForItem
 * starts the scan on first use.
 */
package com.calravo.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class VillagerTradeScanner {

    private static final Logger LOGGER = LogManager.getLogger();

    // ==================== 缓存结构 ====================

    /**
     * 无NBT物品缓存：Item -> 村民职业等级列表
     */
    protected static Map<Item, List<VillagerTradeInfo>> cacheNoNbt = new HashMap<>();

    /**
     * 带NBT物品缓存：NbtCacheKey -> 村民职业等级列表
     */
    protected static Map<NbtCacheKey, List<VillagerTradeInfo>> cacheWithNbt = new HashMap<>();

    /**
     * Set only after both caches are assigned, so a scan that throws outside the per-listing catch
     * runs again on the next query.
     */
    private static boolean initialized = false;

    // ==================== 需要区分的NBT标签 ====================
    private static final Set<String> SIGNIFICANT_NBT_TAGS = Set.of(
            "Potion",                // 药水
            "BlockEntityTag",        // 方块实体数据
            "EntityTag",             // 实体标签
            "pages",                 // 书与笔
            "Fireworks",             // 烟花火箭
            "Effects"                // 烟火之星
    );

    // ==================== 核心扫描 ====================

    public static void scanAndBuildCache() {
        if (initialized) return;
        LOGGER.info("Scanning villager trades (player-can-buy items)...");

        // Filling local maps and assigning them only at the end means the static caches change
        // once, after every profession has been processed.
        Map<Item, List<VillagerTradeInfo>> newNoNbtCache = new HashMap<>();
        Map<NbtCacheKey, List<VillagerTradeInfo>> newWithNbtCache = new HashMap<>();

        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
            var profId = ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession);
            if (profId == null) continue;
            String careerName = profId.m_214298_();

            Int2ObjectMap<VillagerTrades.ItemListing[]> tradesByLevel =
                    VillagerTrades.f_35627_.get(profession);
            if (tradesByLevel == null) continue;

            for (int level = 1; level <= 5; level++) {
                VillagerTrades.ItemListing[] listings = tradesByLevel.get(level);
                if (listings == null) continue;

                for (VillagerTrades.ItemListing listing : listings) {
                    try {
                        // Each listing is sampled once, with a fresh random source and null as its
                        // first argument; that single offer decides what is cached for the
                        // listing.
                        RandomSource random = RandomSource.m_216327_();
                        MerchantOffer offer = listing.m_213663_(null, random);
                        if (offer == null) continue;

                        // 村民卖出的物品
                        ItemStack villagerSells = offer.m_45368_();

                        // 忽略玩家卖给村民的物品（收购交易）
                        ItemStack playerBuys = offer.m_45358_();
                        ItemStack villagerBuys = offer.m_45364_();

                        // 只添加村民卖出的物品（且为非货币物品）
                        if (isVillagerSelling(villagerSells)) {
                            // Each matching listing adds its own entry, so an item sold at two
                            // levels, or by two listings at one level, appears twice in its list.
                            String careerInfo = formatCareerName(profId, level);
                            String workstation = getWorkstationName(profession);
                            VillagerTradeInfo info = new VillagerTradeInfo(careerInfo, workstation);

                            // 根据物品类型决定缓存键结构
                            if (hasSignificantNbt(villagerSells)) {
                                NbtCacheKey key = NbtCacheKey.of(villagerSells);
                                newWithNbtCache.computeIfAbsent(key, k -> new ArrayList<>()).add(info);
                            } else {
                                newNoNbtCache.computeIfAbsent(villagerSells.m_41720_(), k -> new ArrayList<>()).add(info);
                            }
                        }
                    } catch (Exception e) {
                        // A failing listing is logged at debug level and dropped on its own; the
                        // rest of the scan continues.
                        LOGGER.debug("Failed to parse trade", e);
                    }
                }
            }
        }

        // 设置不可变缓存
        cacheNoNbt = Collections.unmodifiableMap(newNoNbtCache);
        cacheWithNbt = Collections.unmodifiableMap(newWithNbtCache);
        initialized = true;
        LOGGER.info("Scan complete. No-NBT: {} items, With-NBT: {} variants.", cacheNoNbt.size(), cacheWithNbt.size());
    }

    // ==================== 判断是否需要NBT区分 ====================

    /**
     * 判断物品是否需要基于NBT进行区分缓存
     */
    private static boolean hasSignificantNbt(ItemStack stack) {
        // True as soon as the stack's tag holds any SIGNIFICANT_NBT_TAGS key; the two early exits
        // return false before any key is checked.
        if (!stack.m_41782_()) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag.m_128456_()) return false;

        // 检查是否包含任何有意义的 NBT 键
        Item item = stack.m_41720_();
        // 可根据物品类型精细化，但当前仅使用通用规则
        for (String key : SIGNIFICANT_NBT_TAGS) {
            if (tag.m_128441_(key)) {
                return true;
            }
        }
        return false;
    }

    // ==================== 查询方法 ====================

    /**
     * 查询物品在村民交易中的出现情况
     */
    public static List<VillagerTradeInfo> getTradesForItem(ItemStack stack) {
        // The scan normally runs at load completion; this covers queries that come before it or
        // after a failed scan.
        if (!initialized) scanAndBuildCache();

        // A stack without significant NBT gets the plain-item list as it is. A stack with
        // significant NBT gets the exact fingerprint list if one exists, otherwise the plain-item
        // entries copied here, otherwise an empty list. So a potion variant never seen in a scan
        // falls back to entries for the bare item, if any exist.
        List<VillagerTradeInfo> result = new ArrayList<>();

        // 1. 先查无NBT缓存（快速匹配）
        List<VillagerTradeInfo> noNbtMatches = cacheNoNbt.get(stack.m_41720_());
        if (noNbtMatches != null) {
            // 优先返回带NBT缓存的精确结果；若无，则回退到无NBT缓存。
            if (!hasSignificantNbt(stack)) {
                return noNbtMatches;  // 该物品本身无NBT，直接返回
            }
            // 玩家持有带NBT的物品：先记下基础版结果作为回退，再查带NBT缓存
            result.addAll(noNbtMatches);
        }

        // 2. 查带NBT缓存
        if (hasSignificantNbt(stack)) {
            NbtCacheKey key = NbtCacheKey.of(stack);
            List<VillagerTradeInfo> exactMatches = cacheWithNbt.get(key);
            if (exactMatches != null) {
                return exactMatches;
            }
        }

        return result.isEmpty() ? Collections.emptyList() : result;
    }
    /**
     * 判断该物品是否为村民可卖出的非货币物品
     */
    private static boolean isVillagerSelling(ItemStack result) {
        if (result.m_41619_()) return false;
        Item resultItem = result.m_41720_();
        return !isCurrencyItem(resultItem);
    }

    /**
     * 判断是否为货币物品（绿宝石、附魔书、古华书）
     */
    private static boolean isCurrencyItem(Item item) {
        // Two fixed items are matched by identity, and any item whose m_5524_ string ends with
        // ".ancient_tome" matches whatever its namespace.
        return item == Items.f_42616_
                || item == Items.f_42690_
                || item.m_5524_().endsWith(".ancient_tome"); //其他模组的古文书
    }

    /**
     * Tries the translation key built from the profession path, then the one built from its
     * m_214298_ string, and keeps the raw path when neither exists; the "%s %s(%d)" format makes
     * level 2 end in "(2)".
     */
    private static String formatCareerName(ResourceLocation profession, int level) {
        String pathKey = "entity.minecraft.villager." + profession.m_135815_();
        String idKey = "entity.minecraft.villager." + profession.m_214298_();
        String profTranslated = profession.m_135815_();
        if (I18n.m_118936_(pathKey)) {
            profTranslated = I18n.m_118938_(pathKey);
        } else if (I18n.m_118936_(idKey)) {
            profTranslated = I18n.m_118938_(idKey);
        }
        String levelName = I18n.m_118938_("merchant.level." + level);
        return String.format("%s %s(%d)", profTranslated, levelName, level);
    }

    private static String getWorkstationName(VillagerProfession profession) {
        return resolveWorkstationNameDynamic(profession);
    }

    /**
     * Takes the first POI type whose holder passes the profession's f_219628_ predicate and has a
     * block among its f_27325_ states, and returns that block's translated name. When the
     * translation equals its key, formatBlockName formats the path instead. "未知" is returned when
     * no type yields a block or anything throws.
     */
    private static String resolveWorkstationNameDynamic(VillagerProfession profession) {
        try {
            for (PoiType poiType : ForgeRegistries.POI_TYPES.getValues()) {
                var holder = ForgeRegistries.POI_TYPES.getDelegate(poiType).orElse(null);
                if (holder == null || !profession.f_219628_().test(holder)) continue;
                Optional<Block> block = poiType.f_27325_().stream()
                        .map(BlockBehaviour.BlockStateBase::m_60734_).distinct().findFirst();
                if (block.isPresent()) {
                    ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block.get());
                    if (blockId != null) {
                        String translated = I18n.m_118938_("block." + blockId.m_214298_());
                        return translated.equals("block." + blockId.m_214298_()) ? formatBlockName(blockId.m_135815_()) : translated;
                    }
                }
            }
            return "未知";
        } catch (Exception e) {
            LOGGER.warn("Failed to resolve workstation for {}", profession.f_35600_(), e);
            return "未知";
        }
    }

    /**
     * Capitalises the first character and each one after '_' or ' ', turns underscores into spaces
     * and leaves other characters as they are, so "smithing_table" becomes "Smithing Table"; null
     * or empty input comes back unchanged.
     */
    private static String formatBlockName(String name) {
        if (name == null || name.isEmpty()) return name;
        StringBuilder result = new StringBuilder();
        boolean nextUpper = true;
        for (char c : name.toCharArray()) {
            if (c == '_' || c == ' ') {
                nextUpper = true;
                result.append(' ');
            } else if (nextUpper) {
                result.append(Character.toUpperCase(c));
                nextUpper = false;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    // ==================== 辅助记录类 ====================

    public record VillagerTradeInfo(String careerName, String workstationName) {}

    /**
     * 精简的 NBT 缓存键，用于需要区分NBT的物品。
     * 仅包含关键标签的哈希，而非整个 NBT，从而优化内存使用。
     */
    public record NbtCacheKey(Item item, String nbtFingerprint) {

        /**
         * 根据 ItemStack 创建缓存键，仅考虑有意义的 NBT 标签。
         */
        public static NbtCacheKey of(ItemStack stack) {
            Item item = stack.m_41720_();
            if (!stack.m_41782_() || stack.m_41783_().m_128456_()) {
                // The early exit uses the empty fingerprint, the same value
                // computeSignificantNbtHash returns for a tag with none of the significant keys,
                // so both cases share one key.
                return new NbtCacheKey(item, "");
            }
            String fingerprint = computeSignificantNbtHash(stack.m_41783_());
            return new NbtCacheKey(item, fingerprint);
        }

        private static String computeSignificantNbtHash(CompoundTag tag) {
            // 构建仅包含有意义标签的副本
            CompoundTag filtered = new CompoundTag();
            for (String key : SIGNIFICANT_NBT_TAGS) {
                if (tag.m_128441_(key)) {
                    // 已确认键存在，取到的标签非空
                    filtered.m_128365_(key, Objects.requireNonNull(tag.m_128423_(key)));
                }
            }
            // The fingerprint is String.hashCode of the filtered tag's text in decimal, e.g. a
            // hash of -42 gives "-42"; stacks differing only in other tags, or whose texts share a
            // hash, share a key.
            return filtered.m_128456_() ? "" : String.valueOf(filtered.toString().hashCode());
        }

        @Override
        public int hashCode() {
            return Objects.hash(item, nbtFingerprint);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NbtCacheKey other)) return false;
            return this.item == other.item && Objects.equals(this.nbtFingerprint, other.nbtFingerprint);
        }
    }
}
