package com.mobile.colorful.woke.employer.util;

/**
 * 雇主端的 Activity 跳转工具：与公共库的 ActivityUtils 相同(同样的进出动画)，静态方法全部继承自它
 */
public class ActivityUtils extends com.galnera.mobile.common.ui.utils.ActivityUtils {
}
