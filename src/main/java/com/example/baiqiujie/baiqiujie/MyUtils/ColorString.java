package com.example.baiqiujie.baiqiujie.MyUtils;

/**
 * Colours for Color.parseColor.
 */
public class ColorString {
    /** The app's main colour: chosen sort, links. */
    public static String colormain = "#E8455B";
    /** Grey of a label waiting, such as the code countdown. */
    public static String color1 = "#999999";
    /** A label that can be tapped again, such as "resend". */
    public static String color2 = "#E8455B";
    public static String color3 = "#666666";
    /** Plain dark text. */
    public static String color4 = "#333333";
    /** White. */
    public static String baise = "#FFFFFF";
}
