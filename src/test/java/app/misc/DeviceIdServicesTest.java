/*
 * Robolectric tests for binding two device-id services: each test registers a binder for a
 * component with the shadow application, then binds and checks what the manager or client keeps.
 * OpenIdManager.bind waits for its connection, so bindOffMainThread runs it on a worker while the
 * test thread drains the main looper, where the ServiceConnection callbacks are delivered. The
 * tests cover four cases: the proxy wraps the registered binder, a disconnect clears idService, a
 * null binder releases the waiting caller quickly, and a DeviceIdStub in the same process is kept
 * as it is.
 */
package app.misc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.deviceid.aidl.DeviceIdStub;
import app.identity.OpenIdManager;
import app.idclient.DeviceIdClient;
import app.openid.ServiceHolder;
import app.openid.binder.OpenIdBinderProxy;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding the vendor id services (plain binders registered for their components). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName openId = new ComponentName(OpenIdManager.SERVICE_PACKAGE, OpenIdManager.SERVICE_CLASS);

    /** Binds on a worker thread, as callers must, while the main looper delivers the connection. */
    private Object bindOffMainThread(OpenIdManager manager) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(manager.bind(app)));
        worker.start();
        // Until bind returns, each pass runs the tasks queued on the main looper, such as
        // onServiceConnected, and then sleeps 5 ms so the worker gets time to continue.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The worker has ended here, so its result has been set, or it is null if bind returned
        // null.
        return result.get();
    }

    @Test
    public void openIdManagerWaitsForTheServiceAndDisconnectClearsIt() throws Exception {
        IBinder vendor = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindService(openId, vendor);
        // The shared holder instance is used, so the disconnect assertion below checks that same
        // object's idService.
        OpenIdManager manager = ServiceHolder.instance;

        Object service = bindOffMainThread(manager);
        assertTrue(service instanceof OpenIdBinderProxy);
        assertSame(vendor, ((OpenIdBinderProxy) service).remote);

        // In this test only one connection has been bound, so it is the one bind registered.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(openId);
        assertNull(manager.idService);
    }

    @Test
    public void nullBinderWakesTheWaiterWithoutAService() throws Exception {
        // A null service makes the shadow deliver onServiceConnected with a null binder.
        shadowOf(app).setComponentNameAndServiceForBindService(openId, null);
        long start = System.currentTimeMillis();
        assertNull(bindOffMainThread(new OpenIdManager(0)));
        // The 2000 ms bound shows the null connection itself woke the waiter, rather than a later
        // wait running out.
        assertTrue(System.currentTimeMillis() - start < 2000);
    }

    @Test
    public void sameProcessDeviceIdServiceIsUsedDirectly() {
        // An anonymous subclass gives a stub object that lives in this process.
        DeviceIdStub vendor = new DeviceIdStub() {
        };
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(DeviceIdClient.SERVICE_PACKAGE, DeviceIdClient.SERVICE_CLASS), vendor);
        DeviceIdClient client = new DeviceIdClient();
        // bind only reports that the request was accepted; the connection arrives when the main
        // looper is idled on the next line.
        assertTrue(client.bind(app));
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows the client keeps the stub object itself, not a proxy around it.
        assertSame(vendor, client.idService);
    }
}
