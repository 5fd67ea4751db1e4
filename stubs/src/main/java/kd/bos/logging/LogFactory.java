// Stand-in for the host platform's class of the same name: writes to standard error.
package kd.bos.logging;

import java.util.Arrays;

public class LogFactory {

    public static Log getLog(Class<?> type) {
        return (message, args) -> System.err.println(type.getName() + " ERROR " + message + " " + Arrays.toString(args));
    }
}
