// Part of the backend stand-in: the app versions it publishes (appUpgrade.p, asked at start by
// util.updata.DownloadManager and by the settings screen) and the APK files to download.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VersionArea implements Backend.Area {
    /** A published version for an operating system ("0" Android). */
    public static class Version {
        public final String os, name, log, url;
        public final int code;
        public final boolean forced;
        public final int size;

        Version(String os, int code, String name, String log, boolean forced, String url, int size) {
            this.os = os;
            this.code = code;
            this.name = name;
            this.log = log;
            this.forced = forced;
            this.url = url;
            this.size = size;
        }
    }

    public final List<Version> versions = new ArrayList<>();
    private Backend b;

    /** Publishes an Android version; its APK is served at /attach/apk/<name>. */
    public Version publish(int code, String name, String log, boolean forced) {
        String apk = "charge-" + name + ".apk";
        // The served file is only this line of text, while a real APK is a ZIP archive, so
        // Android's package installer would not accept a download from here.
        byte[] bytes = ("stand-in APK " + name + " (" + code + ")\n" + log).getBytes(StandardCharsets.UTF_8);
        Version v = new Version("0", code, name, log, forced, b.putFile("/attach/apk/" + apk, bytes,
                "application/vnd.android.package-archive"), bytes.length);
        versions.add(v);
        return v;
    }

    @Override
    public void install(Backend b) {
        this.b = b;
        publish(1, "1.0", "首个版本", false);
        b.on("/phone/cloud/charge/appUpgrade.p", r -> {
            String os = r.has("operatingsystem") ? r.str("operatingsystem") : "0";
            Version latest = null;
            for (Version v : versions) {
                if (v.os.equals(os) && (latest == null || v.code > latest.code)) {
                    latest = v;
                }
            }
            if (latest == null) {
                return Backend.fail("暂无版本信息");
            }
            JSONObject d = new JSONObject(true);
            d.put("apkCode", String.valueOf(latest.code));
            d.put("apkVersion", latest.name);
            d.put("apkName", latest.url.substring(latest.url.lastIndexOf('/') + 1));
            d.put("apkSize", String.valueOf(latest.size));
            d.put("downloadUrl", latest.url);
            d.put("apkLog", latest.log);
            d.put("forcedupdating", latest.forced ? "1" : "0");
            d.put("reminderupdating", "1");
            return Backend.ok(d);
        });
    }
}
