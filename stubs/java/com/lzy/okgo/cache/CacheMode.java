/*
 * Stand-in for the OkGo HTTP library (not served on Maven Central): the cache mode the app passes.
 * DEFAULT, the only mode used, sends every request to the network and keeps no local copy.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
