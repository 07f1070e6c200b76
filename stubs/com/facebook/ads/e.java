/*
 * Stand-in for Facebook Audience Network's AdSize under its shortened name e:
 * c = BANNER_HEIGHT_50, e = RECTANGLE_HEIGHT_250 (width -1 = match the parent).
 */
package com.facebook.ads;

public class e {

    public static final e c = new e(-1, 50);
    public static final e e = new e(-1, 250);

    private final int width;
    private final int height;

    private e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
