/*
 * A client-side settings panel for one scanner, opened with a copy of its position, radius and
 * enabled flag. Five radius buttons and a power toggle each change that local copy in place. Every
 * press at once sends the full pos, radius and enabled triple to the server in one payload. render
 * paints its own overlay, panel and status display before super.render draws the buttons on top,
 * and each button reads the shared fields every frame to decide how it looks.
 */
package com.zalmetix.playerscanner.client;

import com.zalmetix.playerscanner.network.ScannerSettingsPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public class PlayerScannerSettingsScreen extends Screen {
    /**
     * Panel size in GUI pixels; init and render both centre it with the same arithmetic, so widget
     * offsets and drawn decoration must move together if these change.
     */
    private static final int PANEL_W = 278;
    private static final int PANEL_H = 204;
    private static final int LED_CYAN = 0xFF42F2F4;
    private static final int LED_RED = 0xFFFF3048;
    private static final int TEXT_DIM = 0xFF9FAAB5;
    private static final int TEXT_BRIGHT = 0xFFEAFBFF;

    /**
     * Local copies taken when the screen opens; nothing here refreshes them from the server, and
     * every press sends all of them back.
     */
    private final BlockPos pos;
    private int radius;
    private boolean enabled;

    public static void open(BlockPos pos, int radius, boolean enabled) {
        Minecraft.getInstance().setScreen(new PlayerScannerSettingsScreen(pos, radius, enabled));
    }

    private PlayerScannerSettingsScreen(BlockPos pos, int radius, boolean enabled) {
        super(Component.literal("BioLock Scanner"));
        this.pos = pos;
        this.radius = radius;
        this.enabled = enabled;
    }

    @Override
    protected void init() {
        // On a 400 by 300 window the panel's corner lands at left 61, top 48; init runs again on
        // resize, rebuilding the buttons from the current fields.
        int cx = this.width / 2;
        int cy = this.height / 2;
        int left = cx - PANEL_W / 2;
        int top = cy - PANEL_H / 2;

        // Value 0 is unused here; the true flag makes this button toggle enabled instead of
        // setting a radius.
        this.addRenderableWidget(new LedButton(left + 100, top + 97, 78, 28, Component.literal(enabled ? "ACTIVE" : "OFF"), 0, true));

        // Buttons are 40 wide with a 9 gap, so each step is 49 and the fifth starts at left+221;
        // the value passed is the radius sent, so the "3+" button sets exactly 3.
        int buttonY = top + 152;
        int buttonX = left + 25;
        int gap = 9;
        int w = 40;
        this.addRenderableWidget(new LedButton(buttonX, buttonY, w, 26, Component.literal("2"), 2, false));
        this.addRenderableWidget(new LedButton(buttonX + (w + gap), buttonY, w, 26, Component.literal("3+"), 3, false));
        this.addRenderableWidget(new LedButton(buttonX + (w + gap) * 2, buttonY, w, 26, Component.literal("4+"), 4, false));
        this.addRenderableWidget(new LedButton(buttonX + (w + gap) * 3, buttonY, w, 26, Component.literal("5+"), 5, false));
        this.addRenderableWidget(new LedButton(buttonX + (w + gap) * 4, buttonY, w, 26, Component.literal("6+"), 6, false));
    }

    private void apply() {
        PacketDistributor.sendToServer(new ScannerSettingsPayload(pos, radius, enabled));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Translucent full-window dim that replaces the default background, which renderBackground
        // leaves blank.
        graphics.fill(0, 0, this.width, this.height, 0xB0030608);
        int cx = this.width / 2;
        int cy = this.height / 2;
        int left = cx - PANEL_W / 2;
        int top = cy - PANEL_H / 2;

        drawPanel(graphics, left, top);
        graphics.drawCenteredString(this.font, this.title, cx, top + 12, TEXT_BRIGHT);
        graphics.drawCenteredString(this.font, "BODY ACCESS CONTROL", cx, top + 26, TEXT_DIM);

        drawDisplay(graphics, left, top, cx);
        graphics.drawString(this.font, "POWER", left + 26, top + 105, TEXT_DIM, false);
        graphics.drawString(this.font, "RADIUS", left + 26, top + 139, TEXT_DIM, false);

        // Called last so the buttons paint over the panel and display drawn above.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Nested fills each inset further, so every later rectangle covers the middle of the one
     * before and leaves a frame of the earlier colour; the innermost spans left+20 to left+258 on
     * a 278-wide panel.
     */
    private static void drawPanel(GuiGraphics graphics, int left, int top) {
        graphics.fill(left, top, left + PANEL_W, top + PANEL_H, 0xF0040507);
        graphics.fill(left + 1, top + 1, left + PANEL_W - 1, top + PANEL_H - 1, 0xFF333941);
        graphics.fill(left + 4, top + 4, left + PANEL_W - 4, top + PANEL_H - 4, 0xFF12171C);
        graphics.fill(left + 8, top + 8, left + PANEL_W - 8, top + PANEL_H - 8, 0xFF080C10);
        graphics.fill(left + 9, top + 9, left + PANEL_W - 9, top + 10, 0xFF4DFAFF);
        graphics.fill(left + 9, top + PANEL_H - 10, left + PANEL_W - 9, top + PANEL_H - 9, 0xFF1D333A);
        graphics.fill(left + 16, top + 16, left + PANEL_W - 16, top + PANEL_H - 16, 0xFF020508);
        graphics.fill(left + 18, top + 18, left + PANEL_W - 18, top + PANEL_H - 18, 0xFF111922);
        graphics.fill(left + 20, top + 20, left + PANEL_W - 20, top + PANEL_H - 20, 0xFF080D12);

        graphics.fill(left + 14, top + 14, left + 24, top + 24, LED_RED);
        graphics.fill(left + PANEL_W - 24, top + 14, left + PANEL_W - 14, top + 24, LED_CYAN);
        graphics.fill(left + 14, top + PANEL_H - 24, left + 24, top + PANEL_H - 14, 0xFF252D34);
        graphics.fill(left + PANEL_W - 24, top + PANEL_H - 24, left + PANEL_W - 14, top + PANEL_H - 14, 0xFF252D34);
    }

    private void drawDisplay(GuiGraphics graphics, int left, int top, int cx) {
        // The display runs from left+34 to left+244 and top+46 to top+90, with bars and text
        // coloured from the enabled flag each frame.
        int screenLeft = left + 34;
        int screenTop = top + 46;
        int screenRight = left + PANEL_W - 34;
        int screenBottom = top + 90;

        graphics.fill(screenLeft - 3, screenTop - 3, screenRight + 3, screenBottom + 3, 0xFF010203);
        graphics.fill(screenLeft - 1, screenTop - 1, screenRight + 1, screenBottom + 1, 0xFF1A4450);
        graphics.fill(screenLeft, screenTop, screenRight, screenBottom, 0xFF031015);
        graphics.fill(screenLeft + 3, screenTop + 3, screenRight - 3, screenTop + 5, enabled ? LED_CYAN : 0xFF3A424A);
        graphics.fill(screenLeft + 3, screenBottom - 5, screenRight - 3, screenBottom - 3, enabled ? 0x665CFDFF : 0x553A424A);

        int glow = enabled ? 0x6642F2F4 : 0x443A424A;
        graphics.fill(cx - 54, screenTop + 13, cx + 54, screenTop + 15, glow);
        graphics.fill(cx - 42, screenTop + 31, cx + 42, screenTop + 33, glow);

        graphics.drawCenteredString(this.font, enabled ? "SCANNING" : "STANDBY", cx, screenTop + 9, enabled ? LED_CYAN : 0xFF818B94);
        // With radius 3 and enabled set, the second line reads RANGE 3+ BLOCKS.
        graphics.drawCenteredString(this.font, enabled ? "RANGE " + radius + "+ BLOCKS" : "OUTPUT DISABLED", cx, screenTop + 27, enabled ? 0xFFD8FFFF : 0xFFB4BAC1);
    }

    /**
     * Inner class so presses and drawing can read and change the screen's radius and enabled, and
     * use its font and apply.
     */
    private final class LedButton extends AbstractButton {
        private final int value;
        private final boolean powerButton;

        private LedButton(int x, int y, int width, int height, Component message, int value, boolean powerButton) {
            super(x, y, width, height, message);
            this.value = value;
            this.powerButton = powerButton;
        }

        @Override
        public void onPress() {
            // Toggling power keeps the radius, so turning back on restores the last chosen range.
            if (powerButton) {
                enabled = !enabled;
                setMessage(Component.literal(enabled ? "ACTIVE" : "OFF"));
            } else {
                // Choosing a radius also turns the scanner on, so pressing "4+" while OFF sets
                // radius 4 and enables output in one payload.
                radius = value;
                enabled = true;
            }
            apply();
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // Relabelled every frame, so the power button catches up when a radius press has
            // switched enabled on.
            if (powerButton) {
                setMessage(Component.literal(enabled ? "ACTIVE" : "OFF"));
            }
            // Radius buttons light only while enabled and matching, so all five look unselected
            // when the scanner is off.
            boolean selected = powerButton ? enabled : enabled && radius == value;
            int x = this.getX();
            int y = this.getY();
            int w = this.getWidth();
            int h = this.getHeight();
            int led = powerButton && !enabled ? LED_RED : LED_CYAN;
            int border = selected ? led : 0xFF36424A;
            int fill = selected ? 0xFF102B32 : 0xFF0A0D11;

            // Drop shadow offset 3 right and 4 down, drawn first so the button body covers most of
            // it.
            graphics.fill(x + 3, y + 4, x + w + 4, y + h + 5, 0xAA000000);
            graphics.fill(x, y, x + w, y + h, 0xFF020304);
            graphics.fill(x + 1, y + 1, x + w - 1, y + h - 1, selected ? 0xFFE8FFFF : border);
            graphics.fill(x + 2, y + 2, x + w - 2, y + h - 2, 0xFF16202A);
            graphics.fill(x + 4, y + 4, x + w - 4, y + h - 4, fill);
            graphics.fill(x + 5, y + 5, x + w - 5, y + 8, selected ? led : 0xFF1F2930);
            graphics.fill(x + 5, y + h - 7, x + w - 5, y + h - 5, selected ? 0xAA42F2F4 : 0xFF050709);
            if (isHovered()) {
                graphics.fill(x + 4, y + 4, x + w - 4, y + h - 4, 0x3342F2F4);
            }

            int textColor = selected ? 0xFFEFFFFF : 0xFFB9C5CE;
            // Subtracting the 8-pixel line height centres the text: a 26-high button puts it at
            // y+9.
            graphics.drawCenteredString(font, getMessage(), x + w / 2, y + (h - 8) / 2, textColor);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        }
    }
}
