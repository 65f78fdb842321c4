/*
 * Sorts error rows so that rows keyed by an encryption key come first, ordered among themselves by
 * the key's own compareTo, with all other rows after them.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/** Orders key errors by their encryption key (key number); other rows come last. */
public class SJctrEncryptionKeycomparator implements Comparator<SJctrErrorColumnData>, Serializable {

	private static final long serialVersionUID = 1L;

	public int compare(SJctrErrorColumnData o1, SJctrErrorColumnData o2) {
		Object k1 = o1.getKeyObj();
		Object k2 = o2.getKeyObj();
		boolean b1 = k1 instanceof SJmoEncryptionKeyInfo;
		boolean b2 = k2 instanceof SJmoEncryptionKeyInfo;
		if (b1 && b2) {
			return ((SJmoEncryptionKeyInfo) k1).compareTo(k2);
		}
		// Two rows without a key compare as equal, and a key row against a non-key row gives -1,
		// so key rows come first.
		return (b1 == b2) ? 0 : (b1 ? -1 : 1);
	}
}
