/*
 * Declares one callback that receives an activity's result as an untyped Object.
 */
package activity;

/**
 * Receives an activity result.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
