/*
 * Stand-in for the RequestCall type of an OkHttp wrapper library (not served on Maven Central): a
 * request in flight that can be cancelled.
 */
package http.request;

public interface RequestCall {

    void cancel();
}
