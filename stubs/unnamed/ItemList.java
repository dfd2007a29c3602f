// Stand-in for the item list of ItemOwner (see there).
package unnamed;

public interface ItemList {
    int size();

    Object get(int index);
}
