/*
 * Serves as a table row and tree node whose identity is its name: equals, hashCode, compareTo and
 * toString all use it, so elements with equal names are equal and share a hash slot. The name must
 * be non-null for these methods. Subclasses override the hooks for icons, children, state and
 * tooltips. getForeground and getFontStyle turn the state hooks into colors and font styles. The
 * lazily created RJcElementIconItem and RJcElementForm delegate back to this element. The static
 * helpers format numbers for display.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;
import lanvivan.client.com.abs.RJaContainIcon;
import lanvivan.client.com.abs.RJaContainToolTip;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;

//表・ツリーで使用するエレメントクラスです。
public class RJcElement  implements RJcConst, Comparable, Serializable,
                                    RJaContainIcon, RJaTreeNodeObject,
                                    RJaContainColor, RJaContainFont, RJaContainToolTip {

  protected    String           name;
  protected    RJcTreePanel     treePanel;
  protected       RJaTreeNode      treeNode;
  protected    RJcTableModel    model = null;
  protected    RJcTableModel    saveModel = null;
  protected    boolean          created = false;
  protected    ArrayList        children = null;
  protected    HashMap          childrenMap = null;
  protected    RJcElementIconItem  iconItem = null;
  protected    RJcElementForm      formItem = null;


  public RJcElement() {
    // "???" is the name of an element built without one.
    this("???",null);
  }
  public RJcElement(String name) {
    this(name,null);
  }
  public RJcElement(String name, RJcTreePanel panel) {
    this.name = name;
    this.setTreePanel(panel);
  }

  //このエレメントの名前を基準にして同値判定します
  public boolean equals(Object obj) {
    boolean flag = false;
    if (obj instanceof RJcElement) {
      flag = name.equals( ((RJcElement)obj).getName() );
    }
    return flag;
  }

  //equalsと同じく名前を基準にしたハッシュ値を返します
  public int hashCode() {
    return name.hashCode();
  }



  //このエレメントの名前を返します
  public String getName() {
    return name;
  }
  //このエレメントの編集用の名前を返します（主に表コンポーネントに使用）
  public String getEditingName() {
    return name;
  }
  //このエレメントの名前をセットします
  public void setName(String name) {
    this.name = name;
  }
  //このエレメントが所属するツリーパネルをセットします
  public void setTreePanel(RJcTreePanel panel) {
    treePanel = panel;
  }

  //このエレメントの名前を返します
  public String toString() {
    return name;
  }

  //名前の自然順序で比較します。RJcElement以外が相手のときは1を返します
  public int compareTo(Object obj) {
    // Any object that is not an element sorts before this one, so the result is 1.
    int val = 1;
    if (obj instanceof RJcElement) {
      val = name.compareTo( ((RJcElement)obj).getName() );
    }
    return val;
  }


  //このエレメントのアイコンを返します
  public Icon getIcon() {
    return getIcon(false);
  }
  public Icon getIcon(boolean expanded) {
    return null;
  }

  //表のアイコンテーブルセルを編集するアイテムを返します
  public RJcElementIconItem getIconItem() {
    // Created on first request and reused afterwards, one per element.
    if (iconItem == null) iconItem = new  RJcElementIconItem(this);
    return iconItem;
  }

  public Comparable getIconValue() {
    return null;
  }

  //この経路エレメントを保持するツリーノードをセットします
  public void setTreeNode(RJaTreeNode node) {
    treeNode = node;
  }

  //この経路エレメントの子供の経路エレメントを生成します
  public void createChildren(RJaTreeManager manager, RJaTreeNode parent, boolean select, int level) {
    //レベルが 0 のときだけ子供を生成します
    if (level==0) {
      createChildren(manager,parent);
    }
  }
  public void createChildren(RJaTreeManager manager, RJaTreeNode parent) {
    //各クラスで独自に実装
  }

  //この経路エレメントが子供を持つかどうかを返します
  public boolean getAllowsChildren() {
    return false;
  }
  //この経路エレメントが子供の経路エレメント（フォルダ下の経路）を展開しているかを返します
  public boolean isExpandMode() {
    return false;
  }

  //この経路エレメントに一致するツリーのノードが選択された時の処理を実装します
  public void selectNode(RJaTreeNode treeNode) {
    // treePanel must have been set, or this call throws NullPointerException.
    RJcTablePanel tableP = treePanel.getTablePanel();
    if (tableP != null)  tableP.reset(); 
  }

  //引数の値をintヌルならnullに置き換えます
  public static Integer newInteger(int val) {
    Integer inte = null;
    // Negative values mean no value and map to null; 0 is kept: newInteger(-1) gives null,
    // newInteger(0) gives 0.
    if (val>=0) inte = new Integer(val);
    return inte;
  }
  //引数の値をlongヌルならnullに置き換えます
  public static Long newLong(long val) {
    Long longV = null;
    if (val>=0) longV = new Long(val);
    return longV;
  }

  //引数/1024して、小数点２位の表示にします
  public static String toMiBValue(long val) {
    // Example: 1536 / 1024.0 = 1.5, formatted as "1.50".
    return toDecimal(val / 1024.0);
  }

  //引数/1000して、小数点２位の表示にします
  public static String  toSecValue(long val) {
    return toDecimal(val/1000.0);
  }



  //引数を小数第３位まで丸めて、小数第２位の表示にします
  public static String  toDecimal(double value) {
    // The value is rounded to three places, then DecimalFormat shows two: toSecValue(2500) gives
    // 2.5, formatted as "2.50".
    value = Math.round(value * 1000.0) / 1000.0;
    return (new DecimalFormat("0.00")).format(value);
  }

  //NN:文字列 のフォーマットに整形します。
  public static String toClprString(Integer a1, String a2) {
    String retStr = "-:-";
    if (a1 != null) {
      if (a2 == null ) a2 = "-";
      // Example: a1 = 5 and a2 = "A" give "05:A"; a null a2 gives "05:-"; a null a1 gives "-:-".
      retStr = (new MessageFormat("{0,number,00}:{1}")).format(new Object[] { a1, a2 });
    }
    return retStr;
  }
  //引数を16進数に変換します
  public static String toHexString(int value) {
    return Integer.toHexString(value).toUpperCase();
  }
  public static String toHexString(int value, int figure) {
    String  figures = "0000000";
    String  src     = Integer.toHexString(value).toUpperCase();
    // Seven zeros are prepended and the last figure characters kept: 255 with figure 4 gives
    // "00FF", and 0x12345 with figure 4 gives "2345". A figure larger than 7 plus the digit count
    // throws StringIndexOutOfBoundsException.
    src    = figures + src;
    return src.substring( src.length() - figure);
  }



  //この経路エレメントのフォームを返します
  public RJcElementForm getElementForm() {
    if (formItem == null) formItem = new RJcElementForm(this);
    return formItem;
  }

  public Color getForeground() {
    // Disabled outranks modified, which outranks warning; with none of them the result is null.
    Color color = null;
    if (!isEnabled()) {
         color = disableColor;
    } else if (isModify()) {
         color = modifyColor;
    } else if (isWarning()) {
         color = warningColor;
    }
    return color;
  }

  public Integer getFontStyle() {
    // The enabled state plays no part here; only modified and warning change the style.
    Integer fontStyle = null;
    if (isModify()) {
      fontStyle = new Integer(modifyFontStyle);
    } else if (isWarning()) {
      fontStyle = new Integer(warningFontStyle);
    }
    return fontStyle;
  }

  //この経路エレメントが現在有効か否かを返します
  protected boolean isEnabled() { return true; }
  //この経路エレメントが編集された状態か否かを返します。
  protected boolean isModify() { return false; }
  //この経路エレメントが異常（問題がある）状態か否かを返します
  protected boolean isWarning() { return false; }

  //この経路エレメントの代表的な情報を示す文字を返します
  public String getToolTip() {
    return null;
  }

  //この経路エレメントを含むテーブルのモデルを返します
  public RJcTableModel getTableModel() { return model; }
  //この経路エレメントの退避用テーブルのモデルをセットします
  public void setTableModel(RJcTableModel  model) { saveModel = model; }


}
