// Stand-in for the com.adwo.adsdk ad SDK's error type.
package com.adwo.adsdk;

public class k {
}
