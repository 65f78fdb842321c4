/*
 * Sorts LDKC index objects in ascending LDKC number by subtracting one number from the other.
 */
package lanvivan.client.exdevice.data;

import java.util.Comparator;

import lanvivan.common.Robj_interface_RJiLDKCIndex;

public class LdkcIndexComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		Robj_interface_RJiLDKCIndex left = (Robj_interface_RJiLDKCIndex) o1;
		Robj_interface_RJiLDKCIndex right = (Robj_interface_RJiLDKCIndex) o2;
		return left.getSLDKC() - right.getSLDKC();
	}

}
