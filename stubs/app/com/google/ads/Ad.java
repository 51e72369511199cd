// Stand-in for the com.google.ads SDK's ad type.
package com.google.ads;

public interface Ad {
}
