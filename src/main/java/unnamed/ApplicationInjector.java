package unnamed;

/** The application component seen as PhoneApplication's injector; LibraryComponent is it. */
public interface ApplicationInjector {
}
