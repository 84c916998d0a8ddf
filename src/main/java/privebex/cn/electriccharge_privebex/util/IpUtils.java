package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机 IP (sent in the "ip" header)
 */
public class IpUtils {
    private static volatile String ipAddress;

    /** Looks the address up off the main thread at start, so later requests find it ready. */
    public static void getipThread(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ipAddress = lookUp();
            }
        }).start();
    }

    /** The device's first non-loopback IPv4 address; "" when there is none. */
    public static String getIPAddress(Context context) {
        String ip = ipAddress;
        if (ip == null) {
            ip = ipAddress = lookUp();
        }
        return ip;
    }

    private static String lookUp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
