/*
 * Marker over View.OnClickListener that adds nothing, so implementers only supply onClick.
 */
package db;

import android.view.View;

public interface ItemListener extends View.OnClickListener {
}
