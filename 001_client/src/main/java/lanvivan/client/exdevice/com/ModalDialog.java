package lanvivan.client.exdevice.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.exdevice.utility.Debug;

/**
 * 外部ダイアログの親階層を表現するクラスです。
 * <P>
 * {@link RJComModalDialog}を継承しています。
 *
 */
public class ModalDialog extends RJComModalDialog {

  /**
   * Dialog を初期化します。
   */
  public ModalDialog() {
    super();
  }

  /**
   * 指定された Frame を所有者として Dialog を初期化します。
   *
   * @param owner 所有者となる Frame。
   */
  public ModalDialog(Frame owner) {
    super(owner);
  }

  /**
   * 指定された Frame を所有者とし、指定されたタイトルで Dialog を初期化します。
   *
   * @param owner 所有者となる Frame。
   * @param title タイトル。
   */
  public ModalDialog(Frame owner, String title) {
    super(owner, title);
  }

  /**
   * 指定された Frame の所有者を想定して Dialog を初期化します。
   *
   * @param owner 所有者となる Frame。
   * @param title タイトル。
   * @param modal true の場合、モーダルダイアログ。
   */
  public ModalDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
  }

  /**
   * 指定された Frame の所有者、タイトル、モダリティおよびグラフィックス構成で Dialog を初期化します。
   *
   * @param owner 所有者となる Frame。
   * @param title タイトル。
   * @param modal true の場合、モーダルダイアログ。
   * @param gc グラフィックス構成。
   */
  public ModalDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
  }

  /**
   * 他の Dialog を所有者として Dialog を初期化します。
   *
   * @param owner 所有者となる Dialog。
   */
  public ModalDialog(Dialog owner) {
    super(owner);
  }

  /**
   * 他の Dialog を所有者とし、指定されたタイトルで Dialog を初期化します。
   *
   * @param owner 所有者となる Dialog。
   * @param title タイトル。
   */
  public ModalDialog(Dialog owner, String title) {
    super(owner, title);
  }

  /**
   * Dialog を初期化します。モードは modal 引数で指定されます。
   *
   * @param owner 所有者となる Dialog。
   * @param title タイトル。
   * @param modal true の場合、モーダルダイアログ。
   */
  public ModalDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
  }

  /**
   * 指定された Dialog の所有者、タイトル、モダリティおよびグラフィックス構成で Dialog を初期化します。
   *
   * @param owner 所有者となる Dialog。
   * @param title タイトル。
   * @param modal true の場合、モーダルダイアログ。
   * @param gc グラフィックス構成。
   */
  public ModalDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
  }

  /**
   * ダイアログのプロセスの終了を要求します。
   * @param returnValue 戻り値
   */
  public void endRequest(int returnValue) {
  
    // The contents panel is found by searching the component tree each time; with none present the
    // request is silently ignored.
    DialogContentsPanel contents = findContents(this);
    if(contents != null) {
      Debug.println("call endRequest(int) : " + contents);
      contents.endRequest(returnValue);
    } 
  }
  
  /**
   * 指定したコンテナをもとに{@link DialogContentsPanel}を検索します。
   * @param parent コンテナ
   * @return １つの DialogContentsPanel。無ければnull。
   */
  private DialogContentsPanel findContents(Container parent) {
    // Depth-first search in child order; the first DialogContentsPanel found is returned, even if
    // several exist.
    DialogContentsPanel contents = null;
    if(parent != null) {
      
      Component[] children = parent.getComponents();
      if(children != null) {
      
        for(int i = 0; i < children.length;  i++) {
          Component child = children[i];
          if(child instanceof DialogContentsPanel) {
            return (DialogContentsPanel)child;
          } 
          // A DialogContentsPanel is returned before descent, so panels nested inside one are
          // never reached.
          if(child instanceof Container) {
            contents = findContents((Container)child);
            if(contents != null) {
              return contents;
            }
          }
        }
      }
      
    }
    
    return contents;
  }
}
