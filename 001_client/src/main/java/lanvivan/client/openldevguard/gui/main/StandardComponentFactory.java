/*
 * Creates the Swing components, menus and modal dialogs used by the screens, each preset with
 * fonts from FontManager and colors from ColorManager. One shared instance is handed out by
 * getComponentFactory(). Each overload that takes a text, a model, an orientation or a title first
 * calls its no-argument or owner-only sibling and then applies that one value, so the styling for
 * each component type is set in one place. Modal dialogs are set to dispose on close and share one
 * window listener that empties their content pane and asks for garbage collection after they
 * close.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.StandardButton;
import lanvivan.client.openldevguard.com.StandardComboBox;
import lanvivan.client.openldevguard.com.StandardPanel;
import lanvivan.client.openldevguard.com.StandardRadioButton;
import lanvivan.client.openldevguard.com.StandardScrollPane;
import lanvivan.client.openldevguard.com.StandardSplitPane;
import lanvivan.client.openldevguard.com.StandardTable;
import lanvivan.client.openldevguard.com.StandardTree;
import lanvivan.client.openldevguard.font.FontManager;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.utility.RuntimeUtilities;

/**
 * コンポーネントを生成するためのクラスです。<br />
 * シングルトンパターンで実装されています。<br />
 *
 */
public final class StandardComponentFactory
extends ComponentFactory {

	/* ================================================================
	 * static final
	 */
	/** モーダルダイアログ用の<code>WindowListener</code>*/ 
	private static final WindowListener MODAL_DIALOG_LISTENER =
		new WindowAdapter() {
			// One listener object is added to every modal dialog this factory builds, so it must
			// keep no per-dialog state and works only from the event's window. The cast to JDialog
			// holds because it is only registered on dialogs created below. windowClosed is
			// delivered once the dialog is disposed, which the DISPOSE_ON_CLOSE setting guarantees
			// when the user closes it.
			public void windowClosed(WindowEvent inEvent) {
				((JDialog)inEvent.getWindow()).getContentPane().removeAll();
				// Removing the children first drops the dialog's references to its panels, so the
				// collection request that follows can reclaim them.
				RuntimeUtilities.requestGarbageCollection(3000);
			}
	};

	/* ================================================================
	 * private static
	 */
	/** <code>ComponentFactory</code>のシングルトンインスタンス*/ 
	private static ComponentFactory sscfSingletonInstance = null;

	/* ================================================================
	 * constructor
	 */
	/**
	 * <code>StandardComponentFactory</code>を構築します。
	 */
	private StandardComponentFactory() {
	}

	/* ================================================================
	 * Public static : Factory
	 */
	/**
	 * コンポーネントの生成を行うクラスを取得します。
	 * @return <code>ComponentFactory</code> <code>ComponentFactory</code>
	 */
	public static synchronized ComponentFactory getComponentFactory() {
		// The method is synchronized, so concurrent first calls cannot create two instances. The
		// first call builds the factory and every later call returns that same object.
		if (sscfSingletonInstance == null) {
			sscfSingletonInstance = new StandardComponentFactory();
		}
		return sscfSingletonInstance;
	}

	/* ================================================================
	 * Public
	 */
	/**
	 * <code>JLabel</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォントです。<br />
	 *
	 * @return <code>JLabel</code>ラベル
	 */
	@Override
	public JLabel createLabel() {
		// Fonts are read from FontManager on every call rather than cached, so each new label
		// picks up the font FontManager currently returns.
		FontManager ftm = FontManager.getInstance();
		Font f = ftm.getViewLabelFont();
		JLabel l = new JLabel();
		l.setFont(f);
		
		return l;
	}

	/**
	 * <code>JLabel</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォントです。<br />
	 *
	 * @param text テキスト
	 * @return <code>JLabel</code>ラベル
	 */
	@Override
	public JLabel createLabel(String text) {
		// Delegating to createLabel() keeps the font setup in one place, so a change there also
		// applies to labels built with text.
		JLabel l = createLabel();
		l.setText(text);
		return l;
	}

	/**
	 * <code>JPanel</code>を生成します。<br />
	 * 
	 * @return <code>JPanel</code>パネル
	 */
	@Override
	public JPanel createPanel() {
		// StandardPanel carries its own styling, so the factory applies nothing extra to panels.
		return new StandardPanel();
	}



	/**
	 * <code>JButton</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォント、ボタンの背景は、コンポーネント背景色です。<br />
	 * 
	 * @return <code>JButton</code>ボタン
	 */
	@Override
	public JButton createButton() {
		// Buttons get both the view label font and the component background color, unlike labels
		// and radio buttons, which get only the font.
		FontManager ftm = FontManager.getInstance();
		ColorManager clm = ColorManager.getInstance();
		
		Font f = ftm.getViewLabelFont();
		Color c = clm.getComponentBackground();
		// A StandardButton is built, but it is returned as a plain JButton.
		StandardButton b = new StandardButton();
		b.setFont(f);
		b.setBackground(c);
		return b;
	}

	/**
	 * <code>JButton</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォント、ボタンの背景は、コンポーネント背景色です。<br />
	 *
	 * @param text	ボタンテキスト
	 * @return <code>JButton</code>ボタン
	 */
	@Override
	public JButton createButton(String text) {
		// Reuses createButton() so the text overload gets the same font and background.
		JButton b = createButton();
		b.setText(text);
		return b;
	}

	/**
	 * <code>JRadioButton</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォントです。<br />
	 * 
	 * @return <code>JRadioButton</code>ボタン
	 */
	@Override
	public JRadioButton createRadioButton() {
		FontManager ftm = FontManager.getInstance();
		Font f = ftm.getViewLabelFont();
		StandardRadioButton rb = new StandardRadioButton();
		rb.setFont(f);
		return rb;
	}

	/**
	 * <code>JRadioButton</code>を生成します。<br />
	 * 生成するフォントは、View用のラベルフォントです。<br />
	 * 
	 * @param text	ボタンテキスト
	 * @return <code>JRadioButton</code>ボタン
	 */
	@Override
	public JRadioButton createRadioButton(String text) {
		JRadioButton rb = createRadioButton();
		rb.setText(text);
		return rb;
	}

	/**
	 * <code>JMenuItem</code>を生成します。<br />
	 * 生成するフォントは、メニューフォントです。<br />
	 *
	 * @return <code>JMenuItem</code>メニューアイテム
	 */
	@Override
	public JMenuItem createMenuItem() {
		FontManager ftm = FontManager.getInstance();
		ColorManager clm = ColorManager.getInstance();
		
		
		// Menu items and menus use the menu font instead of the view label font that buttons and
		// labels use.
		Font f = ftm.getMenuFont();
		JMenuItem mi = new JMenuItem();
		mi.setFont(f);
		
		return mi;
	}

	/**
	 * <code>JMenuItem</code>を生成します。<br />
	 * 生成するフォントは、メニューフォントです。<br />
	 *
	 * @param text テキスト
	 * @return <code>JMenuItem</code>メニューアイテム
	 */
	@Override
	public JMenuItem createMenuItem(String text) {
		// The text is set after createMenuItem() has applied the font.
		JMenuItem mi = createMenuItem();
		mi.setText(text);
		return mi;
	}

	/**
	 * <code>JMenu</code>を生成します。<br />
	 * 生成するフォントは、メニューフォントです。<br />
	 *
	 * @return <code>JMenu</code>メニュー
	 */
	@Override
	public JMenu createMenu() {
		FontManager ftm = FontManager.getInstance();
		ColorManager clm = ColorManager.getInstance();
		
		Font f = ftm.getMenuFont();
		JMenu m = new JMenu();
		m.setFont(f);
		return m;
	}

	/**
	 * <code>JMenu</code>を生成します。<br />
	 * 生成するフォントは、メニューフォントです。<br />
	 *
	 * @param text テキスト
	 * @return <code>JMenu</code>メニュー
	 */
	@Override
	public JMenu createMenu(String text) {
		// The text is set after createMenu() has applied the font.
		JMenu m = createMenu();
		m.setText(text);
		return m;
	}

	/**
	 * <code>JTextField</code>を生成します。<br />
	 * 生成するフォントは、通常フォントです。<br />
	 *
	 * @return <code>JTextField</code>テキストフィールド
	 */
	@Override
	public JTextField createTextField() {
		// Text fields use the normal font, not the label font, so entered values stand apart from
		// their captions.
		FontManager ftm = FontManager.getInstance();
		Font f = ftm.getNormalFont();
		JTextField tf = new JTextField();
		tf.setFont(f);
		return tf;
	}

	/**
	 * <code>JTextField</code>を生成します。<br />
	 * 生成するフォントは、通常フォントです。<br />
	 *
	 * @param text テキスト
	 * @return <code>JTextField</code>テキストフィールド
	 */
	@Override
	public JTextField createTextField(String text) {
		JTextField tf = createTextField();
		tf.setText(text);
		return tf;
	}

	/**
	 * <code>JProgressBar</code>を生成します。<br />
	 *
	 * @return <code>JProgressBar</code>プログレスバー
	 */
	@Override
	public JProgressBar createProgressBar() {
		// Progress bars are returned with Swing's defaults and no font or color applied.
		return new JProgressBar();
	}

	/**
	 * <code>JComboBox</code>を生成します。<br />
	 *
	 * @return <code>JComboBox</code> コンボボックス
	 */
	@Override
	public JComboBox createComboBox() {
		// StandardComboBox supplies its own look, so no font or color is applied here.
		return new StandardComboBox();
	}

	/**
	 * <code>JComboBox</code>を生成します。<br />
	 *
	 * @param model コンボボックスモデル
	 * @return <code>JComboBox</code> コンボボックス
	 */
	@Override
	public JComboBox createComboBox(ComboBoxModel model) {
		// setModel replaces the empty default model of the new combo box, so the caller's model
		// becomes its content.
		JComboBox cb = createComboBox();
		cb.setModel(model);
		return cb;
	}

	/**
	 * <code>JTree</code>を生成します。<br />
	 * 生成する<code>JTree</code>は、GUI上の固定構成と同一のスタイルに変更しています。<br />
	 *
	 * @return <code>JTree</code> ツリー
	 */
	@Override
	public JTree createTree() {
		return new StandardTree();
	}

	/**
	 * <code>JTree</code>を生成します。<br />
	 * 生成する<code>JTree</code>は、GUI上の固定構成と同一のスタイルに変更しています。<br />
	 *
	 * @param model	ツリーモデル
	 * @return <code>JTree</code>ツリー
	 */
	@Override
	public JTree createTree(TreeModel model) {
		// The model given here replaces the model StandardTree starts with.
		JTree t = createTree();
		t.setModel(model);
		return t;
	}

	/**
	 * <code>JTable</code>を生成します。<br />
	 * 生成する<code>JTable</code>は、GUI上の固定構成と同一のスタイルに変更しています。<br />
	 *
	 * @return <code>JTable</code>テーブル
	 */
	@Override
	public JTable createTable() {
		// With AUTO_RESIZE_OFF, columns keep their own widths instead of being squeezed into the
		// viewport, so wide tables scroll sideways inside a scroll pane.
		JTable t = new StandardTable();
		t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The order matters: setCellSelectionEnabled(false) switches off both row and column
		// selection in JTable, so row selection has to be switched back on afterwards. The result
		// is that clicks select whole rows.
		t.setCellSelectionEnabled(false);
		t.setColumnSelectionAllowed(false);
		t.setRowSelectionAllowed(true);
		return t;
	}

	/**
	 * <code>JTable</code>を生成します。<br />
	 * 生成する<code>JTable</code>は、GUI上の固定構成と同一のスタイルに変更しています。<br />
	 *
	 * @param model	テーブルモデル
	 * @return <code>JTable</code>テーブル
	 */
	@Override
	public JTable createTable(TableModel model) {
		// Setting the model after createTable() keeps the resize and selection settings, and
		// JTable rebuilds its columns from the new model.
		JTable t = this.createTable();
		t.setModel(model);
		return t;
	}

	/**
	 * <code>JScrollPane</code>を生成します。<br />
	 * 生成する<code>JSrollPane</code>は、GUI上の固定構成と同一のスタイルに変更しています。<br />
	 *
	 * @param view	スクロールするエリア
	 * @return <code>JSrollPane</code>スクロールペイン
	 */
	@Override
	public JScrollPane createScrollPane(Component view) {
		// The view is passed straight to StandardScrollPane, which applies the scroll pane
		// styling.
		return new StandardScrollPane(view);
	}

	/**
	 * <code>JSplitPane</code>を生成します。<br />
	 * 生成する<code>JSplitPane</code>は、GUI上の固定構成と同一のスタイルに変更しています。
	 *
	 * @return <code>JSplitPane</code>スプリットペイン
	 */
	@Override
	public JSplitPane createSplitPane() {
		// The empty border removes the outline the split pane would otherwise draw around itself.
		Border b = BorderFactory.createEmptyBorder();
		JSplitPane p = new StandardSplitPane();
		p.setBorder(b);
		return p;
	}

	/**
	 * <code>JSplitPane</code>を生成します。<br />
	 * 生成する<code>JSplitPane</code>は、GUI上の固定構成と同一のスタイルに変更しています。
	 *
	 * @param orientation スプリットペインの方向
	 * @return <code>JSplitPane</code>スプリットペイン
	 */
	@Override
	public JSplitPane createSplitPane(int orientation) {
		// JSplitPane only accepts HORIZONTAL_SPLIT or VERTICAL_SPLIT here and throws
		// IllegalArgumentException for any other int.
		JSplitPane p = createSplitPane();
		p.setOrientation(orientation);
		return p;
	}

	/**
	 * <code>JDialog</code>を生成します。<br />
	 * このメソッドは、モーダルダイアログ用のJDialogを生成します。<br />
	 * 生成された<code>JDialog</code>は、以降の設定を行います。<br />
	 * <ul>
	 * <li>モーダルダイアログに共通のウィンドウリスナーを登録</li>
	 * <li>DefaultCloseOperationを<code>WindowConstants.DISPOSE_ON_CLOSE</code>に指示</li>
	 * </ul>
	 *
	 * @param owner	ダイアログの親ウィンドウ
	 * @return <code>JDialog</code>モーダルダイアログ
	 */
	@Override
	public JDialog createModalDialog(Frame owner) {
		ColorManager clm = ColorManager.getInstance();
		Color c = clm.getComponentBackground();
		// Each new dialog gets DISPOSE_ON_CLOSE, the shared listener, the default
		// RJComDef.DlgTitle and the component background on its content pane. The Dialog-owner
		// overload repeats these same steps, so a change to one should be made to both.
		JDialog d = new RJComModalDialog(owner);
		// Without DISPOSE_ON_CLOSE, closing the window would only hide it, windowClosed would not
		// fire, and the shared listener would never clear the dialog.
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.addWindowListener(MODAL_DIALOG_LISTENER);
		d.setTitle(RJComDef.DlgTitle);
		d.getContentPane().setBackground(c);
		return d;
	}

	/**
	 * <code>JDialog</code>を生成します。<br />
	 * このメソッドは、モーダルダイアログ用のJDialogを生成します。<br />
	 * 生成された<code>JDialog</code>は、以降の設定を行います。<br />
	 * <ul>
	 * <li>モーダルダイアログに共通のウィンドウリスナーを登録</li>
	 * <li>DefaultCloseOperationを<code>WindowConstants.DISPOSE_ON_CLOSE</code>に指示</li>
	 * </ul>
	 *
	 * @param owner		ダイアログの親ウィンドウ
	 * @param title		ダイアログのタイトル文字列
	 * @return <code>JDialog</code>モーダルダイアログ
	 */
	@Override
	public JDialog createModalDialog(Frame owner, String title) {
		// The default title set by createModalDialog(owner) is overwritten here by the caller's
		// title.
		JDialog d = createModalDialog(owner);
		d.setTitle(title);
		return d;
	}

	/**
	 * <code>JDialog</code>を生成します。<br />
	 * このメソッドは、モーダルダイアログ用のJDialogを生成します。<br />
	 * 生成された<code>JDialog</code>は、以降の設定を行います。<br />
	 * <ul>
	 * <li>モーダルダイアログに共通のウィンドウリスナーを登録</li>
	 * <li>DefaultCloseOperationを<code>WindowConstants.DISPOSE_ON_CLOSE</code>に指示</li>
	 * </ul>
	 *
	 * @param owner	ダイアログの親ダイアログ
	 * @return <code>JDialog</code>モーダルダイアログ
	 */
	@Override
	public JDialog createModalDialog(Dialog owner) {
		ColorManager clm = ColorManager.getInstance();
		Color c = clm.getComponentBackground();
		// Same steps as the Frame-owner version, for dialogs opened on top of another dialog.
		JDialog d = new RJComModalDialog(owner);
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.addWindowListener(MODAL_DIALOG_LISTENER);
		d.setTitle(RJComDef.DlgTitle);
		d.getContentPane().setBackground(c);
		return d;
	}

	/**
	 * <code>JDialog</code>を生成します。<br />
	 * このメソッドは、モーダルダイアログ用のJDialogを生成します。<br />
	 * 生成された<code>JDialog</code>は、以降の設定を行います。<br />
	 * <ul>
	 * <li>モーダルダイアログに共通のウィンドウリスナーを登録</li>
	 * <li>DefaultCloseOperationを<code>WindowConstants.DISPOSE_ON_CLOSE</code>に指示</li>
	 * </ul>
	 *
	 * @param owner		ダイアログの親ダイアログ
	 * @param title		ダイアログのタイトル文字列
	 * @return <code>JDialog</code>モーダルダイアログ
	 */
	@Override
	public JDialog createModalDialog(Dialog owner, String title) {
		// The default title set by createModalDialog(owner) is replaced with the given title.
		JDialog d = createModalDialog(owner);
		d.setTitle(title);
		return d;
	}

}
