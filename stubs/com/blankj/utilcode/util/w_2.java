// Stand-in for the app's obfuscated utilcode interface w_2 (not served): the media-preview callback
// that the app's MultiTypeHandler implements for the picture-select pages.
package com.blankj.utilcode.util;

public interface w_2 {
    void previewMedia(int position, Object data);
}
