/*
 * Hands out the Swing components of the license list dialogs. Almost every method delegates
 * unchanged to the platform's default ComponentFactory, with two exceptions. Panels get the
 * background colour of the license key screen from the guidance given to the constructor. A modal
 * dialog created without a title gets the common client dialog title instead of none.
 */
package lanvivan.client.ppkey;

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

import lanvivan.client.com.RJComDef;
import lanvivan.client.openldevguard.gui.ComponentFactory;

/**
 * Creates the components of the license list dialogs: those of the standard factory, on the
 * background of the license key screen, and dialogs titled like the other dialogs of the client.
 */
public class DefaultComponentFactory extends ComponentFactory {

	/**
	 * The delegate for every create method, fetched once when the factory is built.
	 */
	private final ComponentFactory factory = ComponentFactory.getDefaultFactory();
	private final RJPPKeyGuidance guidance;

	/**
	 * The guidance is dereferenced on every createPanel call, so it must not be null if panels are
	 * created.
	 */
	public DefaultComponentFactory(RJPPKeyGuidance guidance) {
		this.guidance = guidance;
	}

	public JLabel createLabel() {
		return factory.createLabel();
	}

	public JLabel createLabel(String text) {
		return factory.createLabel(text);
	}

	public JPanel createPanel() {
		JPanel panel = factory.createPanel();
		// Recolours each new panel so that the license list dialogs share the background of the
		// screen they were opened from.
		panel.setBackground(guidance.BASEPANEL.getColor());
		return panel;
	}

	public JButton createButton() {
		return factory.createButton();
	}

	public JButton createButton(String text) {
		return factory.createButton(text);
	}

	public JRadioButton createRadioButton() {
		return factory.createRadioButton();
	}

	public JRadioButton createRadioButton(String text) {
		return factory.createRadioButton(text);
	}

	public JMenuItem createMenuItem() {
		return factory.createMenuItem();
	}

	public JMenuItem createMenuItem(String text) {
		return factory.createMenuItem(text);
	}

	public JMenu createMenu() {
		return factory.createMenu();
	}

	public JMenu createMenu(String text) {
		return factory.createMenu(text);
	}

	public JTextField createTextField() {
		return factory.createTextField();
	}

	public JTextField createTextField(String text) {
		return factory.createTextField(text);
	}

	public JProgressBar createProgressBar() {
		return factory.createProgressBar();
	}

	public JComboBox createComboBox() {
		return factory.createComboBox();
	}

	public JComboBox createComboBox(ComboBoxModel model) {
		return factory.createComboBox(model);
	}

	public JTree createTree() {
		return factory.createTree();
	}

	public JTree createTree(TreeModel model) {
		return factory.createTree(model);
	}

	public JTable createTable() {
		return factory.createTable();
	}

	public JTable createTable(TableModel model) {
		return factory.createTable(model);
	}

	public JScrollPane createScrollPane(Component view) {
		return factory.createScrollPane(view);
	}

	public JSplitPane createSplitPane() {
		return factory.createSplitPane();
	}

	public JSplitPane createSplitPane(int orientation) {
		return factory.createSplitPane(orientation);
	}

	public JDialog createModalDialog(Frame owner) {
		// The owner-only overloads for Frame and Dialog supply RJComDef.DlgTitle, so these dialogs
		// carry the same title as the client's other dialogs.
		return factory.createModalDialog(owner, RJComDef.DlgTitle);
	}

	/**
	 * An explicit title passes through unchanged; only the overloads without a title substitute
	 * the common one.
	 */
	public JDialog createModalDialog(Frame owner, String title) {
		return factory.createModalDialog(owner, title);
	}

	public JDialog createModalDialog(Dialog owner) {
		return factory.createModalDialog(owner, RJComDef.DlgTitle);
	}

	public JDialog createModalDialog(Dialog owner, String title) {
		return factory.createModalDialog(owner, title);
	}
}
