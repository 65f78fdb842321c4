/*
 * Holds the entries of the "System" window, each filled by getGuidance through RJCom.getWinInf
 * with a key, its fallback text and a fallback colour.
 */
package lanvivan.client.system;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

//<en>Guidance (texts and colours) of the System screen.</en>
//<ja>System画面のガイダンス(文字列と色)。項目が無い場合はその項目名と既定の色を使う。</ja>
public class RJSystemGuidance
{
   /**
    * Window name passed to every lookup.
    */
   static final String WINDOW = "System";

   /**
    * These fields stay null until getGuidance has run.
    */
   public RJDataWndInf BASEPANEL;
   public RJDataWndInf DKCINFOPANEL;
   public RJDataWndInf TITLEMARK;
   public RJDataWndInf TITLELABEL;
   public RJDataWndInf CL1NAMELABEL;
   public RJDataWndInf CL2NAMELABEL;
   public RJDataWndInf LINKUPLABEL;
   public RJDataWndInf READYLABEL;
   public RJDataWndInf NALABEL;
   public RJDataWndInf OK_OPTION;

   //<en>Reads the guidance.</en>
   //<ja>ガイダンスを読み込む。</ja>
   public void getGuidance(RJDataControl dc)
   {
      // The key doubles as fallback text, so a missing BASEPANEL entry shows "BASEPANEL" in light
      // grey.
      BASEPANEL    = RJCom.getWinInf(dc, WINDOW, "BASEPANEL", "BASEPANEL", Color.lightGray);
      DKCINFOPANEL = RJCom.getWinInf(dc, WINDOW, "DKCINFOPANEL", "DKCINFOPANEL", Color.lightGray);
      // Only TITLEMARK falls back to the RGB colour (0, 0, 153); the labels below fall back to
      // black.
      TITLEMARK    = RJCom.getWinInf(dc, WINDOW, "TITLEMARK", "TITLEMARK", new Color(0, 0, 153));
      TITLELABEL   = RJCom.getWinInf(dc, WINDOW, "TITLELABEL", "TITLELABEL", Color.black);
      // Calling getGuidance again replaces each field with a fresh lookup.
      CL1NAMELABEL = RJCom.getWinInf(dc, WINDOW, "CL1NAMELABEL", "CL1NAMELABEL", Color.black);
      CL2NAMELABEL = RJCom.getWinInf(dc, WINDOW, "CL2NAMELABEL", "CL2NAMELABEL", Color.black);
      LINKUPLABEL  = RJCom.getWinInf(dc, WINDOW, "LINKUPLABEL", "LINKUPLABEL", Color.black);
      READYLABEL   = RJCom.getWinInf(dc, WINDOW, "READYLABEL", "READYLABEL", Color.black);
      NALABEL      = RJCom.getWinInf(dc, WINDOW, "NALABEL", "NALABEL", Color.black);
      OK_OPTION    = RJCom.getWinInf(dc, WINDOW, "OK_OPTION", "OK_OPTION", Color.black);
   }
}
