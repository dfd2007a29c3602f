// Stand-in for the library object whose item list R8 left in AppCoroutine label 7, a body it
// removed (it ends in ErrorUtils.fail); nothing creates one.
package unnamed;

public class ItemOwner {
    public ItemList items;
}
