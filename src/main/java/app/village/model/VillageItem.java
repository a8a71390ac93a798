/*
 * Immutable name and count pair that VillageData.items creates from its counting map, one per
 * card; getCount hands the number back as digits only.
 */
package app.village.model;

/**
 * One card: a place's name and the number of villages below it.
 */
public class VillageItem {
    private final String name;
    private final int count;

    public VillageItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A String, since TextView.setText(int) would read a number as a resource id.
     */
    public String getCount() {
        return String.valueOf(this.count);
    }
}
