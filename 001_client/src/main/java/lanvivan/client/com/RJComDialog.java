/*
 * Shows option dialogs through JOptionPane.showOptionDialog under one shared title and returns the
 * chosen value. The first show overload does the real work: after the dialog closes it brings the
 * parent's top-level window to the front and gives it focus. The other overloads feed it: one
 * takes text and icon from an RJDataMsg, one appends two integers to the message, and one wraps
 * the RJDataMsg version in start and end log entries.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJComDialog{

	public  static final int	YES_NO_OPTION = JOptionPane.YES_NO_OPTION;
	public  static final int	YES_NO_CANCEL_OPTION = JOptionPane.YES_NO_CANCEL_OPTION;
	public  static final int	YES_OPTION = JOptionPane.YES_OPTION;
	public  static final int	NO_OPTION = JOptionPane.NO_OPTION;
	public  static final int	CANCEL_OPTION = JOptionPane.CANCEL_OPTION;
	public  static final int	OK_OPTION = JOptionPane.OK_OPTION;
	public  static final int	CLOSED_OPTION = JOptionPane.CLOSED_OPTION;
  //***********************************************************************************************
	static final String TITLE = RJComDef.DlgTitle;
  //***********************************************************************************************

  //************************************************************************************************
  // 機能：オプションダイアログを表示し、ユーザーの選択値を返す。
  // 　　　表示後は親ウィンドウを前面に戻してフォーカスを与える。
  // 引数：Component     parent     親コンポーネント
  // 　　　Object        message    表示するメッセージ
  // 　　　int           opttype    オプションの種類
  // 　　　Icon          iconclass  表示するアイコン
  // 返値：int     選択された値
  //************************************************************************************************
  public static int show(Component parent, Object message, int opttype, Icon iconclass, Object[] options, Object value){
	int	retcode = RJComDialog.OK_OPTION;

    // PLAIN_MESSAGE leaves iconclass as the only icon; with an options array the result is the
    // index of the chosen option, or CLOSED_OPTION when the dialog is closed.
    retcode = JOptionPane.showOptionDialog(parent, message, TITLE, opttype, JOptionPane.PLAIN_MESSAGE, iconclass, options, value);
    // 親ウインドを写す／親ウインドにフォーカス
    if ( parent != null ) {
      Object TopParent = RJComUty.getTopWindow(parent);
      if ( TopParent instanceof Window) {
        // The window's enabled flag is saved and then restored around requestFocus, so a disabled
        // window can take focus but stays disabled afterwards.
        boolean	focusableWindowState = ((Window)TopParent).isEnabled();
        ((Window)TopParent).setEnabled( true );
        ((Window)TopParent).requestFocus();
        ((Window)TopParent).setEnabled( focusableWindowState );
        ((Window)TopParent).toFront();
      }
      parent.repaint();
    }

 	return  retcode;
  }


  public static int show( Component parent, RJDataMsg RJDMsg, int opttype, Object[] options, Object value) {

    return  show( parent, RJDMsg.getMessage(), opttype, RJDMsg.getIconClass(), options, value );
  }

  // メッセージの後ろに整数値を付けて表示する
  public static int show(Component parent, Object message, int opttype, Icon iconclass, Object[] options, Object value, int value1, int value2){
    // Example: message "Failed" with 3 and 7 is shown as "Failed (3 7)".
    String local_message = new String( message + " (" + value1 + " " + value2 + ")" );

    return  show (parent, local_message, opttype, iconclass, options, value);
  }

  public static int show(RJDataControl cda, Component parent, RJDataMsg RJDMsg, int opttype, Object[] options, Object value) {
    int    retcode;

    // Both entries use TRC_RELEACE level, and the end entry records the returned option value.
    RJCom.putLog(cda, "", "RJComDialog", "show() start.", RJComDef.TRC_RELEACE);

    retcode = RJComDialog.show(parent, RJDMsg, opttype, options, value);

    RJCom.putLog(cda, "", "RJComDialog", "show() end. value=" + retcode, RJComDef.TRC_RELEACE);

    return  retcode;
  }

}
