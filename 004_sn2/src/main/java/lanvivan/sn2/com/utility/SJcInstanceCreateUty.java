package lanvivan.sn2.com.utility;

import java.lang.reflect.Constructor;

/**
 * Makes new instances of classes named by the settings.
 */
public class SJcInstanceCreateUty {

	private static final String LOG_FUNCTION = "InstanceCreate";
	private static final String LOG_TITLE = "SJcInstanceCreateUty";

	private SJcInstanceCreateUty() {
	}

	/**
	 * @return a new instance made with the class's no-argument constructor, null when it cannot
	 *         be made
	 */
	public static Object newInstance(Class<?> clazz) {
		if (clazz == null) {
			return null;
		}
		try {
			Constructor<?> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "newInstance",
					"Failed to create instance. class:" + clazz.getName(), e);
			return null;
		}
	}

	/**
	 * @return a new instance of the named class, null when it cannot be made
	 */
	public static Object newInstance(String className) {
		try {
			return newInstance(Class.forName(className));
		} catch (ClassNotFoundException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "newInstance",
					"Class is not found. class:" + className, e);
			return null;
		}
	}
}
