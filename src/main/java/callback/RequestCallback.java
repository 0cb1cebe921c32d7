/*
 * Fixes RequestResultListener's result type to Object without adding methods.
 */
package callback;

import net.RequestResultListener;

public interface RequestCallback extends RequestResultListener<Object> {
}
