/*
 * Groups a motion theme, color scheme, spring and animation spec; the float argument becomes the
 * spring's parameter.
 */
package unnamed;

public final class MotionConfig {
   public final MotionTheme theme;
   public final ColorScheme colorScheme;
   public final Spring spring;
   public final AnimationSpec animationSpec;

   public MotionConfig(MotionTheme var1, ColorScheme var2, float var3, AnimationSpec var4) {
      this.theme = var1;
      this.colorScheme = var2;
      this.spring = new Spring(var3);
      this.animationSpec = var4;
   }

   public MotionConfig(MotionTheme var1, ColorScheme var2) {
      // Shorthand that uses 0 for the spring and an AnimationSpec built from Defaults.DEFAULT.
      this(var1, var2, 0.0F, new AnimationSpec(Defaults.DEFAULT));
   }
}
