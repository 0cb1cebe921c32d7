// Stand-in for Material window insets listener.
package com.google.android.material.internal;

import android.view.View;
import androidx.core.view.s2_2;

public interface k0_2 {
	s2_2 K(View view, s2_2 insets, l0_2 initialPadding);
}
