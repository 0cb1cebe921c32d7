package media;

import java.util.ArrayList;

public interface ChooseCallback {
	void d(ArrayList result);
}
