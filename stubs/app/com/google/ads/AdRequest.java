// Stand-in for the com.google.ads SDK's ad request.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
	}
}
