// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;

public record Component(String text, boolean translatable) {
	public static Component literal(String text) { return new Component(text, false); }

	public static Component translatable(String key) { return new Component(key, true); }

	// A key reads its text from assets/<namespace>/lang/en_us.json, or shows itself.
	public String getString() {
		// Key a.b.c reads assets/b/lang/en_us.json; Minecraft uses its loaded language instead.
		InputStream lang = translatable ? getClass().getResourceAsStream("/assets/" + text.split("\\.")[1] + "/lang/en_us.json") : null;
		JsonObject texts = lang == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject();
		return texts.has(text) ? texts.get(text).getAsString() : text;
	}
}
