package unnamed;

import android.app.Application;

/** Makes the application component (Hilt's component supplier of PhoneApplication). */
public final class ComponentFactory {
    public final Application application;

    public ComponentFactory(Application application) {
        this.application = application;
    }

    public LibraryComponent create() {
        return new LibraryComponent(new d9(application));
    }
}
