package lanvivan.sn2.com.utility.fileuty;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Lock objects of file paths. Every acquire of a path gets the same object until each of them
 * has been released, so callers that synchronize on it work on the path one at a time.
 */
public class SJcFileUtyLockManager {

	private static final Map<String, Lock> LOCKS = new HashMap<String, Lock>();

	private SJcFileUtyLockManager() {
	}

	public static Object acquire(String path) {
		String key = new File(path).getAbsolutePath();
		synchronized (LOCKS) {
			Lock lock = LOCKS.get(key);
			if (lock == null) {
				lock = new Lock(key);
				LOCKS.put(key, lock);
			}
			lock.count++;
			return lock;
		}
	}

	public static void release(Object obj) {
		if (!(obj instanceof Lock)) {
			return;
		}
		Lock lock = (Lock) obj;
		synchronized (LOCKS) {
			lock.count--;
			if (lock.count <= 0) {
				LOCKS.remove(lock.key);
			}
		}
	}

	/**
	 * The two lock objects in the order of their paths. Callers that hold two paths take the locks
	 * in this order, so two calls on the same pair of paths never wait for each other in a circle.
	 */
	public static Object[] inPathOrder(Object obj1, Object obj2) {
		if (((Lock) obj1).key.compareTo(((Lock) obj2).key) <= 0) {
			return new Object[] { obj1, obj2 };
		}
		return new Object[] { obj2, obj1 };
	}

	private static class Lock {

		private final String key;

		private int count = 0;

		Lock(String key) {
			this.key = key;
		}
	}
}
