package util;

import java.util.UUID;

/**
 * Ids for stored records.
 */
public class IdUtil {

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
