package lanvivan.client.mrcf;

import java.util.Comparator;

/**
 * Order of the pair rows: by primary volume (LDKC, CU, LDEV), then by MU number.
 */
public class RJSiPairDataComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		RJOMrcfPairData a = (RJOMrcfPairData)o1;
		RJOMrcfPairData b = (RJOMrcfPairData)o2;
		if (a.spLdkc != b.spLdkc) {
			return a.spLdkc - b.spLdkc;
		}
		if (a.ipCu != b.ipCu) {
			return a.ipCu - b.ipCu;
		}
		if (a.ipLdev != b.ipLdev) {
			return a.ipLdev - b.ipLdev;
		}
		return a.iMu - b.iMu;
	}
}
