package unnamed;

/**
 * Represents typographic weight of the font. This value ranges from 1 to 1000
 * and can be compared to determine the relative boldness of two FontWeights.
 */
public final class FontWeight implements Comparable {

	/** The font-thickness value specifying normal text (400). */
	public static final FontWeight W400;

	/** The font-thickness value specifying medium text (500). */
	public static final FontWeight W500;

	/** The font-thickness value specifying semi-bold text (600). */
	public static final FontWeight W600;

	/** The default font weight. */
	public static final FontWeight Normal;

	/** The default medium font weight used to distinguish from normal. */
	public static final FontWeight Medium;

	/** The semi-bold font weight (600). */
	public static final FontWeight SemiBold;

	/** The default bold font weight. */
	public static final FontWeight Bold;

	/** The font-thickness value specifying even-bolder text (800). */
	public static final FontWeight W800;

	/** The font-thickness value specifying heavy text (900). */
	public static final FontWeight W900;

	public final int weight;

	/**
	 * Creates a FontWeight with [weight] value.
	 * Useful to use or define weight values that are absent as static members.
	 */
	public FontWeight(int weight) {
		this.weight = weight;
		// Weights outside [1, 1000] only produce a warning. The value is still stored and used as
		// given.
		boolean isInRange = weight >= 1 && weight < 1001;
		if (!isInRange) {
			Diagnostics.warn("Font weight can be in range [1, 1000]. Current value: " + weight);
		}
	}

	/** Compares this weight to [other] */
	public final int compareWeight(FontWeight other) {
		// Ordering is numeric by weight, so W400 sorts before Bold (700).
		return NumberUtils.compare(weight, other.weight);
	}

	@Override
	public final int compareTo(Object other) {
		return compareWeight((FontWeight) other);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FontWeight)) {
			return false;
		}
		int weight = ((FontWeight) other).weight;
		return this.weight == weight;
	}

	@Override
	public final int hashCode() {
		// The hash is the weight itself, which keeps it consistent with equals.
		return weight;
	}

	@Override
	public final String toString() {
		return StringHelpers.concat("FontWeight(weight=", weight, ")");
	}

	static {
		// Nine entries from 100 to 900 in ascending order.
		FontWeight[] fontWeights = new FontWeight[9];
		fontWeights[0] = new FontWeight(100);
		fontWeights[1] = new FontWeight(200);
		fontWeights[2] = new FontWeight(300);
		W400 = new FontWeight(400);
		W500 = new FontWeight(500);
		W600 = new FontWeight(600);
		Bold = new FontWeight(700);
		W800 = new FontWeight(800);
		W900 = new FontWeight(900);
		// The aliases share instances with the numbered constants, so Normal == W400 and Bold is
		// the only 700 instance.
		Normal = W400;
		Medium = W500;
		SemiBold = W600;
		// The array reuses the named instances rather than creating new ones.
		fontWeights[3] = Normal;
		fontWeights[4] = Medium;
		fontWeights[5] = SemiBold;
		fontWeights[6] = Bold;
		fontWeights[7] = W800;
		fontWeights[8] = W900;
		CollectionHelpers.fromArray(fontWeights);
	}
}
