package lanvivan.sn2.com.utility.Logger;

/**
 * Audit record of an operation run as a sub program of another operation; it holds the same
 * items as the record of the operation itself.
 */
public class SJcAuditLogSubApplyElemCon extends SJcAuditLogApplyElemCon {

	public SJcAuditLogSubApplyElemCon() {
		super();
	}

	@Override
	public String toString() {
		return "[Sub]" + super.toString();
	}
}
