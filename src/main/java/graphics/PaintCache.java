/*
 * One Paint created at class load and shared by every caller through the static field.
 */
package graphics;

import android.graphics.Paint;

public class PaintCache {
	public static final Paint paint = new Paint();
}
