/*
 * Holds shared constants: NONE as 0, and ZERO_VALUE packed from four zeros.
 */
package unnamed;

public abstract class ZeroValues
{
    public static final long ZERO_VALUE;
    public static final int NONE;
    
    static {
        NONE = 0;
        ZERO_VALUE = ParamSetter.pack(0, 0, 0, 0);
    }
}
