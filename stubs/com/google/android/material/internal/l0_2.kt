// Stand-in for Material relative padding.
package com.google.android.material.internal

class l0_2 {
	var a = 0
	var b = 0
	var c = 0
	var d = 0
}
