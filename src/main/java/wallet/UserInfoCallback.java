/*
 * Gives UserInfoListener a name in the wallet package without adding any methods.
 */
package wallet;

import envelope.UserInfoListener;

public interface UserInfoCallback extends UserInfoListener {
}
