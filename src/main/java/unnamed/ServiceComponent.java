package unnamed;

import android.app.Service;

/** DownloadService's component (Hilt's ServiceComponentManager with the ServiceC it makes). */
public final class ServiceComponent {
    public final Service service;

    public ServiceComponent(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        return new ServiceEntryPoint((LibraryComponent) ((Injectable) service.getApplication()).generatedComponent());
    }
}
