package lanvivan.client.exdevice.com;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import lanvivan.client.exdevice.event.ExpansionEvent;
import lanvivan.client.exdevice.event.ExpansionListener;

public class ExpandablePanel extends JPanel {

	private boolean expandable;

	private boolean expanded;

	private boolean contentsResizable;

	private boolean adjustSizeing;

	private JPanel contentsPanel;

	private JComponent titleComponent;

	private JComponent contentsComponent;

	private JComponent resizingComponent;

	private transient MouseListener titleMouseListener;

	private JComponent defaultTitle;

	static Class expansionListenerClass;

	public ExpandablePanel() {
		this(null);
	}

	public ExpandablePanel(JComponent title) {
		this(title, null);
	}

	public ExpandablePanel(JComponent title, JComponent contents) {
		JButton defaultPanelTitle = new JButton();
		defaultPanelTitle.setBorderPainted(false);
		defaultPanelTitle.setFocusPainted(false);
		defaultTitle = defaultPanelTitle;
		// Created before the title listener and layout, because setResizingComponent and
		// revalidatePanel below read this field.
		resizingComponent = createRisizableComponent();
		titleMouseListener = createTitleMouseListener();
		expandable = true;
		expanded = false;
		contentsResizable = false;

		contentsPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		contentsPanel.setLayout(layout);
		contentsPanel.setOpaque(false);

		setLayout(new BorderLayout());
		setOpaque(false);

		// The title must be set before any revalidatePanel call reads its preferred size; with a
		// null argument the default button is used.
		setTitleComponent(title);
		// With null contents the panel shows only the title, whatever the expanded state.
		setContentsComponent(contents);
		setResizingComponent(resizingComponent);
	}

	public boolean isExpandable() {
		return expandable;
	}

	/**
	 * Sets whether or not this panel is expandable by users.
	 * 
	 * @param expandable -
	 *            true if this panel is expandable by users.
	 */
	public void setExpandable(boolean expandable) {
		this.expandable = expandable;

		JComponent title = getTitleComponent();
		if (title != null) {
			MouseListener listener = getTitleMouseListener();
			if (listener != null) {
				// Removing first stops the same listener being registered twice when this is
				// called with true more than once.
				title.removeMouseListener(listener);
			}
			if (expandable) {
				title.addMouseListener(listener);
			}
		}
	}

	/**
	 * Returns true if this panel is resizable by users.
	 * 
	 * @return - true if this panel has resizable component.
	 */
	public boolean isContentsResizable() {
		return contentsResizable;
	}

	/**
	 * Sets whether or not this panel adds a resizable component by users.
	 * 
	 * @param resizable -
	 *            true if this panel adds a resizable component.
	 */
	public void setContentsResizable(boolean resizable) {
		contentsResizable = resizable;
	}

	/**
	 * Returns true if this panel is expanded by users.
	 * 
	 * @return - true if this panel is expanded by users.
	 */
	public boolean isExpanded() {
		synchronized (this) {
			return expanded;
		}
	}

	/**
	 * Sets whether this panel is expanded or not.
	 * 
	 * @param expanded -
	 *            true if this panel is expanded by users.
	 */
	public void setExpanded(boolean expanded) {
		synchronized (this) {
			this.expanded = expanded;
		}
		revalidatePanel();
	}

	/**
	 * Returns the title component of this panel.
	 * 
	 * @return - JComponent of this panel title.
	 */
	public JComponent getTitleComponent() {
		return titleComponent;
	}

	/**
	 * Sets the title component of this panel. If null value is specified as the
	 * argument, it shows the default button as the title component.
	 * 
	 * @param title -
	 *            a different button to display as a title component
	 */
	public void setTitleComponent(JComponent title) {
		MouseListener listener = getTitleMouseListener();
		JComponent oldTitle = getTitleComponent();
		synchronized (this) {
			if (title != null) {
				titleComponent = title;
			} else {
				titleComponent = defaultTitle;
			}

			if (oldTitle != null) {
				remove(oldTitle);
				oldTitle.removeMouseListener(listener);
			}

			// The listener is added only when the panel is expandable, so setTitleComponent
			// called after setExpandable(false) keeps the title unclickable.
			if (isExpandable()) {
				titleComponent.addMouseListener(listener);
			}
			add(titleComponent, BorderLayout.NORTH);
		}
		revalidatePanel();
	}

