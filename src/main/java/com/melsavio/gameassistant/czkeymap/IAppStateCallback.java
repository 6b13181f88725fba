/*
 * Defines a Binder callback that reports a package name on resume and on pause. Stub is the
 * receiving side: onTransact picks the method from the transaction code, reads the string and
 * calls the local implementation. asInterface returns the local object when the binder lives in
 * this process, and otherwise wraps it in Proxy. Proxy writes the interface token and the string
 * into a Parcel, makes a blocking transact, and rethrows any exception the other side wrote back.
 * Both sides must agree on DESCRIPTOR and on the transaction codes.
 */
package com.melsavio.gameassistant.czkeymap;

public interface IAppStateCallback extends android.os.IInterface {

    void onResume(String packageName) throws android.os.RemoteException;

    void onPause(String packageName) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements com.melsavio.gameassistant.czkeymap.IAppStateCallback {

        private static final java.lang.String DESCRIPTOR = "com.melsavio.gameassistant.czkeymap.IAppStateCallback";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it and skip the Proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.melsavio.gameassistant.czkeymap.IAppStateCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback rather than an exception, so callers must check
            // the result.
            if (obj == null)
                return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.melsavio.gameassistant.czkeymap.IAppStateCallback)))
                return ((com.melsavio.gameassistant.czkeymap.IAppStateCallback) iin);

            // The binder belongs to another process, so every call goes through Proxy and crosses
            // the process boundary.
            return new com.melsavio.gameassistant.czkeymap.IAppStateCallback.Stub.Proxy(obj);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so onResume is +0 and onPause is +1.
         * Reordering them on only one side would route a pause to onResume.
         */
        static final int TRANSACTION_onResume = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onPause = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query without touching either callback.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResume:
                    // enforceInterface throws a SecurityException when the caller's token differs
                    // from DESCRIPTOR, so mismatched parcels never reach onResume.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.onResume(_arg0);
                    // Marks success so that Proxy's readException returns normally; if onResume
                    // throws, this line is skipped.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPause:
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.onPause(_arg1);
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling, which reports them as
                    // not handled.
                    return super.onTransact(code, data, reply, flags);

            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements com.melsavio.gameassistant.czkeymap.IAppStateCallback {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResume(String packageName) throws android.os.RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Flags 0 make the call synchronous: the caller blocks until the remote
                    // onResume has returned.
                    remote.transact(TRANSACTION_onResume, _data, _reply, 0);
                    // Rethrows, here in the caller, an exception that the receiving Stub wrote
                    // into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPause(String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Same sequence as onResume, differing only in the transaction code, which
                    // must match TRANSACTION_onPause in onTransact.
                    remote.transact(TRANSACTION_onPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
