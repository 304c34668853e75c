// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected final Font font = new Font();
	public int width, height;
	private final List<AbstractButton> widgets = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected void init() {}

	protected <T extends AbstractButton> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(graphics, mouseX, mouseY, partialTick);
		widgets.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
	}

	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

	/**
	 * Presses the first widget under the cursor for any button, where Minecraft's widgets accept
	 * only the left button.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		Optional<AbstractButton> clicked = widgets.stream().filter(widget -> widget.isMouseOver(mouseX, mouseY)).findFirst();
		clicked.ifPresent(AbstractButton::onPress);
		return clicked.isPresent();
	}
}
