// Stand-ins for the lazy list's item scope and its state under the renamed names ItemScope and
// ItemState, as IntTask kind 1 reads them (the item at an index of the list's items); nothing in
// the tree builds them.
package unnamed;

final class ItemScope {
    Object state;
}

final class ItemState {
    LazyItemList items;
}

interface LazyItemList {
    Object itemAt(int index);
}
