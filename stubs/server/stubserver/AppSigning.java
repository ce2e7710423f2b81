// Stand-in for the app's installed, signed package under Robolectric: Robolectric installs the app
// without a signing certificate, and api.SignedRequestInterceptor keys its request sign with the
// SHA1 of that certificate (AppUtils.getAppSignaturesSHA1(), which fails when there is none). The
// host (tests, start command) installs StubServer.SIGNING_CERTIFICATE here before the app's first
// request, as a phone installs a signed APK; the stub server checks signs with the same key.
package stubserver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;

public final class AppSigning {
    private AppSigning() {
    }

    /** Gives the context's package the stand-in signing certificate. */
    public static void install(Context context) {
        install(context, StubServer.SIGNING_CERTIFICATE);
    }

    /** Gives the context's package this signing certificate (another one: a repackaged app). */
    public static void install(Context context, byte[] certificate) {
        PackageInfo info = Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        Signature[] signatures = {new Signature(certificate)};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        Shadows.shadowOf(signingInfo).setSignatures(signatures);
        info.signingInfo = signingInfo;
        info.signatures = signatures;
    }
}
