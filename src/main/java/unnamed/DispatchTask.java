/*
 * Deferred action on an Owner chosen by kind. Kind 0 reapplies the owner's layer block with its
 * layer params through updateLayer; any other kind invalidates the layer of the owner's parent, if
 * it has one. Both return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchTask implements ValueProvider {
    public final byte kind;
    public final Owner owner;

    public DispatchTask(Owner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Owner ownerVar = this.owner;
        switch (kind) {
            case 0: {
                LayerBlock layerBlock = ownerVar.layerBlock;
                layerBlock.getClass();
                ownerVar.updateLayer(layerBlock, ownerVar.layerParams);
                return unit;
            }
            default: {
                Owner ownerVar2 = ownerVar.parent;
                if (ownerVar2 != null) {
                    ownerVar2.invalidateLayer();
                }
                return unit;
            }
        }
    }
}
