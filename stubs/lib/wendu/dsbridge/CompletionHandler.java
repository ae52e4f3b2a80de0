// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served here): hands an asynchronous
// Java method's answer back to the JavaScript caller.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
