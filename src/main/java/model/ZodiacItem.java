/*
 * Immutable row data for the zodiac list: a drawable resource id, a name and a date text.
 */
package model;

public class ZodiacItem {
    public final int image;
    public final String name;
    public final String date;

    public ZodiacItem(int image, String name, String date) {
        this.image = image;
        this.name = name;
        this.date = date;
    }
}
