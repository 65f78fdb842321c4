package lanvivan.serverux.dataimpl;

/**
 * Subsystem of a unified-provisioning add-volume reply; the reply names no subsystem, so it keeps
 * the defaults.
 */
public class EXDSubsystemUP extends EXDSubsystemEx {

	public EXDSubsystemUP() {
	}
}
