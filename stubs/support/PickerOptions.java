// Stand-in for the option picker library's options: context and style.
package support;

import android.content.Context;
import android.view.View;

public class PickerOptions {
    public final Context context;
    public boolean enabled;
    public boolean visible;
    public boolean focusable;
    public int backgroundColor;
    public int textColor;
    public int dividerColor;
    public View view;

    public PickerOptions(Context context, boolean cyclic) {
        this.context = context;
    }
}
