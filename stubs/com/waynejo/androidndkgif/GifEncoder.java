package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the native GIF encoder, which no registry serves and which can't load here: the
 * same calls, handed on to the Java AnimatedGifEncoder. Writes an animated GIF that repeats.
 */
public class GifEncoder {
    private final AnimatedGifEncoder encoder = new AnimatedGifEncoder();
    private int width;
    private int height;

    /**
     * encodingType is ignored, so every type gives the same Java encoder output, unlike the native
     * library, which picks its encoding method from it.
     */
    public void init(int width, int height, String path, EncodingType encodingType) {
        this.width = width;
        this.height = height;
        encoder.setSize(width, height);
        encoder.setRepeat(0);
        encoder.start(path);
    }

    /**
     * Adds the bitmap as a frame shown for delayMs; returns false when the frame was not written.
     */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (bitmap == null) {
            return false;
        }
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, argb, 0, width);
        encoder.setDelay(delayMs);
        return encoder.addFrame(image);
    }

    public void close() {
        encoder.finish();
    }

    public enum EncodingType {
        ENCODING_TYPE_FAST
    }
}
