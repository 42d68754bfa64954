// Stand-in for the GDT ad SDK's loaded-ad interface (the SDK is not served).
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();
}
