/*
 * Declares the function identifier "MainFrame", the name of its panel class and the identifiers of
 * its child functions.
 */
package lanvivan.client.hpav.pav;

import lanvivan.client.com.RJcFuncID;

public class RJMainFrameFuncID  extends RJcFuncID
{

    // フレーム起動に必要な初期化処理を行います。 
    public RJMainFrameFuncID()
    {
        super("MainFrame");
        
        panelName = RJMainFramePanel.class.getName();

        // The four child identifiers are fully qualified class-name strings.
        childIDNames = new String[]
        { 
            "lanvivan.client.hpav.pav.RJPavTabID",
            "lanvivan.client.ldsec.RJLdSecTabID",
            "lanvivan.client.ldevguard.gui.main.TabID",
            "lanvivan.client.xrc.RJXrcTabID"
        };
    }
    
}
