// Stand-in for the stark account library's OSS proxy and the object storage behind it (OSS is a
// service): a bucket kept in memory. Requests and results are the OSS SDK's own types; answers
// come at once on the caller's thread.
package com.stark.usersys.lib.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.HashMap;
import java.util.Map;

public class ObaProxy {

    private final String bucketName;
    private final Map<String, byte[]> objects = new HashMap<>();
    private boolean reachable = true;

    public ObaProxy(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    /** Set by a test to make the storage unreachable: puts then fail with a ClientException. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public void asyncPutObject(PutObjectRequest request,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        if (!reachable) {
            callback.onFailure(request, new ClientException("storage not reachable"), null);
            return;
        }
        objects.put(request.getObjectKey(), request.getUploadData());
        callback.onSuccess(request, new PutObjectResult());
    }

    /** Removes the object; the callback may be null. */
    public void delete(String objKey, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        DeleteObjectRequest request = new DeleteObjectRequest(bucketName, objKey);
        if (!reachable) {
            if (callback != null) {
                callback.onFailure(request, new ClientException("storage not reachable"), null);
            }
            return;
        }
        objects.remove(objKey);
        if (callback != null) {
            callback.onSuccess(request, new DeleteObjectResult());
        }
    }

    /** The stored bytes of the object, or null. */
    public byte[] getObject(String objKey) {
        return objects.get(objKey);
    }

    public String getUrl(String objKey) {
        return urlPrefix() + objKey;
    }

    /** The object key of a URL made by getUrl; a URL of another bucket is returned as it is. */
    public String getObjKeyFromUrl(String url) {
        return url.startsWith(urlPrefix()) ? url.substring(urlPrefix().length()) : url;
    }

    private String urlPrefix() {
        return "oss://" + bucketName + "/";
    }
}
