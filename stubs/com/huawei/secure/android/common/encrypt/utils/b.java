package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/** Stand-in for Huawei's secure logger (not served): b.b(tag, msg) logs an error through android.util.Log. */
public final class b {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
