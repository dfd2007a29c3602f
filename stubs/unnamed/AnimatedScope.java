// Stand-in for androidx.compose.animation.AnimatedContentScope (renamed AnimatedScope; a type only here).
package unnamed;

public interface AnimatedScope {
}
