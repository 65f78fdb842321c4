/*
 * A WWN node used both under the port tree's target lists and under a PPC group in the WWN tree,
 * and draggable between them. The constructor takes the WWN bytes, nickname and priority from
 * either the port WWN info or the group WWN info; if both are given, the group info, applied last,
 * wins. The node keeps links to its port and group elements, which the setters can change after a
 * move. getForeground turns the fix and alert flags into a colour.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Color;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDragSourceObject;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortPortElement;
import lanvivan.serverux.data.PPCGroupWWNInfo;

/**
 * WWNツリー要素（ポートツリーの監視対象／対象外の下、PPCグループの下）<br>
 * ドラッグしてポート間・グループ間を移動できる。
 */
public class RJPPCwPpcgWwnElement extends RJHihWwnElement implements
		RJHihDragSourceObject, RJHihContainSel, RJaContainColor
{
	/**
	 * Check mark used to select the node for copying, exposed through getSelection and
	 * setSelection.
	 */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	// WWN(8byte)
	public byte[] m_bWWN = null;
	// ニックネーム
	public String m_szNickName = "";
	// 属性（1:優先 2:非優先）
	public int m_nPriority = 1;
	// 新規に追加されたWWN
	public boolean m_New = false;
	// 異常WWN
	public boolean m_bAlert = false;
	// 確定済み（falseは未反映の変更）
	public boolean fix = true;
	// 属するポート要素（ポートツリー）
	public RJPPCwPortPortElement m_portelement = null;
	// 属するPPCグループ要素（WWNツリー）
	public RJPPCwPpcgElement m_ppcgelement = null;

	private RJHihAbnormalCompo m_Abno = new RJHihAbnormalCompo();

	/**
	 * コンストラクタ
	 * @param name        表示名
	 * @param supplier    データサプライヤ
	 * @param wwnInfo     ポートのWWN情報（ポートツリー）
	 * @param groupWwn    PPCグループのWWN情報（WWNツリー）
	 * @param portElement 属するポート要素
	 * @param ppcgElement 属するPPCグループ要素
	 * @param treePanel   ツリーパネル
	 */
	public RJPPCwPpcgWwnElement(String name, RJHihDataSupplier supplier,
			RJHihWWNInfo wwnInfo, PPCGroupWWNInfo groupWwn,
			RJPPCwPortPortElement portElement, RJPPCwPpcgElement ppcgElement,
			RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
		// Port WWN info always gives the bytes, but the nickname and priority come from it only
		// when it carries PPC info; otherwise they keep "" and 1.
		if (wwnInfo != null) {
			m_bWWN = wwnInfo.getByWWN();
			if (wwnInfo.getPPCInfo() != null) {
				m_szNickName = wwnInfo.getPPCInfo().getNickName();
				m_nPriority = wwnInfo.getPPCInfo().getPriorityMode();
			}
		}
		// Group info overwrites any values taken from the port info.
		if (groupWwn != null) {
			m_bWWN = groupWwn.getWWNBytes();
			m_szNickName = groupWwn.getNickName();
			m_nPriority = groupWwn.getPriorityMode();
		}
		m_portelement = portElement;
		m_ppcgelement = ppcgElement;
	}

	public void setRJPPCPortPortElement(RJPPCwPortPortElement portElement)
	{
		m_portelement = portElement;
	}

	public void setRJPPCPPCGPpcGElement(RJPPCwPpcgElement ppcgElement)
	{
		m_ppcgelement = ppcgElement;
	}

	/**
	 * 異常WWNとして表示する
	 */
	public void setAlert()
	{
		m_bAlert = true;
		// Also marks the abnormal component in red, which renderers such as the WWN table read
		// through getAbno.
		m_Abno.setModify(true, Color.red);
	}

	public RJHihAbnormalCompo getAbno()
	{
		return m_Abno;
	}

	public void setFixed(boolean ff)
	{
		fix = ff;
	}

	/**
	 * 未確定のWWNは青、異常WWNは赤で表示する
	 */
	public Color getForeground()
	{
		// An unfixed node shows blue even when it is abnormal; null leaves the default colour.
		Color color = null;
		if (!fix)
			color = Color.BLUE;
		else if (m_bAlert)
			color = Color.RED;
		return color;
	}

	public Icon getIcon(boolean isExpanded)
	{
		Icon icon = RJHihIconTableP.getIcon(RJHihIconTableP.ICONP_WWN_WWN);
		if (icon == null)
			icon = super.getIcon(isExpanded);
		return icon;
	}

	public boolean isAllowDrag()
	{
		return true;
	}

	/**
	 * A clone failure returns null instead of throwing.
	 */
	public Object clone()
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public RJHihBoolIcon getSelection()
	{
		return selection;
	}

	public void setSelection(boolean isSelect)
	{
		selection.setValue(isSelect);
	}
}
