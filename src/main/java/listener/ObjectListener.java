/*
 * Callback that receives an untyped event payload, which receivers must cast themselves.
 */
package listener;

public interface ObjectListener {

    void onEvent(Object params);
}
