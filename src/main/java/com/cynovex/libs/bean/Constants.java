/*
 * Holds process-wide static values: one shared Random, and an application Context that stays null
 * until some caller assigns it.
 */
package com.cynovex.libs.bean;

import android.content.Context;

import java.util.Random;

/**
 * @ClassName:Constants
 * @Description:用于保存程序运行时产生的全局变量
 */
public class Constants {
	public static final Random RANDOM = new Random();
	
	/**
	 * @Field:applicationContext
	 * @Description:程序中全局的上下文
	 */
	public static Context applicationContext = null;
	
}
