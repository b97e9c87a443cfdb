/*
 * Stand-in for the AIDL interface of the device's built-in printer service, which can't be had
 * here: only the call that the app makes, and the Stub that turns a binder of this process into
 * the interface.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void printBitmap(Bitmap bitmap) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact override, so calls from another
     * process never reach printBitmap.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, and for one of another process: this stand-in has no proxy.
         */
        public static IWoyouService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
