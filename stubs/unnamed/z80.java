// Stand-in for the second type CollectorBase takes (obfuscated z80; a type only here).
package unnamed;

public interface z80 {
}
