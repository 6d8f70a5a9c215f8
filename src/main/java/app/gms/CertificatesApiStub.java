/*
 * Abstract receiving-side base for the certificates interface, built on RemoteStub.
 */
package app.gms;

import app.parcel.RemoteStub;

public abstract class CertificatesApiStub extends RemoteStub implements CertificatesApi {
    public static final int FLAGS = 0;

    protected CertificatesApiStub() {
        super(null);
    }
}
