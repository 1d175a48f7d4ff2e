/*
 * Configures a device-ID provider for one vendor's ID service: the service package name passed to
 * the base class, an explicit Intent naming the service class to bind, and a callback typed for
 * IDeviceIdService and String. The callback's asInterface converts a bound IBinder into an
 * IDeviceIdService, and its query reads the ID string from that service.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import aidl.IDeviceIdService;
import service.ServiceAdapter;

/**
 * Samsung
 */
public final class SamsungDeviceIdProvider extends DeviceIdProvider<IDeviceIdService> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        // Sets an explicit component, so the Intent resolves only to that service class in that
        // package.
        final Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public ServiceAdapter.ServiceAdapterCallback<IDeviceIdService, String> createConnector() {
        return new ServiceAdapter.ServiceAdapterCallback<IDeviceIdService, String>() {

            @Override
            public IDeviceIdService asInterface(IBinder binder) {
                return IDeviceIdService.Stub.asInterface(binder);
            }

            @Override
            public String query(IDeviceIdService service) throws RemoteException {
                // Calls getId through the generated AIDL proxy; a failed remote call propagates as
                // RemoteException.
                return ((IDeviceIdService.Stub.Proxy) service).getId();
            }
        };
    }

    @Override
    public String getName() {
        return "Samsung";
    }
}
