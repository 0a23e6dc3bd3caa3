// Stand-in for Minecraft 1.20.1's Language: the loaded en_us translations; an unknown key translates to itself.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> map = new ConcurrentHashMap<>();

    static {
        String[] levels = {"Novice", "Apprentice", "Journeyman", "Expert", "Master"};
        String[] roman = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        for (int i = 0; i < levels.length; i++) put("merchant.level." + (i + 1), levels[i]);
        for (int i = 0; i < roman.length; i++) put("enchantment.level." + (i + 1), roman[i]);
        // Only en_us is loaded here, and mod files only through loadModLang; in the game the
        // client language is built from every resource pack for the selected locale.
        loadModLang("minecraft");
    }

    public static Language getInstance() { return INSTANCE; }
    public String getOrDefault(String key) { return map.getOrDefault(key, key); }
    public String getOrDefault(String key, String fallback) { return map.getOrDefault(key, fallback); }
    public boolean has(String key) { return map.containsKey(key); }

    // What a resource pack would add.
    public static void put(String key, String value) { INSTANCE.map.put(key, value); }

    // Reads /assets/<modid>/lang/en_us.json from the classpath; a missing file adds nothing.
    public static void loadModLang(String modid) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
