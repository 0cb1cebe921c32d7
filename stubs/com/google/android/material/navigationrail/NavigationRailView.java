// Stand-in for Material navigation rail.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.view.View;

public class NavigationRailView extends View {
	public Boolean i;
	public Boolean j;
	public Boolean k;

	public NavigationRailView(Context context) {
		super(context);
	}
}
