// Stand-in for FlycoTabLayout's FragmentChangeManager (not served): the app only names the type.
package com.flyco.tablayout.utils;

public class FragmentChangeManager {
}
