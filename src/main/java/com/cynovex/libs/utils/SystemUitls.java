package com.cynovex.libs.utils;

public class SystemUitls {
	private static Log log = Log.getLog(SystemUitls.class);

	/**
	 * Creates the named class with its public no-argument constructor; any failure is logged and
	 * gives null.
	 */
	@SuppressWarnings("rawtypes")
	public static Object loadInstance(String className) {
		Class cls = null;
		Object instance = null;
		try {
			log.v("start load "+className);
			cls = Class.forName(className);
			instance = cls.newInstance();
		} catch (Exception e) {
			log.e("load "+className+" error not found maybe");
			e.printStackTrace();
		}
		return instance;
	}
}
