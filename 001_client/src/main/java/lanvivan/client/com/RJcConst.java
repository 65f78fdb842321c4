/*
 * Holds shared constants that UI classes take in by implementing the interface, then use
 * unqualified: sizes, gaps, fonts, font styles, state colors, time zone and serial numbers. It
 * extends RJcAbsGuideConst, so implementers get those constants too.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Font;
import java.util.TimeZone;

public interface RJcConst extends RJcAbsGuideConst {

  // system config.
  boolean MODE_DEBUG = false; 

  // component size config.
  int COMPONENT_HEIGHT  = 24; 
  int COMPONENT_WIDTH   = 60; 
  int LABELPANEL_WIDTH  = 100; 
  int CUSHIONPANEL_WIDTH = 120; 
  int HEADERPANEL_WIDTH = 100; 

  // component gap
  int GAP = 4;
  /**
   * Horizontal gap is twice the vertical one: 8 and 4 pixels.
   */
  int HGAP = GAP*2;
  int VGAP = GAP;

  /**
   * RJcBaseDialog.newButton uses these as fixed height and minimum width.
   */
  int FUNC_BUTTON_WIDTH   = 80; 
  int FUNC_BUTTON_HEIGHT  = 24; 
  int BUTTON_WIDTH   = 60; 
  int BUTTON_HEIGHT  = 24; 

  int    DIVIDER_SIZE   = 4;
  double RESIZE_WEIGHT  = 0.5; 

  Font  titleFont   = RJComFont.ppTitleFont;
  Font  ppTabFont   = RJComFont.ppTabFont;
  Font  normalFont  = RJComFont.itemFont;
  Font  boldFont    = RJComFont.labelFont;
  /**
   * RJcElement.getFontStyle chooses among these; the modify style combines both flags,
   * BOLD|ITALIC.
   */
  int normalFontStyle  = Font.PLAIN;
  int warningFontStyle = Font.ITALIC;
  int modifyFontStyle  = Font.BOLD|Font.ITALIC;
  Color warningColor = Color.red;
  Color modifyColor = Color.blue;
  Color disableColor = Color.darkGray;


  //タイムゾーン
  TimeZone tz = TimeZone.getTimeZone(RJComUty.timeZoneID);

  //ベンダー
  int VENDOR_HITACH    = 0;
  int VENDOR_HP        = 10;
  int VENDOR_SVP       = 99;

  //MessageCode
  int   MsgPad    = 100000;

  // システム内でのDKCの通し番号
  int   STANDALONE_SN = 0; 
  int   WITHSN2_SN    = 1; 

}
