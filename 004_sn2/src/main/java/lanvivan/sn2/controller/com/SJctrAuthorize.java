package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * Whether an operation (menu, wizard) may be used: licence (program product), role and resource.
 */
public interface SJctrAuthorize {
	public boolean chkPP();

	public boolean chkRole();

	public boolean chkResource();

	public SJcMessage getLastReason();

	public void setContainer(SJctrAuthorizeContainer container);

	public default boolean isEnable() {
		return chkPP() & chkRole() & chkResource();
	}
}