	/**
	 * Returns the contents component of this panel.
	 * 
	 * @return - JComponent of this panel contents.
	 */
	public JComponent getContentsComponent() {
		return contentsComponent;
	}

	/**
	 * Sets the contents component of this panel.
	 * 
	 * @param contents -
	 *            a different panel to display as a contents component
	 */
	public void setContentsComponent(JComponent contents) {
		if (contentsComponent != null) {
			contentsPanel.remove(contentsComponent);
		}
		contentsComponent = contents;
		revalidatePanel();
	}

	/**
	 * Returns the resizing component of this panel. If this panel resizable and
	 * this panel has the contents whose size is larger than preferred size,
	 * this panel can resize the contents size.
	 * 
	 * @return - JComponent of this panel's resizing component.
	 */
	public JComponent getResizingComponent() {
		return resizingComponent;
	}

	/**
	 * Sets the resizing component of this panel.
	 * 
	 * @param resizing -
	 *            a different panel to display as a resizing component
	 */
	public void setResizingComponent(JComponent resizing) {
		resizingComponent = resizing;
		revalidatePanel();
	}

	/**
	 * Returns default MouseListener for this panel.
	 * 
	 * @return - a MouseListener for this panel.
	 */
	public MouseListener getTitleMouseListener() {
		return titleMouseListener;
	}

	/**
	 * Sets a different MouseListener for this panel.
	 * 
	 * @param titleMouseListener -
	 *            a different MouseListener for this panel.
	 */
	public void setTitleMouseListener(MouseListener titleMouseListener) {
		MouseListener oldTimouseTitleMouseListener = this.titleMouseListener;
		this.titleMouseListener = titleMouseListener;
		JComponent title = getTitleComponent();
		if (title != null) {
			title.removeMouseListener(oldTimouseTitleMouseListener);
			title.addMouseListener(titleMouseListener);
		}
	}

	/**
	 * Gets the height of the gap between the title and contents component of
	 * this panel. It is equal to getLayout().getVgap(). If you want to set a
	 * different gap between them, you can change the gap by using the method
	 * setComponentVgap(int)
	 * 
	 * @return the height between title and contents component.
	 */
	public int getComponentVgap() {
		BorderLayout layout = (BorderLayout) getLayout();
		return layout.getVgap();
	}

	/**
	 * Sets a different heigt between the title and contents component of this
	 * panel. It is equal to
	 * ((BorderLayout)getLayout()).setVgap(pixel);
	 * 
	 * @param pixel -
	 *            -how much height to set between the title and contents
	 *            component
	 */
	public void setComponentVgap(int pixel) {
		BorderLayout layout = (BorderLayout) getLayout();
		layout.setVgap(pixel);
		revalidatePanel();
	}

	/**
	 * Adds an ExpansionListener to this panel.
	 * 
	 * @param l -
	 *            the ExpansionEvent listener to add
	 */
	public void addExpansionListener(ExpansionListener l) {
		// Listeners are kept under the ExpansionListener class key in the inherited listenerList.
		listenerList.add((expansionListenerClass == null ? (expansionListenerClass = loadClass("lanvivan.client.exdevice.event.ExpansionListener"))
				: expansionListenerClass), l);
	}

	/**
	 * Removes an ExpansionEvent listener from this panel.
	 * 
	 * @param l -
	 *            the ExpansionEvent listener to remove
	 */
	public void removeExpansionListener(ExpansionListener l) {
		listenerList.remove((expansionListenerClass == null ? (expansionListenerClass = loadClass("lanvivan.client.exdevice.event.ExpansionListener"))
				: expansionListenerClass), l);
	}

