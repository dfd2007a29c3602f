/*
 * Dispatches a focus visit from a requester to the focus nodes beneath each of its registered
 * targets. There are three shared sentinel instances; visitChildren rejects Cancel and Default
 * through Assertions.fail and prints a warning to standard output when no target is registered.
 * Otherwise it searches each target's subtree depth first and stops that target's search at the
 * first FocusEventNode whose onVisit(7) returns true. Delegating nodes are unwrapped, so their
 * delegates carrying bit 1024 are visited too.
 */
package unnamed;

public final class FocusRequester {
   public static final FocusRequester Cancel = new FocusRequester();
   public static final FocusRequester Default = new FocusRequester();
   public static final FocusRequester Deactivated = new FocusRequester();
   /**
    * Registered target nodes; visitChildren reads them in index order, and an empty vector
    * triggers the warning.
    */
   public final MutableVector targets = new MutableVector(new FocusNode[16]);

   public static void visitChildren(FocusRequester var0) {
      var0.getClass();
      // The getClass call above throws on a null requester before these sentinel checks.
      if (var0 != Cancel) {
         if (var0 != Default) {
            MutableVector var3 = var0.targets;
            int var1 = var3.size;
            if (var1 == 0) {
               System.out.println((Object)"FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
               return;
            }

            Object[] var4 = var3.content;
            for (int var2 = 0; var2 < var1; var2++) {
               FocusNode var5 = (FocusNode)var4[var2];
               // Each target must be attached; the check runs before its tree is read.
               if (!((Node)var5).aggregate.isAttached) {
                  NodeErrors.fail("visitChildren called on an unattached node");
               }

               MutableVector var6 = new MutableVector(new Node[16]);
               Node var7 = ((Node)var5).aggregate;
               // The stack is seeded with the aggregate's child, or with its collected children
               // when it has none.
               Node var8 = var7.child;
               if (var8 == null) {
                  NodeUtils.collectChildren(var6, var7);
               } else {
                  var6.add(var8);
               }

               // Depth-first search for the first focus node that accepts the visit.
               search:
               while (true) {
                  int var13 = var6.size;
                  if (var13 == 0) {
                     break;
                  }

                  var13--;
                  Node var9 = (Node)var6.removeAt(var13);
                  // Nodes whose childMask lacks bit 1024 are not scanned themselves; their
                  // children are pushed and the search goes deeper. Removing from the end makes
                  // the stack last-in, first-out.
                  if ((var9.childMask & 1024) == 0) {
                     NodeUtils.collectChildren(var6, var9);
                     continue;
                  }

                  for (; var9 != null; var9 = var9.child) {
                     // Only the first node in the child chain carrying bit 1024 is processed; the
                     // break below then returns to the stack.
                     if ((var9.kindMask & 1024) != 0) {
                        MutableVector var10 = null;
                        while (var9 != null) {
                           if (var9 instanceof FocusEventNode) {
                              if (((FocusEventNode)var9).onVisit(7)) {
                                 // This exits only the labelled loop, so the for loop still goes
                                 // on to the next target.
                                 break search;
                              }
                           } else if ((var9.kindMask & 1024) != 0
                              && var9 instanceof DelegatingNode) {
                              Node var11 = ((DelegatingNode)var9).delegate;
                              int var12 = 0;
                              for (; var11 != null; var11 = var11.child) {
                                 if ((var11.kindMask & 1024) != 0) {
                                    // With exactly one matching delegate, the walk continues into
                                    // it directly. With two or more, the current candidate and all
                                    // matches go onto a side stack that pop drains below.
                                    if (++var12 == 1) {
                                       var9 = var11;
                                    } else {
                                       if (var10 == null) {
                                          var10 = new MutableVector(new Node[16]);
                                       }

                                       if (var9 != null) {
                                          var10.add(var9);
                                          var9 = null;
                                       }

                                       var10.add(var11);
                                    }
                                 }
                              }

                              if (var12 == 1) {
                                 continue;
                              }
                           }

                           var9 = NodeUtils.pop(var10);
                        }

                        break;
                     }
                  }
               }
            }

            return;
         }

         Assertions.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
         return;
      }

      Assertions.fail("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
   }
}
