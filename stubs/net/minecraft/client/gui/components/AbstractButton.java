// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
	private final int x, y, width, height;
	private Component message;
	private boolean hovered;

	public AbstractButton(int x, int y, int width, int height, Component message) {
		this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
	}

	public abstract void onPress();

	protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	protected abstract void updateWidgetNarration(NarrationElementOutput output);

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		hovered = isMouseOver(mouseX, mouseY);
		renderWidget(graphics, mouseX, mouseY, partialTick);
	}

	/**
	 * Checks only the bounds; Minecraft's version also requires the widget to be active and
	 * visible.
	 */
	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public boolean isHovered() { return hovered; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
}
