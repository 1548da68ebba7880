package marquee;

import java.io.Serializable;

/**
 * Everything the LED display needs, handed from MainActivity to MarqueeActivity: the rendered
 * pixel matrix ([row][column] ARGB) and the display settings.
 */
public class ImageData implements Serializable {
    public int cellSize;
    public int frameCount;
    public int[][] pixels;
    public boolean colorMode;
    public int textColor;
    public int bgColor;
    public boolean shapeRounded;
    public boolean clarityOn;
    public boolean scrollRight;
    public int speed;
    public int blinkSpeed;
    public boolean blinkEnabled;
    public float fadeAmount;

    public ImageData(int cellCount, int pixelWidth, int[][] pixels, boolean textColorCustom, int textColor,
                     int bgColor, boolean shapeRounded, boolean clarityOn, boolean directionReversed,
                     int scrollSpeed, int blinkSpeed, boolean blinkEnabled, float blinkAlpha) {
        this.cellSize = cellCount;
        this.frameCount = pixelWidth;
        this.pixels = pixels;
        this.colorMode = textColorCustom;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.shapeRounded = shapeRounded;
        this.clarityOn = clarityOn;
        this.scrollRight = directionReversed;
        this.speed = scrollSpeed;
        this.blinkSpeed = blinkSpeed;
        this.blinkEnabled = blinkEnabled;
        this.fadeAmount = blinkAlpha;
    }

    /**
     * The matrix's row count.
     */
    public int getCellSize() {
        return cellSize;
    }

    /**
     * The matrix's column count.
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * The share of opacity that the dimmed blink phase takes away.
     */
    public float getFadeAmount() {
        return fadeAmount;
    }

    public void setCellCount(int cellCount) {
        this.cellSize = cellCount;
    }

    public void setPixelWidth(int pixelWidth) {
        this.frameCount = pixelWidth;
    }

    public void setPixels(int[][] pixels) {
        this.pixels = pixels;
    }

    public void setTextColorCustom(boolean textColorCustom) {
        this.colorMode = textColorCustom;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setShapeRounded(boolean shapeRounded) {
        this.shapeRounded = shapeRounded;
    }

    public void setClarityOn(boolean clarityOn) {
        this.clarityOn = clarityOn;
    }

    public void setDirectionReversed(boolean directionReversed) {
        this.scrollRight = directionReversed;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.speed = scrollSpeed;
    }

    public void setBlinkSpeed(int blinkSpeed) {
        this.blinkSpeed = blinkSpeed;
    }

    public void setBlinkEnabled(boolean blinkEnabled) {
        this.blinkEnabled = blinkEnabled;
    }

    public void setBlinkAlpha(float blinkAlpha) {
        this.fadeAmount = blinkAlpha;
    }

    @Override
    public String toString() {
        return "ImageData{rows=" + cellSize + ", columns=" + frameCount + ", colorMode=" + colorMode
                + ", textColor=" + Integer.toHexString(textColor) + ", bgColor=" + Integer.toHexString(bgColor)
                + ", shapeRounded=" + shapeRounded + ", clarityOn=" + clarityOn + ", scrollRight=" + scrollRight
                + ", speed=" + speed + ", blinkEnabled=" + blinkEnabled + ", blinkSpeed=" + blinkSpeed
                + ", fadeAmount=" + fadeAmount + "}";
    }
}
