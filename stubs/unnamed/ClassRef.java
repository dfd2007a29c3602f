// Stand-in for kotlin.reflect.KClass under the renamed ClassRef: hands on to the served KClass.
package unnamed;

public final class ClassRef {
    public final Class<?> jClass;
    public final kotlin.reflect.KClass<?> kClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
        this.kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }

    public String getQualifiedName() {
        return kClass.getQualifiedName();
    }
}
