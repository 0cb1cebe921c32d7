package fab;

import android.view.ViewGroup;

public interface FabSize {
	ViewGroup.LayoutParams m();

	int e();

	int b();

	int getHeight();

	int s();
}
