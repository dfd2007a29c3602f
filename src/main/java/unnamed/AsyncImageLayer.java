/*
 * Builds one composable content block for an image-and-text editor surface. When composition must
 * run, it sizes the layout from the editor state's dimension and may add a line-limit filter. It
 * then picks an orientation-specific animation modifier that follows the moving end of the text
 * selection, and hands a fixed modifier chain and an ImageContent lambda to ResultKt.Content. The
 * scroll state is shared and mutated: each pass writes the current selection into its lastOffset,
 * so the next pass compares against it. When composition can be skipped, the group is skipped and
 * nothing is rebuilt.
 */
package unnamed;

import kotlin.Unit;

public final class AsyncImageLayer implements SuspendFunction2 {
   public final ImageSource source;
   /**
    * Read for its dimensions value, used as the change key of the remembered value provider, and
    * passed on to ImageContent.
    */
   public final EditorState contentScale;
   public final int minLines;
   public final int maxLines;
   public final boolean filterEnabled;
   public final ScrollState scrollState;
   public final AnnotatedText text;
   public final OffsetMapper fontResolver;
   public final Modifier backgroundModifier;
   public final Modifier borderModifier;
   public final Modifier paddingModifier;
   public final Modifier clipModifier;
   public final HandlerRegistry handlers;
   public final GestureState gestures;
   public final boolean crossfade;
   public final Transition transition;
   public final ScopeProvider scope;
   public final ActionHandler onError;
   public final ImageRequest imageRequest;
   public final Measurable measurable;

   public AsyncImageLayer(
         ImageSource var1,
         EditorState var2,
         int var3,
         int var4,
         boolean var5,
         ScrollState var6,
         AnnotatedText var7,
         OffsetMapper var8,
         Modifier var9,
         Modifier var10,
         Modifier var11,
         Modifier var12,
         HandlerRegistry var13,
         GestureState var14,
         boolean var15,
         Transition var16,
         ScopeProvider var17,
         ActionHandler var18,
         ImageRequest var19,
         Measurable var20) {
      this.source = var1;
      this.contentScale = var2;
      this.minLines = var3;
      this.maxLines = var4;
      this.filterEnabled = var5;
      this.scrollState = var6;
      this.text = var7;
      this.fontResolver = var8;
      this.backgroundModifier = var9;
      this.borderModifier = var10;
      this.paddingModifier = var11;
      this.clipModifier = var12;
      this.handlers = var13;
      this.gestures = var14;
      this.crossfade = var15;
      this.transition = var16;
      this.scope = var17;
      this.onError = var18;
      this.imageRequest = var19;
      this.measurable = var20;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      AnnotatedText var3 = this.text;
      long var4 = var3.selection;
      Composer var6 = (Composer)var1;
      int var7 = (Integer)var2;
      // Bit 0 of the changed flags, and whether the low two bits differ from 2, decide whether
      // this pass must run; otherwise the else branch skips the group.
      if (var6.shouldExecute(var7 & 1, (var7 & 3) != 2)) {
         EditorState var11 = this.contentScale;
         float var8 = ((Dimension)var11.dimensions.getValue()).value;
         // A zero dimension becomes NaN for the second size argument while the first keeps the raw
         // value: 0 gives (0, NaN) and 48 gives (48, 48).
         float var9 = Dimension.equalsFloat(var8, 0.0F) ? Float.NaN : var8;
         Modifier var17 = SizeModifiers.create(ModifierCompanion.Default, var8, var9);
         int var10 = this.minLines;
         int var12 = this.maxLines;
         // The range is checked before use; the filter is added only when the range differs from 1
         // to Integer.MAX_VALUE and filtering is enabled.
         DebugStrings.validate(var10, var12);
         ImageSource var13 = this.source;
         if ((var10 != 1 || var12 != Integer.MAX_VALUE) && this.filterEnabled) {
            var17 = var17.then(new ImageFilterModifier(var13, var10, var12));
         }

         boolean var14 = var6.changed(var11);
         Object var15 = var6.rememberedValue();
         // The provider is rebuilt only when the editor state changed or nothing was remembered
         // yet, so recompositions reuse the same instance.
         if (var14 || var15 == ComposerSentinels.Empty) {
            var15 = new EditorValueLambda(var11, (byte)13);
            var6.updateRememberedValue(var15);
         }

         ValueProvider var16 = (ValueProvider)var15;
         ScrollState var18 = this.scrollState;
         Orientation var19 = (Orientation)var18.orientation.getValue();
         int var20 = PackedOffset.ZERO;
         // Follow whichever end of the selection moved since the last frame.
         int var21 = (int)(var4 >> 32);
         long var22 = var18.lastOffset;
         // The selection packs two offsets into its high and low 32 bits. Example: selection (5,
         // 9) against last (5, 7) has an unchanged high half, so 9 is followed; (5, 9) against (5,
         // 9) falls back to PackedOffset.min.
         if (var21 == (int)(var22 >> 32)) {
            var21 = (int)(var4 & 0xffffffffL);
            if (var21 == (int)(0xffffffffL & var22)) {
               var21 = PackedOffset.min(var4);
            }
         }

         // Stored only after the comparison, so the next pass detects movement relative to this
         // one.
         var18.lastOffset = var4;
         TextSegment var24 = var3.annotatedString;
         MappedText var25 = ComposeHelpers.createTransformedText(this.fontResolver, var24);
         int var26 = var19.ordinal();
         Modifier var27;
         // Ordinal 0 selects ZoomAnimation and 1 selects ImageAnimation; any other value reaches
         // the unreachable branch.
         if (var26 != 0) {
            if (var26 != 1) {
               Unreachable.throwUnreachable();
               return null;
            }

            var27 = new ImageAnimation(var18, var21, var25, var16);
         } else {
            var27 = new ZoomAnimation(var18, var21, var25, var16);
         }

         // The chain is fixed: wrapped size modifier, animation, background, border, content scale
         // from the source, padding, then clip.
         Modifier var28 = ModifierChains.attach(LayoutModifiers.wrap(var17))
            .then(var27)
            .then(this.backgroundModifier)
            .then(this.borderModifier)
            .then(new ContentScaleModifier(var13))
            .then(this.paddingModifier)
            .then(this.clipModifier);
         HandlerRegistry var29 = this.handlers;
         // The content lambda gets the gestures, editor state, max line count and handlers; 48 is
         // passed as the changed-flags argument.
         ResultKt.Content(
            FileUtils2.composed(var28, var29),
            Checks.composableLambda(1412697320, new ImageContent(this.gestures, var11, this.crossfade, this.transition, this.scope, this.onError, var3, this.imageRequest, this.measurable, var29, var12), var6),
            var6,
            48
         );
      } else {
         var6.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
