// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under the renamed SlotDescriptor (the
// scope of an Invalidation, the first-commit SlotEntry); the composer's RestartScope is one.
package unnamed;

public interface SlotDescriptor {
}
