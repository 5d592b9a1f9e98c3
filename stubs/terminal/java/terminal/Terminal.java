/*
 * Stand-in for the payment terminal's operating system, which is a device: it serves the
 * terminal's services to the app at the components the SDK's Intents names, each behind a
 * binder that goes through the SDK's Proxy, a Parcel and the Stub's onTransact, as a call
 * across processes would.
 */
package terminal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.Intents;

public class Terminal {

    /** Serves the service at the component, so that the app's bindService reaches it. */
    public static void servir(Application app, ComponentName componente, Binder servico) {
        servir(app, Intents.getComponentIntent(componente), servico);
    }

    /** Serves the service to a bindService with this very intent. */
    public static void servir(Application app, Intent intent, Binder servico) {
        ComponentName componente = intent.getComponent();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, componente, remoto(servico));
    }

    /** A binder that holds no local interface, so the caller talks to the service through its Proxy. */
    public static IBinder remoto(Binder servico) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return servico.transact(code, data, reply, flags);
            }
        };
    }
}
