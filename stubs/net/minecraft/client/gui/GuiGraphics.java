// Minecraft stand-in: paints into an image, and keeps the strings it drew.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final BufferedImage image;
	public final java.util.List<String> strings = new ArrayList<>();
	private final Graphics2D graphics;

	public GuiGraphics(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * Ignores font and dropShadow and records the text, unlike Minecraft, which draws with the
	 * given font.
	 */
	public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		strings.add(text);
		graphics.setColor(new Color(color, true));
		graphics.drawString(text, x, y + 8);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - graphics.getFontMetrics().stringWidth(text) / 2, y, color, true);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
}
