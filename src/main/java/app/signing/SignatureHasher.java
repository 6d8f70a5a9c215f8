/*
 * Builds a text fingerprint of the app's own signing certificates: each signature is SHA-1 hashed,
 * Base64 encoded and joined to the others with colons. A missing package or hash algorithm yields
 * an empty string instead.
 */
package app.signing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureHasher {
    public static final String getSignatureHash(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            PackageManager pm = ctx.getPackageManager();
            // Flag 64 asks the package manager to fill in the signatures array.
            Signature[] sigs = pm.getPackageInfo(ctx.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            int l = sigs.length;
            for (int i = 0; i < l; i += 1) {
                md.update(sigs[i].toByteArray());
                // digest() also resets the digest, so each signature is hashed on its own; flag 0
                // is the default Base64 mode, which ends the output with a newline.
                String b64 = Base64.encodeToString(md.digest(), 0);
                sb.append(b64);
                sb.append(":");
            }
            // Drops the trailing colon, so two signatures give "h1:h2".
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
        }
        return "";
    }
}
