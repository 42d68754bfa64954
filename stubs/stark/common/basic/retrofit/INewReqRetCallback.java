// Stand-in for the stark framework's request-result callback (the framework is not served).
package stark.common.basic.retrofit;

public interface INewReqRetCallback<T> {
    /** The result of a server request: its code, message and data (null on failure). */
    void onResult(int code, String msg, T data);
}