	/**
	 * Returns true if this panel can adjust the preferred size of the contents
	 * component.
	 * 
	 * @return - true if the preferred size of the contents component is
	 *         adjusted by the sibling ExpandablePanels.
	 * @see ExpandablePanelList
	 */
	public boolean isAdjustSizeing() {
		return adjustSizeing;
	}

	/**
	 * Adjusts the panel size based on the size specified.
	 * 
	 * @param size
	 *            Panel size.
	 */
	public void adjustPanelSize(int size) {
		// Subtracts the title height, the vertical gap and, if shown, the resizing bar from the
		// given size. Example: size 200, title 24, gap 0, bar 2 gives contents height 174; a size
		// below the fixed parts yields a negative height.
		int isize = 0;
		JComponent title = getTitleComponent();
		if (title != null) {
			isize += title.getPreferredSize().height;
		}
		isize = isize + getComponentVgap();
		if (isContentsResizable()) {
			JComponent resizing = getResizingComponent();
			if (resizing != null) {
				isize += resizing.getPreferredSize().height;
			}
		}
		isize = size - isize;
		JComponent contents = getContentsComponent();
		if (contents != null) {
			Dimension dim = contents.getPreferredSize();
			dim.height = isize;
			contents.setPreferredSize(dim);
		}
		revalidatePanel();
	}

	/**
	 * Returns the JPanel that contains contents components and its resizable
	 * component
	 * 
	 * @return - the JPanel that contains contents components and its resizable
	 *         component
	 */
	protected JPanel getContentsPanel() {
		return contentsPanel;
	}

	/**
	 * Returns the resizable component having 2 pixels height. You can change a
	 * resizable component by overriding this method.
	 * 
	 * @return - an instance of the JComponent.
	 * @see ExpandablePanel.ResizingComponent
	 */
	protected JComponent createRisizableComponent() {
		return new ResizingComponent(this);
	}

