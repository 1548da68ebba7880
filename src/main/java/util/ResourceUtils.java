package util;

import com.garteto.jalvodor.DemoApplication;

/**
 * Resource lookups for code that holds no context.
 */
public class ResourceUtils {

    public static String getString(int id) {
        return DemoApplication.getAppContext().getString(id);
    }
}
