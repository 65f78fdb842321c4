package lanvivan.sn2.base.session;

import java.util.HashMap;

/**
 * Lock objects shared by the logins and logouts of one user ID. A lock is kept while someone has
 * acquired it and not yet released it.
 */
public class SJbaseUserSessionLockManager {

	private static final HashMap<String, Object[]> LOCKS = new HashMap<String, Object[]>();

	private SJbaseUserSessionLockManager() {
	}

	/**
	 * @return the lock object of the user ID; release it when done
	 */
	public static Object acquire(String userID) {
		synchronized (LOCKS) {
			Object[] entry = LOCKS.get(userID);
			if (entry == null) {
				entry = new Object[] {userID, Integer.valueOf(0)};
				LOCKS.put(userID, entry);
			}
			entry[1] = Integer.valueOf((Integer) entry[1] + 1);
			return entry;
		}
	}

	public static void release(Object lock) {
		synchronized (LOCKS) {
			Object[] entry = (Object[]) lock;
			entry[1] = Integer.valueOf((Integer) entry[1] - 1);
			if ((Integer) entry[1] <= 0) {
				LOCKS.remove(entry[0]);
			}
		}
	}
}
