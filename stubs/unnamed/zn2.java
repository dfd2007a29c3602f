// Stand-in for androidx.compose.ui.layout.Measurable under the obfuscated name zn2: e measures;
// f, a0, c0 and Q are the four intrinsic sizes.
package unnamed;

public interface zn2 {
    od3 e(long constraints);

    int f(int size);

    int a0(int size);

    int c0(int size);

    int Q(int size);
}
