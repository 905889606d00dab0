package com.ads.made;

import java.util.ArrayList;

/**
 * Stand-in for the ad network library's data holder: the icon URLs of the promoted apps.
 */
public class AdData {
    public static ArrayList iconUrls = new ArrayList();
}
