// Stand-in for the stark framework's request-result callback (the framework is not served).
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    /** The result of a request: whether it succeeded, its message and data. */
    void onResult(boolean success, String msg, T data);
}
