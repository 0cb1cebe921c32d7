// Stand-in for Material relative padding.
package com.google.android.material.internal;

public class l0_2 {
	public int a;
	public int b;
	public int c;
	public int d;
}
