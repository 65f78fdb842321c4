package lanvivan.client.horc;

import lanvivan.client.com.RJcFuncID;

/**
 * Function entry for HRC (remote copy of the mainframe volumes). It lists its child tabs in
 * display order, the order of the child panels of RJHrcFuncPanel.
 */
public class RJHrcFuncID extends RJcFuncID {

    public RJHrcFuncID(){
        super("HRC");
        panelName = RJHrcFuncPanel.class.getName();
        childIDNames = new String[] { RJHrcPairTabID.class.getName(),
                                      RJHrcRCUTabID.class.getName(),
                                      RJHrcAsyncTabID.class.getName(),
                                      RJHrcUsageTabID.class.getName(),
                                      RJHrcScriptTabID.class.getName(),
                                      RJHrcHistoryTabID.class.getName(),
                                      RJHrcOtherTabID.class.getName()
        };
    }
}
