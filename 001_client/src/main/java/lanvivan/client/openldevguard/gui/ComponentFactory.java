/*
 * Declares the one place where screen parts are made: labels, buttons, menus, fields, trees,
 * tables, panes and modal dialogs. Callers get an instance through getDefaultFactory and build
 * their components through it instead of calling Swing constructors. Most kinds come in a plain
 * overload and one that takes text or a model.
 */
package lanvivan.client.openldevguard.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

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
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import lanvivan.client.openldevguard.gui.main.StandardComponentFactory;

/**
 * コンポーネントを生成するクラスの基底です。<br>
 * 画面の部品はこのクラスを通して生成し、フォントや色を統一します。
 */
public abstract class ComponentFactory {

	/**
	 * Com系のコンポーネントを生成するファクトリを取得します。
	 *
	 * @return ファクトリ
	 */
	public static ComponentFactory getDefaultFactory() {
		// Passes the request on to StandardComponentFactory, so the default factory is whatever
		// that class returns.
		return StandardComponentFactory.getComponentFactory();
	}

	public abstract JLabel createLabel();

	public abstract JLabel createLabel(String text);

	public abstract JPanel createPanel();

	public abstract JButton createButton();

	public abstract JButton createButton(String text);

	public abstract JRadioButton createRadioButton();

	public abstract JRadioButton createRadioButton(String text);

	public abstract JMenuItem createMenuItem();

	public abstract JMenuItem createMenuItem(String text);

	public abstract JMenu createMenu();

	public abstract JMenu createMenu(String text);

	public abstract JTextField createTextField();

	public abstract JTextField createTextField(String text);

	public abstract JProgressBar createProgressBar();

	public abstract JComboBox createComboBox();

	public abstract JComboBox createComboBox(ComboBoxModel model);

	public abstract JTree createTree();

	public abstract JTree createTree(TreeModel model);

	public abstract JTable createTable();

	public abstract JTable createTable(TableModel model);

	public abstract JScrollPane createScrollPane(Component view);

	public abstract JSplitPane createSplitPane();

	/**
	 * The orientation is one of JSplitPane's HORIZONTAL_SPLIT or VERTICAL_SPLIT values.
	 */
	public abstract JSplitPane createSplitPane(int orientation);

	/**
	 * The dialog overloads differ only in the owner type, a Frame or a Dialog, and in whether a
	 * title is given.
	 */
	public abstract JDialog createModalDialog(Frame owner);

	public abstract JDialog createModalDialog(Frame owner, String title);

	public abstract JDialog createModalDialog(Dialog owner);

	public abstract JDialog createModalDialog(Dialog owner, String title);
}
