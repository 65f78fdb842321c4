package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table of the journal volumes assigned to the journal group, with the volumes that may be
 * removed from it.
 */
public class SJctrAssignJournalVolsSelTableDataModel extends SJctrAssignJournalVolsTableDataModel {

	private Set<SJmoLdevIndex> removableLdev = new HashSet<SJmoLdevIndex>();

	public Set<SJmoLdevIndex> getRemovableLdev() {
		return removableLdev;
	}

	public void setRemovableLdev(Set<SJmoLdevIndex> removableLdev) {
		this.removableLdev = (removableLdev == null) ? new HashSet<SJmoLdevIndex>() : removableLdev;
	}
}
