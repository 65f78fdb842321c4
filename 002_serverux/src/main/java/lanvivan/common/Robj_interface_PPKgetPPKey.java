/*
 * One program product: its ID, name, install status, and remaining and over terms.
 */
package lanvivan.common;

public interface Robj_interface_PPKgetPPKey {

	public String getStrPPID();

	public String getStrPPName();

	public int getNInstallStatus();

	public int getNRemainingTerm();

	public int getNOverTerm();
}
