// Stand-in for the stark account library's OSS upload callback (the library is not served).
package com.stark.usersys.lib.oss;

public abstract class ObaCallback {

    /** The object was stored under objKey. */
    public abstract void onSuccess(String objKey);

    public abstract void onFail();

    public abstract void onProgress(int progress);
}
