package com.daldatec.aiinmotorcycle.utils;

/**
 * Glide图片加载工具类
 */
public class GlideUtil {
}
