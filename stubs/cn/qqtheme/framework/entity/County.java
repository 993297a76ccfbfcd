// Stand-in for AndroidPicker 1.5.x County (not served): a county of a city.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
