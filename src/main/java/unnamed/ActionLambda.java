/*
 * Draws short, fixed pieces of UI through a Composer that arrives as an untyped argument. Most
 * pieces are a single text label; a few add an icon, and one builds a column. invoke is the only
 * entry point. It reads the byte chosen at construction and switches to a branch. Each branch
 * first asks the composer, through shouldExecute, whether to emit anything, and otherwise calls
 * skipToGroupEnd. One branch builds a vector icon on first use and stores it in IconCache, so
 * later calls reuse it, and every branch returns UnitResult.INSTANCE.
 */
package unnamed;

/**
 * One class serves many fixed pieces of content, and screenId picks the branch in invoke. Every
 * branch casts composerObject to Composer and changedObject to Number, so other types throw
 * ClassCastException. Only id 2 reads receiver; the other branches ignore it.
 */
public final class ActionLambda implements ContentLambda {
   // Selects which piece of content this lambda draws.
   public final byte screenId;

   /**
    * The id is stored once and never reassigned, so an instance always takes the same branch of
    * invoke for its whole life. Ids 0 to 28 have their own branches, and any other byte value,
    * negative ones included, falls to the default label.
    */
   public ActionLambda(byte screenId) {
      this.screenId = screenId;
   }

   /**
    * Reached from invoke for id 26. It ignores receiver and returns the same unit value as the
    * inline branches, so the caller cannot tell it apart from a case written inside the switch.
    * Its body matches renderRetryOnError exactly.
    */
   private final Object renderRetryButton(Object receiver, Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = ((Number) changedObject).intValue();
      // The first argument is bit 0 of changed. The second is false only when bit 4 is set and bit
      // 0 is clear. For example, changed = 16 gives 16 & 0x11 = 16, so the flag is false, while
      // changed = 0 or 17 makes it true.
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         // The label is the only argument that differs from the other plain-text branches. Every
         // other argument, including the trailing 6, 0, 262142, is passed unchanged across those
         // branches.
         TextComponents.text("Повторить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Reached from invoke for id 27. It uses the same shouldExecute test as the inline branches and
    * ignores receiver.
    */
   private final Object renderWatchSeries(Object receiver, Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = ((Number) changedObject).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         TextComponents.text("Смотреть сериалы", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Reached from invoke for id 28. It draws the same label as renderRetryButton, so changing one
    * of them leaves the other as it was.
    */
   private final Object renderRetryOnError(Object receiver, Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = ((Number) changedObject).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         TextComponents.text("Повторить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   @Override
   public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
      // The id is read once into a local, so the switch below decides the branch from the value
      // fixed at construction.
      byte id = this.screenId;
      // The shared empty modifier is the starting point for the size, width and padding chains in
      // ids 3, 15 and 20. The other branches never read it.
      BaseModifier modifier = BaseModifier.INSTANCE;
      // This single unit value is what every inline branch returns, so invoke always yields
      // UnitResult.INSTANCE whatever the id.
      Object result = UnitResult.INSTANCE;
      switch(id) {
      // Ids 0, 5 and 18 draw the same label with the same arguments, as do ids 6, 8 and 11.
      // Editing one of these cases does not change its twins.
      case 0: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Готово", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 1: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Дорожка и синхронизация субтитров", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 2: {
         // Only this branch casts receiver, so an instance with id 2 throws ClassCastException
         // unless receiver is a ComposableContent.
         ComposableContent content = (ComposableContent) receiver;
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         // Bits 1 and 2 (mask 6) carry what the caller already knows about the receiver. When both
         // are zero, nothing is known, so the composer is asked directly. The answer is recorded
         // as 4 if the receiver changed and 2 if it did not.
         if ((changed & 6) == 0) {
            changed |= composer.changed(content) ? 4 : 2;
         }

         // Here the mask is 0x13 (bits 0, 1 and 4), and the test fails only for exactly 18.
         // Tracing changed = 16 with an unchanged receiver gives 16 | 2 = 18, so 18 & 0x13 = 18
         // and the flag is false. If the receiver changed, 16 | 4 = 20, and 20 & 0x13 = 16 makes
         // the flag true.
         if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Only bits 1 to 3 are passed on, so the receiver's render sees whether it changed but
            // not bit 0 or bit 4. For example, 20 & 0xe = 4.
            content.render(composer, changed & 0xe);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 3: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Unlike the other plain labels, this one gets a modifier of 16 horizontally and 8
            // vertically, and its last argument is 262140 instead of 262142.
            TextComponents.text("Недавние запросы", FontLoader.paddingSymmetric(modifier, 16.0F, 8.0F), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262140);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 4: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Выйти", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 5: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Готово", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 6: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Отмена", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 7: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Стереть", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 8: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Отмена", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 9: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Закрыть", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 10: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Весь сезон", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 11: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Отмена", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 12: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The padding builder takes four values plus 5. Only the second and fourth are
            // non-zero here, 16 and 8.
            PaddingModifier padded = FontLoader.paddingWithMask(BaseModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 8.0F, 5);
            // The measure policy is obtained before the node is emitted because it is one of the
            // values written into the node below.
            LayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL, Writers.horizontal, composer, 0);
            // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its high and low
            // halves. The node setter below receives this as a boxed Integer.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentLocalMap();
            // The modifier is materialized against the current composer before the node starts.
            // The materialized value, not the padded one, is the value written to the node.
            PaddingModifier materialized = LazyHelper.materializeModifier(composer, padded);
            ReportStream.COMPANION.getClass();
            // Emits the column node that holds both texts.
            composer.startReusableNode();
            // On the inserting path a new node is created from the constructor, and otherwise the
            // existing node is reused. Either way the setters below write into that node.
            if (composer.inserting) {
               composer.createNode(Invalidator.NODE_CONSTRUCTOR);
            } else {
               composer.useNode();
            }

            // Measure policy, local map and key hash are applied in this order before
            // finishNodeUpdate. The modifier is applied only after finishNodeUpdate.
            LayoutUtils.applyUpdate(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            LayoutUtils.applyUpdate(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer boxedKeyHash = keyHash;
            LayoutUtils.applyUpdate(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
            LayoutUtils.finishNodeUpdate(composer);
            LayoutUtils.applyUpdate(NodeSetters.SET_MODIFIER, composer, materialized);
            // The same typography local is consumed twice, once for the title style and once for
            // the body style, so both texts follow the current typography.
            LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            // Both texts are emitted between the node start and end(true), so they become children
            // of the column built above. Moving them after end would place them outside it.
            TextComponents.text("Торренты", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(typographyKey)).titleStyle, composer, 6, 0, 131070);
            TextAppearance bodyStyle = ((TextStyles) composer.consume(typographyKey)).bodyStyle;
            // This second text passes the palette's muted color in the third argument slot, where
            // the plain-label branches pass 0L, and it also passes the body style. Its trailing
            // number is 131066 instead of 131070.
            TextComponents.text("Смотреть во время загрузки или скачать в выбранную папку. Используется интернет телефона и его свободная память.", null, ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).mutedColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066);
            // This call closes the node opened by startReusableNode. Every start in this branch
            // has exactly one matching end.
            composer.end(true);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 13: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Смотреть", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 14: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Скачать…", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 15: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The icon comes first, then an 8-wide spacer, then the label, so the three are
            // emitted in that fixed order and the icon is sized to 18.
            IconViews.icon(AppIcons.refreshIcon(), null, SizeModifiers.size(modifier, 18.0F), 0L, composer, 432, 8);
            LayoutUtils.spacer(composer, SizeModifiers.width(modifier, 8.0F));
            TextComponents.text("Обновить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 16: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Да", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 17: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Нет", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 18: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Готово", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 19: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Сбросить изображение", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      // Id 20 draws an icon and a text. The icon is a 24 by 24 list glyph: three dots with a
      // radius of 1 on the left and three rounded bars on the right.
      case 20: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The list icon is built once and then reused from the cache.
            VectorIcon listIcon = IconCache.listIcon;
            // A null cache means the icon has not been built yet. After the first build, every
            // later call skips straight to drawing the cached icon.
            if (listIcon == null) {
               VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Rounded.List", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
               int fillType = VectorDefaults.FILL_TYPE;
               SolidFill fill = new SolidFill(ColorConstants.DEFAULT);
               // Starting at (4, 13), the curves pass through (5, 12), (4, 11) and (3, 12) and
               // back to (4, 13). That traces a dot of radius 1 centred at (4, 12). The moves at y
               // = 17 and y = 9 repeat this for dots at (4, 16) and (4, 8).
               VectorPathBuilder path = PathFactory.startAt(4.0F, 13.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(4.0F, 17.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(4.0F, 9.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               // Each bar starts at x = 8, runs 12 units right to x = 20, and rounds through x =
               // 21. It then returns along the lower edge and rounds again through x = 7. For this
               // first bar that spans y 11 to 13; the next two bars span y 15 to 17 and y 7 to 9.
               path.moveTo(8.0F, 13.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 11.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(8.0F, 17.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 15.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               // This bar starts on its rounded left end at (7, 8) instead of its top-left corner.
               // It covers the same y 7 to 9 band as the pattern above.
               path.moveTo(7.0F, 8.0F);
               path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 7.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.close();
               // From here on, the same three dots and three bars are drawn a second time, segment
               // for segment.
               path.moveTo(4.0F, 13.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(4.0F, 17.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(4.0F, 9.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(8.0F, 13.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 11.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(8.0F, 17.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 15.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
               path.close();
               path.moveTo(7.0F, 8.0F);
               path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
               path.horizontalLineToRelative(12.0F);
               path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
               path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
               path.lineTo(8.0F, 7.0F);
               path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
               path.close();
               // All subpaths are added as a single path with one solid fill, so the dots and bars
               // share the fill built above.
               VectorIconBuilder.addPath(builder, path.nodes, fill);
               listIcon = builder.build();
               // The built icon is written to the static cache so that every ActionLambda instance
               // reuses it, not only this one.
               IconCache.listIcon = listIcon;
            }

            // The cached or freshly built icon is drawn with no size modifier, followed by an
            // 8-wide spacer and the label, in the same order as id 15.
            IconViews.icon(listIcon, null, null, 0L, composer, 48, 12);
            LayoutUtils.spacer(composer, SizeModifiers.width(modifier, 8.0F));
            TextComponents.text("Каналы", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 21: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Назад к каналам", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 22: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Другой канал", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 23: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Открыть ТВ-версию", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 24: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Продолжить в телефонной версии", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      case 25: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Позже", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      // Ids 26 to 28 delegate to the private methods with all three arguments. They return
      // whatever those methods return, which is the same unit value.
      case 26:
         return this.renderRetryButton(receiver, composerObject, changedObject);
      case 27:
         return this.renderWatchSeries(receiver, composerObject, changedObject);
      case 28:
         return this.renderRetryOnError(receiver, composerObject, changedObject);
      // Every id not matched above lands here, so an unexpected byte still draws a label instead
      // of failing. The casts still throw ClassCastException on the wrong argument types.
      default: {
         Composer composer = (Composer) composerObject;
         int changed = ((Number) changedObject).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComponents.text("Открыть каталог", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return result;
      }
      }
   }
}
