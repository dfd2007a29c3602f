package unnamed;

/** A class whose Hilt component is made by hand (Hilt's GeneratedComponentManagerHolder). */
public interface Injectable {
    Object generatedComponent();
}
