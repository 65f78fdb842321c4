/*
 * Limits an expandable panel so that it can expand, resize its contents or expose a resizing
 * component only when the External.expandable setting is true. Each setter checks
 * isSupportedExpandable and passes false to the superclass otherwise. Double clicks on the title
 * toggle expansion and fire an expansion event.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Properties;

import javax.swing.JComponent;

import lanvivan.client.applet.RJStartupController;
import lanvivan.client.exdevice.com.ExpandablePanel;

public class LUOperationExpandablePanel extends ExpandablePanel {

	private boolean contentsResizable = false;

	public LUOperationExpandablePanel(){
		this(null);
	}

	public LUOperationExpandablePanel(JComponent title){
		this(title, null);
	}

	public LUOperationExpandablePanel(JComponent title, JComponent otherComponent){
		super(title, otherComponent);

		// Applying the setting here means the panel starts expandable only when the setting allows
		// it.
		boolean expandable = isSupportedExpandable();
		setExpandable(expandable);
	}

	public void setExpandable(boolean expandable){
		boolean isSupportedExpandable = isSupportedExpandable();

		if(expandable && isSupportedExpandable)
			super.setExpandable(true);
		else
			super.setExpandable(false);
	}

	public boolean isContentsResizable(){
		boolean resizable = contentsResizable;
		if(!isSupportedExpandable() && isAdjustSizeing())
			resizable &= true;

		return resizable;
	}

	public void setContentsResizable(boolean resizable){
		boolean isSupportedExpandable = isSupportedExpandable();

		if(resizable && isSupportedExpandable)
			super.setContentsResizable(true);
		else
			super.setContentsResizable(false);

		// The requested value is kept even when false was passed up, so isContentsResizable
		// reports what the caller asked for.
		contentsResizable = resizable;
	}

	public JComponent getResizingComponent(){
		JComponent component = null;
		if(isSupportedExpandable())
			component = super.getResizingComponent();

		return component;
	}

	protected MouseListener createTitleMouseListener(){
		return new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				int clickCount = e.getClickCount();
				// Only even click counts toggle: a double click toggles once, and a quadruple
				// click toggles at counts 2 and 4, ending where it started.
				if(!e.isPopupTrigger() && (clickCount % 2) == 0){
					synchronized(LUOperationExpandablePanel.this){
						boolean expanded = isExpanded();
						setExpanded(!expanded);
						fireExpansionEvent();
					}
				}
			}
		};
	}

	/**
	 * 展開可否を External.expandable で判定する。システムプロパティを優先し、無ければ起動時プロパティを参照する
	 */
	public static boolean isSupportedExpandable(){

		String key = "External.expandable";

		String value = null;
		Properties props = System.getProperties();
		if(props.containsKey(key))
			value = props.getProperty(key);
		else
			value = RJStartupController.getProperty(key);

		// parseBoolean gives true only for "true" in any letter case, and a missing value gives
		// false.
		return Boolean.parseBoolean(value);
	}
}
