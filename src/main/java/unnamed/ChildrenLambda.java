/*
 * Places a single placeable at offset (0, 0) when invoked with a placement scope; the kind byte
 * selects a branch, but every branch does the same placement.
 */
package unnamed;

import kotlin.Unit;

public final class ChildrenLambda extends Lambda implements ActionHandler {
   public final byte kind;
   public final Placeable placeable;

   public ChildrenLambda(Placeable var1, byte var2) {
      super(1);
      this.kind = var2;
      this.placeable = var1;
   }

   @Override
   public final Object invoke(Object var1) {
      byte var2 = this.kind;
      Unit var3 = Unit.INSTANCE;
      Placeable var4 = this.placeable;
      PlacementScope var5;
      // All three branches cast the argument to PlacementScope, so any other argument fails with a
      // ClassCastException whatever the kind.
      switch (var2) {
         case 0:
            var5 = (PlacementScope)var1;
            PlacementScope.place$default(var5, var4, 0, 0);
            return var3;
         case 1:
            var5 = (PlacementScope)var1;
            PlacementScope.place$default(var5, var4, 0, 0);
            return var3;
         default:
            var5 = (PlacementScope)var1;
            PlacementScope.place$default(var5, var4, 0, 0);
            return var3;
      }
   }
}