	/**
	 * Returns the MouseListener for this panel. You can change a default
	 * MouseListener by overriding this method. Please define this Listener as
	 * an anonymous inner class as follows.
	 * 
	 * <pre>
	 * protected MouseListener createTitleMouseListener() {
	 * 	return new MouseAdapter() {
	 * 		public void mouseClicked(MouseEvent e) {
	 * 			boolean isExpanded = isExpanded();
	 * 			setExpanded(isExpanded? false: true);
	 * 		}
	 * 	};
	 * }
	 * </pre>
	 * 
	 * @return - a MouseListener for this panel.
	 */
	protected MouseListener createTitleMouseListener() {
		return new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				synchronized (ExpandablePanel.this) {
					boolean isExpanded = isExpanded();
					// fireExpansionEvent runs after setExpanded, so listeners see the new state.
					setExpanded(isExpanded ? false : true);
					fireExpansionEvent();
				}
			}
		};
	}

	protected void revalidatePanel() {
		invalidate();

		boolean isExpanded = isExpanded();
		JComponent title = getTitleComponent();
		JComponent contents = getContentsComponent();
		// Assumes a title is set, which the constructor always guarantees; when collapsed, the
		// preferred size equals the title's.
		Dimension dim = title.getPreferredSize();
		Dimension contentsDim = new Dimension(dim.width, dim.height);

		if (contents != null) {
			if (isExpanded) {
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = GridBagConstraints.RELATIVE;
				constraints.gridwidth = 1;
				constraints.gridheight = 1;
				constraints.weightx = 1;
				constraints.weighty = 1;
				constraints.anchor = GridBagConstraints.CENTER;
				constraints.fill = GridBagConstraints.BOTH;

				JPanel contentsList = contentsPanel;
				// Adding a component already in this container moves it rather than duplicating
				// it, so repeated calls keep the contents and bar stacked in one column.
				contentsList.add(contents, constraints);

				if (isContentsResizable()) {
					JComponent resizing = getResizingComponent();
					if (resizing != null) {
						contentsList.add(resizing, constraints);
					}
				}
				add(contentsList, BorderLayout.CENTER);
				int gap = getComponentVgap();
				Dimension contentsListSize = contentsList.getPreferredSize();
				// Example: title 24, contents list 150 and gap 4 give a preferred height of 178.
				int height = dim.height + contentsListSize.height + gap;
				contentsDim.height = height;
			} else {
				JPanel contentsList = contentsPanel;
				JComponent resizing = getResizingComponent();
				if (resizing != null) {
					// Only the bar is removed on collapse; the contents stay inside the hidden
					// contents list.
					contentsList.remove(resizing);
				}
				remove(contentsList);
			}
		}

		doLayout();
		setPreferredSize(contentsDim);
		repaint();
		validate();

		// Every ancestor is laid out again. Ancestor panels and lists recurse into their own
		// parents as well, so outer containers can be laid out more than once.
		for (Container parent = getParent(); parent != null; parent = parent
				.getParent()) {
			if (parent instanceof ExpandablePanelList) {
				((ExpandablePanelList) parent).revalidatePanel();
			} else if (parent instanceof ExpandablePanel) {
				((ExpandablePanel) parent).revalidatePanel();
			} else {
				parent.invalidate();
				parent.doLayout();
				parent.repaint();
				parent.validate();
			}
		}
	}

	/**
	 * Notifies ExpansionEvent to all listeners that have registered interest
	 * for the ExpansionEvent.
	 */
	public void fireExpansionEvent() {
		Object[] listeners = getListeners((expansionListenerClass == null ? (expansionListenerClass = loadClass("lanvivan.client.exdevice.event.ExpansionListener"))
				: expansionListenerClass));
		ExpansionEvent.EventType eventType = isExpanded() ? ExpansionEvent.EXPANDED
				: ExpansionEvent.COLLAPSED;
		ExpansionEvent ee = new ExpansionEvent(this, eventType);

		for (int i = 0; i < listeners.length; i++) {
			((ExpansionListener) listeners[i]).expansionStateChanged(ee);
		}
	}

	void setAdjustSizing(boolean flag) {
		adjustSizeing = flag;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The Resizable component class having 2 pixels height.
	 */
	private static final class ResizingComponent extends JComponent implements
			MouseListener, MouseMotionListener {

		private int dragHeight;

		private boolean pressing;

		private final ExpandablePanel expandablePanel;

		private ResizingComponent(ExpandablePanel panel) {
			expandablePanel = panel;
			pressing = false;
			dragHeight = 0;
			// Shows a vertical resize cursor over the bar, which is 2 pixels high and takes its
			// width from the layout.
			int resizable = Cursor.S_RESIZE_CURSOR;
			Cursor cursor = Cursor.getPredefinedCursor(resizable);
			Dimension dim = new Dimension(0, 2);

			setCursor(cursor);
			setPreferredSize(dim);

			addMouseListener(this);
			addMouseMotionListener(this);
		}

		public void mouseClicked(MouseEvent e) {

		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}

		public void mousePressed(MouseEvent e) {
			synchronized (this) {
				pressing = true;
				// Each drag starts from zero; if the mouse is released without a drag, the height
				// does not change.
				dragHeight = 0;
			}
		}

		public void mouseReleased(MouseEvent e) {
			synchronized (this) {
				pressing = false;
				JComponent contents = expandablePanel.getContentsComponent();
				if (contents != null) {
					synchronized (contents) {
						Dimension size = contents.getPreferredSize();
						// getY is relative to the bar, so dragging 30 pixels below it adds 30 and
						// dragging above it shrinks the contents. Nothing limits the result, so it
						// can turn negative.
						Dimension newSize = new Dimension(size.width, size.height
								+ dragHeight);
						contents.setPreferredSize(newSize);
						expandablePanel.contentsPanel.doLayout();
						expandablePanel.revalidatePanel();
					}
				}
			}
		}

		public void mouseDragged(MouseEvent e) {
			synchronized (this) {
				if (pressing) {
					// Only the last drag position counts, measured from the bar's top edge.
					dragHeight = e.getY();
				}
			}
		}

		public void mouseMoved(MouseEvent e) {

		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Dimension size = getSize();
			g.fillRect(0, 0, size.width, size.height);
		}

	}
}
