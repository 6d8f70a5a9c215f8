/*
 * Client side of the certificates binder interface. Each method builds a request parcel with
 * createParcel, writes any arguments through ParcelUtils, sends it with transact under its own
 * transaction code (7, 5 or 6), reads the reply and then recycles the reply parcel. Boolean
 * replies arrive as an int.
 */
package app.gms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.data.CertificateRequest;
import app.data.CertificateResponse;
import app.data.VerifyRequest;
import app.parcel.ParcelUtils;
import app.remote.RemoteProxy;

public final class CertificatesApiProxy extends RemoteProxy implements CertificatesApi {

    public CertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 2);
    }

    @Override
    public final boolean isAvailable() throws RemoteException {
        // Code 7 sends an empty request parcel: the availability check takes no arguments.
        Parcel transact = transact(7, createParcel());
        int i = ParcelUtils.FLAGS;
        boolean z = true;
        // Any nonzero reply int counts as true, so only 0 yields false.
        if (transact.readInt() == 0) {
            z = false;
        }
        transact.recycle();
        return z;
    }

    @Override
    public final boolean verifyCertificate(VerifyRequest request, IObjectWrapper data) throws RemoteException {
        Parcel createParcel = createParcel();
        ParcelUtils.writeParcelable(createParcel, request);
        ParcelUtils.writeStrongInterface(createParcel, data);
        // The request must be written before the wrapped object, because the receiving side reads
        // arguments in that same order.
        Parcel transact = transact(5, createParcel);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final CertificateResponse fetchCertificates(CertificateRequest request) throws RemoteException {
        Parcel createParcel = createParcel();
        ParcelUtils.writeParcelable(createParcel, request);
        Parcel transact = transact(6, createParcel);
        // The response is read before recycling, since the parcel's contents are invalid after
        // recycle.
        CertificateResponse parcelable = ParcelUtils.readParcelable(transact, CertificateResponse.CREATOR);
        transact.recycle();
        return parcelable;
    }

}
