/*
 * Stand-in for OkGo's CacheMode: the cache policies a request may be given. The stand-in keeps
 * no response cache; NO_CACHE (the only mode the app sets) always asks the network.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
