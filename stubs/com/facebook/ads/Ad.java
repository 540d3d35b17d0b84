// Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so it serves one placeholder ad.
package com.facebook.ads;

public interface Ad {
}
