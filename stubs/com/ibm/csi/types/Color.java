/*
 * Stand-in for the client's colour value (com.ibm.csi.types.Color).
 */
package com.ibm.csi.types;

public class Color {

    private final int _red;
    private final int _green;
    private final int _blue;

    public Color(int red, int green, int blue) {
        _red = red;
        _green = green;
        _blue = blue;
    }
}
