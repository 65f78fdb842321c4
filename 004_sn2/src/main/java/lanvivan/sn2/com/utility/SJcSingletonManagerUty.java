package lanvivan.sn2.com.utility;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per class for the whole web application.
 */
public class SJcSingletonManagerUty {

	private static final String LOG_FUNCTION = "SingletonManager";
	private static final String LOG_TITLE = "SJcSingletonManagerUty";

	private static final Map<Class<?>, Object> INSTANCES = new HashMap<Class<?>, Object>();

	private SJcSingletonManagerUty() {
	}

	/**
	 * Returns the instance of the class, made with its no-argument constructor on the first call.
	 *
	 * @return the instance, null when it cannot be made
	 */
	public static Object getInstance(Class<?> clazz) {
		if (clazz == null) {
			return null;
		}
		synchronized (INSTANCES) {
			Object instance = INSTANCES.get(clazz);
			if (instance == null) {
				try {
					Constructor<?> constructor = clazz.getDeclaredConstructor();
					constructor.setAccessible(true);
					instance = constructor.newInstance();
					INSTANCES.put(clazz, instance);
				} catch (Exception e) {
					SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "getInstance",
							"Failed to create instance. class:" + clazz.getName(), e);
				}
			}
			return instance;
		}
	}
}
