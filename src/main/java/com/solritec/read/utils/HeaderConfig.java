package com.solritec.read.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers HttpManager adds after its own to every request.
 */
public class HeaderConfig {

    public static Map<String, String> extraHeaders = new HashMap<>();
}
