package lanvivan.client.ldsec;

import java.util.ArrayList;

/**
 * The parts that the host group and LDEV group setting dialogs each fill in their own way.
 */
public interface RJLdSecSetInterface {

	/** Shows the groups in the table; mode 0 keeps the given group selected, else the last row. */
	void initDisplay(int mode);

	/** Returns 1 if the name is an existing group, 0 if not, 7060 if it is null. */
	int cmpDefaultData(String name);

	/** The security groups the group belongs to. */
	ArrayList getSecGrp(String name);

	/** Every security group, with the pending group changes applied. */
	ArrayList makeSecGrpInf();
}
