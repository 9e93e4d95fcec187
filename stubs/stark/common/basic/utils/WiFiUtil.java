// Stand-in for the maker's Wi-Fi/hotspot helper (not served): a hotspot is a device, so this is a plain stand-in.
package stark.common.basic.utils;

public class WiFiUtil {

    /** Closes this phone's hotspot. The stand-in never opens one, so there is nothing to close. */
    public static void closeHotSpot() {
    }
}
