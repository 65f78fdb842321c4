/*
 * Function panel holding a tabbed pane, three child panel slots, colour settings and a dispose
 * flag. disposePanel sets the flag, getDisposeStatus reports it and clearDisposeStatus resets it.
 */
package lanvivan.client.port;

import java.awt.Color;

import javax.swing.JTabbedPane;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.data.RJDataWndInf;

public class RJLUNMPanel extends RJcFuncPanel
{
	private final int CHILD_NUM = 3;

	JTabbedPane m_TabPane = new JTabbedPane();
	RJComPanel[] m_ChildPanel = new RJComPanel[CHILD_NUM];
	boolean m_valueChgFlg = true;
	int m_tabKind = 0;
	boolean m_bDisposePanel = false;

	static RJDataWndInf PANEL = null;
	static RJDataWndInf TAB_FGCLR = null;
	static RJDataWndInf TAB_BGCLR = null;
	static RJDataWndInf SEL_TAB_FGCLR = null;
	static RJDataWndInf SEL_TAB_BGCLR = null;

	Color stdFgClr = Color.black;
	Color stdBgClr = Color.lightGray;
	Color espBgClr3 = new Color(0, 102, 153);

	public RJLUNMPanel()
	{
		super();
		this.initInstance();
		return;
	}


	/**
	 * Only marks the panel for disposal. The flag stays set until clearDisposeStatus is called, so
	 * callers poll getDisposeStatus to act on it.
	 */
	public void disposePanel()
	{
		m_bDisposePanel = true;
		return;
	}


	public boolean getDisposeStatus()
	{
		return m_bDisposePanel;
	}


	public void clearDisposeStatus()
	{
		m_bDisposePanel = false;
	}

}
