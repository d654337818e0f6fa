package com.syvonia.core.lib;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Plain-Java helpers shared by the Android wrappers.
 */
public class Utils {

    /**
     * The exception's stack trace, as printStackTrace would print it.
     */
    public static String printStackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
