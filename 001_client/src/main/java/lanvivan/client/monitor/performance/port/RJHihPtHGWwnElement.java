/*
 * Holds one host WWN row of a port's host-group table, with its performance figures and selection
 * state. The folder's selectNode feeds it through collectUseRate for period averages, maximums and
 * response time, and through collectCurrentUseRate for current-period values. The table reads
 * these back through getters that return null when there is no value. Chart series are fetched on
 * demand: getChart runs its own supplier query for this one port and WWN, then returns either the
 * IO series or the transfer-rate series. Non-target WWNs can never be selected, and setAlert marks
 * the row red.
 */
package lanvivan.client.monitor.performance.port;

import java.awt.Color;

import javax.swing.JCheckBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortWWNInfo;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJHihPtHGWwnElement extends RJHihWwnElement implements RJHihContainSel
{
    /** private member variables */

    private RJHihBoolIcon selection = new RJHihBoolIcon(false);

    /** chart rate type */
    public final int MONITOR_RATE_IO = 1;
    public final int MONITOR_RATE_MB = 2;

    /** monitor information member variables */
    /** format : StrWWNNickName on Wwn Table */
    private RJHihTimePair term = null;
    private String szNickName = null;
    private Integer nAttribute = null;
    private Long nResponseTime = null;

    private Long nCurrentIO = null;
    private Long nUseRateAverageIO = null;
    private Long nUseRateMaximumIO = null;

    private Long nCurrentMB = null;
    private Long nUseRateAverageMB = null;
    private Long nUseRateMaximumMB = null;

    /**
     * These stay null until getChartData finds a match, and keep their last values when a later
     * query returns nothing.
     */
    private long[] nChartAvrIO = null;
    private long[] nChartAvrMB = null;


    private RJHihPortDetailComboBox DetailCombo = null;
    private JCheckBox DetailCheck = null;
    private RJHihPortChartAxisComboBox AxisCombo = null;
    private RJHihPortTreePanel TreePanel = null;

    /** Host-WWN information member variables */
    public RJHihWWNInfo wwninfo = null;

    /** Port informations and WWN informations */
    private PPCPortWWNInfo PPCwwn = null;
    private byte[] m_byWWN = null;
    public String m_szWWN = null;
    public int nPortID = 0;
    public boolean m_bAlert = false;
    private RJHihAbnormalCompo m_Abno = new RJHihAbnormalCompo();

    /**
     * When winfo is null, the name, PPCwwn and m_byWWN stay unset. collectUseRate, isTarget and
     * getChartData dereference wwninfo or PPCwwn, so those methods need it non-null.
     */
    public RJHihPtHGWwnElement(RJHihDataSupplier provider, RJcTreePanel TreePanel, RJHihPortInfo pinfo, Robj_interface_RJiWWN winfo)
    {
        super(null, provider, TreePanel);
        wwninfo = (RJHihWWNInfo)winfo;
        if (wwninfo != null) {
            setName(wwninfo.toString());
            PPCwwn = wwninfo.getPPCInfo();
            m_byWWN = wwninfo.getByWWN();
        }

        this.TreePanel = (RJHihPortTreePanel)TreePanel;
        DetailCombo   = this.TreePanel.getDetailCombo();
        DetailCheck   = this.TreePanel.getDetailCheckBox();
        AxisCombo     = this.TreePanel.getAxisCombo();
        nPortID = pinfo.getSPort();
    }

    public void collectUseRate(PPCWWNperPortAbility wwnAbility)
    {
        // The nickname is reset to an empty string rather than null, so the table shows a blank
        // when no nickname is set.
        szNickName = "";
        if (wwninfo.getStrWWNNickName() != null) {
            szNickName = wwninfo.getStrWWNNickName();
        }

        // Values are assigned only for a target WWN with matching data. Otherwise the average,
        // maximum and response fields keep their earlier values, which are null on a fresh
        // element.
        if (wwninfo.isTarget() && wwnAbility != null)
        {
            nUseRateAverageIO = newLong(wwnAbility.getTotalAvrIOPerSec());
            nUseRateAverageMB = newLong(wwnAbility.getTotalAvrTransRate());
            nUseRateMaximumIO = newLong(wwnAbility.getTotalMaxIOPerSec());
            nUseRateMaximumMB = newLong(wwnAbility.getTotalMaxTransRate());
            nResponseTime = newLong(wwnAbility.getTotalResponseTime());
        }
    }

    public void collectCurrentUseRate(PPCWWNperPortAbility CurrentWwninfo)
    {
        // Cleared first, so a non-target or unmatched WWN shows null for its current values.
        nCurrentIO = null;
        nCurrentMB = null;

        if (wwninfo.isTarget() && CurrentWwninfo != null) {
            nCurrentIO = newLong(CurrentWwninfo.getTotalAvrIOPerSec());
            nCurrentMB = newLong(CurrentWwninfo.getTotalAvrTransRate());
        }

    }

    public long[] getChart(int rateType)
    {
        long[] rdata = null;
        // Each call queries the supplier again before choosing a series, so the result follows the
        // monitoring period set at call time.
        getChartData();

        if(rateType == MONITOR_RATE_IO){
            rdata = nChartAvrIO;
        }else{
            rdata = nChartAvrMB;
        }
        return rdata;
    }

    private void getChartData()
    {
        /** get performance info */
        term = supplier.getMonitoringInfo().getMonitoringTime();
        MonitorInfoCollection class_pports = null;

        if (term != null) {
            // Asks for this single port/WWN pair with a leading argument of 1, where the folder's
            // table queries pass 2.
            ArgWWNperPortAbility argclass_pport = new ArgWWNperPortAbility(1,
                term.getFromTime(), term.getToTime(), nPortID, PPCwwn.getWWNBytes());
            class_pports = (MonitorInfoCollection)supplier.getMonitorInfo(argclass_pport);
        }

        PPCWWNperPortAbility class_pport = new PPCWWNperPortAbility();
        class_pport.setPortID(nPortID);
        class_pport.setWWNBytes(PPCwwn.getWWNBytes());
        // If no monitoring time is set, class_pports is still null here and the chart data is left
        // as it was.
        if (class_pports == null) {
            return;
        }
        // The probe above holds only port ID and WWN bytes. On -1 the port ID is logged and the
        // chart arrays are left unchanged.
        int index = class_pports.indexOf(class_pport);
        if (index != -1) {
            class_pport = (PPCWWNperPortAbility)class_pports.get(index);
            if (class_pport != null) {
                /** set history information by port-wwn */
                nChartAvrIO = class_pport.getAvrIOPerSec();
                nChartAvrMB = class_pport.getAvrTransRate();
            }
        } else {
            supplier.putLog("[Monitor]", "[Port]", "RJHihPtHGWwnElement.getChartData:Matched Error Port ID = " + class_pport.getPortID());
        }
    }

    public String getNickName()
    {
        return szNickName;
    }

    public Long getCurrentIO()
    {
        return nCurrentIO;
    }

    public Long getCurrentMB()
    {
        return nCurrentMB;
    }

    public Long getAverageIO()
    {
        return nUseRateAverageIO;
    }

    public Long getAverageMB()
    {
        return nUseRateAverageMB;
    }

    public Long getMaximumIO()
    {
        return nUseRateMaximumIO;
    }

    public Long getMaximumMB()
    {
        return nUseRateMaximumMB;
    }

    public String getAttribute()
    {
        String ret = null;
        if (nAttribute != null) {
            // An attribute of 1 gives the priority label and any other value the non-priority
            // label; a null attribute makes the method return null.
            if (nAttribute.intValue() == 1) {
                ret = new String( RJcGuide.text("Port_LUN/PT_ATTRIBUTE_PRIO") );
            } else {
                ret = new String( RJcGuide.text("Port_LUN/PT_ATTRIBUTE_NONPRIO") );
            }
        }
        return ret;
    }

    public Long getResponseTime()
    {
        return nResponseTime;
    }

    public boolean isTarget()
    {
        return wwninfo.isTarget();
    }

    public void setAlert()
    {
        m_bAlert = true;
        m_Abno.setModify(true, Color.red);
    }

    public RJHihAbnormalCompo getAbno()
    {
        return m_Abno;
    }

    public RJHihBoolIcon getSelection()
    {
        return selection;
    }

    public void setSelection(boolean bSelect)
    {
        // Any request to select a non-target WWN is turned into false before the icon value is
        // set.
        if (wwninfo.isTarget() == false) {
            bSelect = false;
        }
        selection.setValue(bSelect);
    }

    public byte[] getHostWWN()
    {
        return m_byWWN;
    }

}
