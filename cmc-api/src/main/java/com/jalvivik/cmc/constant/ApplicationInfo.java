/*
 * Shared constants naming this service and its base request path.
 */
package com.jalvivik.cmc.constant;

public class ApplicationInfo {
    public final static String JALVIVIK_SERVICE_NAME = "JALVIVIK-CMC";
    public static final String JALVIVIK_BASE_PATH = "";
}
