package lanvivan.client.com;

import java.awt.Color;

//
//    ダイアログのタイトルを表示するパネル
//
public class RJcDlgMainTitlePanel extends RJcMainTitlePanel {


  public  RJcDlgMainTitlePanel(){
    super(null);
  }
  public  RJcDlgMainTitlePanel(String title){
    this(title,null);
  }
  public  RJcDlgMainTitlePanel(String title, String bugcon) {
    super(title,bugcon);
  }

  //フォアグラウンドカラーを取得します
  protected Color guideFgClr(String name) {

    Color newColor = RJcGuide.stdFgClr;
    Color tmp = RJcGuide.color("COMMON", "DialogTitleFgClr"); // get a color from resource
    if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    if (name != null) {
           tmp = RJcGuide.color(name + "Title"); // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
           tmp = RJcGuide.color(name + "Title" + "FgClr"); // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    return newColor;
  }

  //タイトルマークのカラーを取得します
  protected Color guideMarkBgClr(String name) {
    // The default mark colour is used unless a COMMON or per-name resource supplies another.
    Color newColor = RJcGuide.titleIconColor;
    Color tmp = RJcGuide.color("COMMON", "DialogTitleMarkBgClr"); // get a color from resource
    if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    if (name != null) {
      tmp = RJcGuide.color(name + "TitleMarkBgClr"); // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    return newColor;
  }
}
