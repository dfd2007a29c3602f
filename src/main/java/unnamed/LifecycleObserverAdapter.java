/*
 * Ties a resource's lifetime to lifecycle events. On the opening event it stores the factory's
 * result in the shared holder; on the matching closing event it disposes that value and clears the
 * holder. Kind 0 pairs resume with pause, and any other kind pairs start with stop.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleObserver2 {
   public final byte kind;
   public final LifecycleOwner owner;
   public final ValueHolder holder;
   public final ActionHandler factory;

   public LifecycleObserverAdapter(LifecycleOwner var1, ValueHolder var2, ActionHandler var3, byte var4) {
      this.kind = var4;
      this.owner = var1;
      this.holder = var2;
      this.factory = var3;
   }

   @Override
   public final void onStateChanged(LifecycleOwner var1, LifecycleEvent var2) {
      byte var3 = this.kind;
      ActionHandler var5 = this.factory;
      ValueHolder var6 = this.holder;
      LifecycleOwner var7 = this.owner;
      switch (var3) {
         case 0: {
            // The cast uses the stored owner, not the event's source argument, so an owner of the
            // wrong type fails here whatever the event.
            ResumeOwner var4 = (ResumeOwner)var7;
            switch (var2) {
               case ON_RESUME:
                  var6.value = var5.invoke(var4);
                  break;
               case ON_PAUSE: {
                  ResumeHandle var8 = (ResumeHandle)var6.value;
                  if (var8 != null) {
                     var8.dispose();
                  }

                  // Cleared after disposal, so a later closing event finds null and disposes
                  // nothing.
                  var6.value = null;
                  break;
               }
               default:
                  break;
            }
            return;
         }
         default: {
            StartOwner var4 = (StartOwner)var7;
            switch (var2) {
               case ON_START:
                  var6.value = var5.invoke(var4);
                  break;
               case ON_STOP: {
                  Disposable var8 = (Disposable)var6.value;
                  if (var8 != null) {
                     var8.dispose();
                  }

                  var6.value = null;
                  break;
               }
               default:
                  break;
            }
            return;
         }
      }
   }
}
