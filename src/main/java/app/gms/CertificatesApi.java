/*
 * Declares the binder interface for certificate checks: an availability query, verification of a
 * request with a wrapped object, and fetching certificates for a request.
 */
package app.gms;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.data.CertificateRequest;
import app.data.CertificateResponse;
import app.data.VerifyRequest;

public interface CertificatesApi extends IInterface {
    boolean isAvailable() throws RemoteException;

    boolean verifyCertificate(VerifyRequest request, IObjectWrapper data) throws RemoteException;

    CertificateResponse fetchCertificates(CertificateRequest request) throws RemoteException;
}
