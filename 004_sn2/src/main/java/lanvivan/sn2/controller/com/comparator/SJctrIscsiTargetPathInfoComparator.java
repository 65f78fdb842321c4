/*
 * Orders iSCSI target path entries by local port index, then by IP address using the IP address
 * comparator, then by target name; the first key that differs decides the order.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public class SJctrIscsiTargetPathInfoComparator implements
		Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		int ret = 0;

		// type check
		if (o1 instanceof SJmoIscsiTargetPathInfo) {
			SJmoIscsiTargetPathInfo obj1 = (SJmoIscsiTargetPathInfo)o1;

			if (o2 instanceof SJmoIscsiTargetPathInfo) {
				SJmoIscsiTargetPathInfo obj2 = (SJmoIscsiTargetPathInfo)o2;

				// コンペア
				ret = getLocalPortIDValue(obj1) - getLocalPortIDValue(obj2);
				if (0 != ret) {
					return ret;
				}

				SJctrIscsiTargetPathInfoIpAddressComparator ipAddressCmp = new SJctrIscsiTargetPathInfoIpAddressComparator();
				ret = ipAddressCmp.compare(obj1, obj2);
				if (0 != ret) {
					return ret;
				}

				// String.compareTo is lexicographic and case-sensitive, so "Tgt" sorts before
				// "tgt".
				ret = getIscsiTargetName(obj1).compareTo(getIscsiTargetName(obj2));
			} else {
				// 型が異なる場合は例外を投げる
				throw new ClassCastException(o2.getClass().toString());
			}
		} else {
			// 型が異なる場合は例外を投げる
			throw new ClassCastException(o1.getClass().toString());
		}

		return ret;
	}

	private int getLocalPortIDValue(SJmoIscsiTargetPathInfo obj) {
		return obj.getIndex();
	}

	private String getIscsiTargetName(SJmoIscsiTargetPathInfo obj) {
		return obj.getStrTargetName();
	}

}
