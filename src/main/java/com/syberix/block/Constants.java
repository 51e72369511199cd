/*
 * Holds tileKinds as a shared, mutable static value that starts at 5.
 */
package com.syberix.block;

public class Constants {
	static public int tileKinds = 5;
}
