/*
 * Holds the client's port data and CHA data, creating each on first use and sending per-port edits
 * to the port object. setPort hands the port build whatever CHA object exists at that moment,
 * which is null until setCHA has run. Cancel and clearSetOnFlg treat the two objects as linked: a
 * change in either resets both. releaseCHAPORT drops both, so the next set call builds fresh
 * objects.
 */
package lanvivan.client.data;

import lanvivan.serversx.data.LUNMgetAllPortInfoEx;
import lanvivan.serversx.data.LUNMgetCHAInfoHS;

public class RJDataCom {

    RJDataPort m_DataPort;
    RJDataCHA m_DataCHA;

    /**
     * The port object is created only once; later calls rebuild its contents through CreateData on
     * the same instance.
     */
    public void setPort(LUNMgetAllPortInfoEx[] portInfo, RJDataLPRControler controler) {
        if (m_DataPort == null) {
            m_DataPort = new RJDataPort();
        }

        // The current CHA object goes along with the port info, so the order of setCHA and setPort
        // decides what the port data sees.
        m_DataPort.CreateData(portInfo, m_DataCHA, controler);

    }

    /**
     * Returns null both when nothing was set and when the port list is empty, so callers cannot
     * tell the two cases apart; each case prints a diagnostic line.
     */
    public RJDataPort getPort() {
        if (m_DataPort != null) {
            if (m_DataPort.getPortList().size() == 0) {
                System.out.println("######## m_DataPort.getPortList().size() == 0");
                return null;
            }
        } else {
            System.out.println("######## m_DataPort == null");
        }
        return m_DataPort;
    }

    public void setCHA(LUNMgetCHAInfoHS[] chaInfo, RJDataChange dataChange) {
        if (m_DataCHA == null) {
            m_DataCHA = new RJDataCHA();
        }
        m_DataCHA.CreateData(chaInfo, dataChange);
    }

    public RJDataCHA getCHA() {
        return m_DataCHA;
    }

    /**
     * Needs setCHA to have run first, since m_DataCHA is used without a null check; the result is
     * always true.
     */
    public boolean setCHAModeData(int chaidx,
            int modeIndex,
            byte[] data) {

        m_DataCHA.setCHAModeData(chaidx, modeIndex, data);
        return true;
    }

    public int setPortHostMode(int portindex, byte mode) {
        return 0;
    }

    /**
     * These port setters use m_DataPort directly, so setPort must have run first; the int results
     * are a constant 0.
     */
    public int setPortFibreAdress(int portindex, int mode) {
        m_DataPort.setPortFibreAdress(portindex, mode);
        return 0;
    }

    public int setPortFabricConnection(int portindex, int mode) {
        m_DataPort.setPortFabricConnection(portindex, mode);
        return 0;
    }

    public boolean setChannelSpeed(int portindex, int speed) {
        m_DataPort.setChannelSpeed(portindex, speed);
        return true;
    }

    public void setSecSW(int port, int secsw) {
        m_DataPort.setSecSW(port, secsw);
    }

    /**
     * If the CHA data changed, both objects are cancelled; the port check then runs on its own and
     * cancels both again if the port object still reports a change.
     */
    public void Cancel() {
        if (m_DataCHA != null) {
            if (m_DataCHA.IsChange()) {
                m_DataCHA.Cancel();
                if (m_DataPort != null) {
                    m_DataPort.Cancel();
                }
            }
        }

        if (m_DataPort != null) {
            if (m_DataPort.IsChange()) {
                m_DataPort.Cancel();
                if (m_DataCHA != null) {
                    m_DataCHA.Cancel();
                }
            }
        }
    }

    /**
     * 0 selects the CHA data and 1 the port data; any other code, or an object not yet built,
     * yields false.
     */
    public boolean IsDataOn(int iCHAPORT) {
        boolean bRet = false;

        switch (iCHAPORT) {
            case 0:
                if (m_DataCHA != null) {
                    bRet = m_DataCHA.getDataOn();
                }
                break;
            case 1:
                if (m_DataPort != null) {
                    bRet = m_DataPort.getDataOn();
                }
                break;
        }

        return bRet;
    }

    public void releaseCHAPORT() {
        m_DataPort = null;
        m_DataCHA = null;
    }

    /**
     * Unlike the setters above, the iSCSI setters are skipped without notice when no port data
     * exists.
     */
    public void setiSCSIIPAddress(int portIdx, int mode, int chkVlan,
            byte[] fillAdrFlag,
            byte[] ipAdr,
            byte[] netMask,
            byte[] gwAdr,
            int vLan,
            byte[] macAdr) {
        if (m_DataPort != null) {
            m_DataPort.setiSCSIIPAddress(portIdx,
                    mode,
                    chkVlan,
                    fillAdrFlag,
                    ipAdr,
                    netMask,
                    gwAdr,
                    vLan,
                    macAdr);
        }
    }

    public void setiSCSIPortNumber(int portidx, int iscsiPort) {
        if (m_DataPort != null) {
            m_DataPort.setiSCSIPortNumber(portidx, iscsiPort);
        }
    }

    public void setiSCSIKeepAliveTimer(int portidx, int iscsiKATimer) {
        if (m_DataPort != null) {
            m_DataPort.setiSCSIKeepAliveTimer(portidx, iscsiKATimer);
        }
    }

    public void setiSCSIMTU(int portidx, int mtu) {
        if (m_DataPort != null) {
            m_DataPort.setiSCSIMTU(portidx, mtu);
        }
    }

    /**
     * Follows the same linked pattern as Cancel: a change in either object clears the set-on flags
     * of both.
     */
    public void clearSetOnFlg() {
        if (m_DataCHA != null) {
            if (m_DataCHA.IsChange()) {
                m_DataCHA.clearSetOnFlg();

                if (m_DataPort != null) {
                    m_DataPort.clearSetOnFlg();
                }
            }
        }

        if (m_DataPort != null) {
            if (m_DataPort.IsChange()) {
                m_DataPort.clearSetOnFlg();

                if (m_DataCHA != null) {
                    m_DataCHA.clearSetOnFlg();
                }
            }
        }
    }
}
