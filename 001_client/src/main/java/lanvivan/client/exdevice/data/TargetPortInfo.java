/*
 * Read access to a target port's server object and its id, addresses, nickname and owning
 * subsystem, plus a settable status value.
 */
package lanvivan.client.exdevice.data;

import lanvivan.serverux.dataimpl.EXDTargetPort;

public interface TargetPortInfo {

    public EXDTargetPort getEXDTargetPort();
    public int getId();
    public String getDisplayTargetAdr();
    public String getNickname();
    public int referSubsystemId();
    public int getStatus();
    public void setStatus(int status);
}
