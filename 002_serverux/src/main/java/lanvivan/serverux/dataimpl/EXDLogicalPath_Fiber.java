package lanvivan.serverux.dataimpl;

/**
 * Logical path over a fibre channel physical path.
 */
public class EXDLogicalPath_Fiber extends EXDLogicalPath {

	public EXDLogicalPath_Fiber(int physicalPathID, int lun, byte priority) {
		super(physicalPathID, lun, priority);
	}
}
