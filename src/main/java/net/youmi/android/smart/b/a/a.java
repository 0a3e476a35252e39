/*
 * Answers a JSON request about one installed app. It reads a package name and an icon flag, then
 * scans the installed packages for that name. On a match it returns the label, version name,
 * version code and, if asked, a Base64 PNG icon, all under key "d". The inherited a(int) builds
 * the status reply: 3 when nothing matches, 0 on success. Any thrown error yields null.
 */
package net.youmi.android.smart.b.a;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;

import net.youmi.android.a.h.b.d_2;
import net.youmi.android.a.h.b_2;
import net.youmi.android.a.h.e;

import org.json.JSONObject;

public class a extends d_2 {

    @Override
    public String a(e pOfferWallModelSample, b_2 pProviderArgs, String pInputJsonBody) {
        return super.a(pOfferWallModelSample, pProviderArgs, pInputJsonBody);
    }

    @Override
    protected JSONObject a(e sample, b_2 args, JSONObject inputJsonBody) {
        try {
            // Key "a" holds the package name and defaults to null when absent; key "b" set to 1
            // asks for the icon.
            String packageName = net.youmi.android.c.b.b.a(inputJsonBody, "a", (String) null);
            int isIncludeIcon = net.youmi.android.c.b.b.a(inputJsonBody, "b", 0);
            String appName = "";
            String appVersion = "";
            int appVersionCode = 0;
            String appIcon = "";
            Drawable drawable = null;
            List<PackageInfo> packages = sample.a().getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals(packageName)) {
                    appName = packageInfo.applicationInfo.loadLabel(sample.a().getPackageManager()).toString();
                    appVersion = packageInfo.versionName;
                    appVersionCode = packageInfo.versionCode;
                    drawable = packageInfo.applicationInfo.loadIcon(sample.a().getPackageManager());
                    break;
                }
            }
            // A missing package is detected by an empty label, so an installed app with an empty
            // label also gets status 3.
            if (appName.equals("")) {
                return a(3);
            }
            if (isIncludeIcon == 1) {
                // A non-bitmap icon makes this cast throw, which is caught below and gives null.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // PNG is lossless, so the quality value 100 has no effect.
                appIcon = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
            JSONObject outputJsonBody = a(0);
            JSONObject body = new JSONObject();
            body.put("a", appName);
            body.put("b", appVersion);
            body.put("c", appVersionCode);
            body.put("d", appIcon);
            outputJsonBody.put("d", body);
            return outputJsonBody;
        } catch (Throwable e) {

        }
        return null;
    }
}
