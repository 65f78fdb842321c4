/*
 * Copies the fields of one RJDataRmcp1RCU record into the labels of an RJHurRcuDetailPanel. It
 * also prints the SN, RCU ID and controller ID to standard output.
 */
package lanvivan.client.hur;

import javax.swing.JLabel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.horc.RJHorcGetRcuOption;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpMacro;

public class RJHurGetRcuOption extends RJHorcGetRcuOption
    implements RJRmcpMacro
{
    RJHurRmcpGuide RJHorcGuide;
    
    public RJHurGetRcuOption(RJRmcpDataControl dc)
    {
        super(dc);
    }

    public void getOptionData(RJHurRcuDetailPanel panel, RJDataRmcp1RCU opt, RJRmcpDataControl dc)
    {
        System.out.println((new StringBuilder()).append("opt.getSN()       : ").append(opt.getSN()).toString());
        System.out.println((new StringBuilder()).append("opt.getRCUID()    : ").append(Integer.toHexString(opt.getRCUID())).toString());
        System.out.println((new StringBuilder()).append("opt.getControllerID()    : ").append(Integer.toHexString(opt.getControllerID())).toString());
        String ssid = "";
        // An RCUID of 0 shows the CUFreeAuto guidance. Any other value shows the RJComUty.itoh
        // text with a "*" prefix, upper-cased.
        if(opt.getRCUID() != 0)
        {
            ssid = (new StringBuilder()).append("*").append(RJComUty.itoh(opt.getRCUID(), 2)).toString();
            panel.jLabel_SSID.setText(ssid.toUpperCase());
        } else
        {
            JLabel ssidLabel = panel.jLabel_SSID;
            ssidLabel.setText(RJHurRmcpGuide.CUFreeAuto.getGuidance());
        }
        // The SN label joins the SN with the itoh text of the pair LDKC, given in parentheses.
        panel.jLabel_SN.setText((new StringBuilder()).append(opt.getSN()).append(" (").append(RJComUty.itoh(opt.getPairLDKC(), 2, false)).append(")").toString());
        // The model name comes from the dc argument, not from the data control given to the
        // constructor.
        panel.jLabel_ContID.setText(dc.getDKCModelName(opt.getControllerID(), true));
        // The channel type always shows the Channel_Fibre guidance, whatever the record holds.
        panel.jLabel_ChaType.setText(RJHurRmcpGuide.Channel_Fibre.getGuidance());
        String numPath = Integer.toString(opt.getDataRmcpRCUOption().getNumofMimPath());
        panel.jLabel_NumPath.setText(numPath);
        String riomihTime = Integer.toString(opt.getDataRmcpRCUOption().getRIOMIHTime());
        // The RIO MIH time is joined with the seconds label through the inherited strCat.
        String riotTimerText = strCat(riomihTime, RJHurRmcpGuide.Label_Sec.getGuidance());
        panel.jLabel_RIOTimer.setText(riotTimerText);
        panel.jLabel_RegAt.setText(opt.getRegisterTime());
        panel.jLabel_UpdateAt.setText(opt.getUpdateTime());
    }
    
}
