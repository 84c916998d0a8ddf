/*
 * Result listener for a request: onSuccess gets the response text, and onError gets no details.
 */
package privebex.cn.electriccharge_privebex.control;

public interface RequestCallback {

    void onSuccess(String result);

    void onError();
}
