/*
 * Sorts logical paths by ascending priority value through the LogicalPathInfo interface, so any
 * implementation can be compared.
 */
package lanvivan.client.exdevice.data;

import java.util.Comparator;

public class LogicalPathPriorityComparator implements Comparator {

	public int compare(Object o1, Object o2) {

		LogicalPathInfo left = (LogicalPathInfo) o1;
		LogicalPathInfo right = (LogicalPathInfo) o2;
		return left.getPriority() - right.getPriority();
	}

}
