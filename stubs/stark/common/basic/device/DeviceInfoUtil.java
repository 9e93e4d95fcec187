// Stand-in for the maker's device info helper (not served): the phone's device and model names from Build.
package stark.common.basic.device;

import android.os.Build;

public class DeviceInfoUtil {

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
