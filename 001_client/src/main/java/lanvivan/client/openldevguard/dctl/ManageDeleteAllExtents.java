package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The release of all extents of several volumes at once. No request of the protocol carries it,
 * so the function reports itself unsupported and holds no volumes.
 */
class ManageDeleteAllExtents {

	ManageDeleteAllExtents(RJODGDDataControl druDataControl) {
	}

	boolean isSupport() {
		return false;
	}

	Collection getDeleteAllExtentsData() {
		return new ArrayList();
	}

	void deleteAllExtents(ArrayList listData) {
	}
}
