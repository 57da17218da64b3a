/*
 * Single-method callback that receives one String result when invoked.
 */
package app.callbacks;

public interface StringCallback {
    void onResult(String result);
}
