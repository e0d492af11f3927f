/*
 * Holds an integer item type and orders items by it in ascending order, so sorting puts lower
 * types first.
 */
package de.selvivo.android.module.home;

public class HomeItem implements Comparable {
    public int itemType;

    public HomeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int compareTo(Object o) {
        // Example: a type of 2 compared against 5 gives -1; an argument that is not a HomeItem
        // compares as equal.
        try {
            int comparedInt = ((HomeItem) o).itemType;
            if (comparedInt > this.itemType)
                return -1;
            else if (comparedInt == this.itemType)
                return 0;
            else {
                return 1;
            }
        } catch (ClassCastException e) {
            return 0;
        }
    }
}
