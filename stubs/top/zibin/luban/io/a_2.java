// Stand-in for content info before API 25.
package top.zibin.luban.io;

import android.content.ClipDescription;
import android.net.Uri;

public class a_2 {
	public final Uri a;
	public final boolean b;
	public final ClipDescription c;
	public final Uri d;

	public a_2(Uri a, boolean b, ClipDescription c, Uri d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
