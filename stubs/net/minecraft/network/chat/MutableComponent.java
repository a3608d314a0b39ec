// Stand-in for Minecraft: only what the mod calls.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.packs.resources.*;

public class MutableComponent implements Component {
    private static Map<String, String> english;
    public final String key;
    public final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    MutableComponent(String key) {
        this.key = key;
    }

    /**
     * A later style replaces the earlier one here, while Minecraft's withStyle adds each
     * formatting to the style it already has.
     */
    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Translates through every assets/{namespace}/lang/en_us.json; a missing key shows as itself. */
    public String getString() {
        if (english == null) {
            english = new HashMap<>();
            ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
                if (id.m_135815_().equals("en_us")) json.getAsJsonObject().entrySet().forEach(e -> english.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        StringBuilder text = new StringBuilder(english.getOrDefault(key, key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
