/*
 * Keeps paging state for a list cut into pages of at most PAGE_LIMIT entries. Subclasses store one
 * array per page in map, keyed by its label. pageComboModel shows the same labels, and currentPage
 * is copied to the tree panel. allClear and pageRestore set the page control's stayControll flag
 * while they rewrite the page and combo model, and reset it in a finally block so a thrown step
 * still clears it.
 */
package lanvivan.client.monitor.com;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;

public abstract class RJHihPageListInfo implements RJHihDef
{
	protected RJHihDataSupplier supplier;
	protected RJcTreePanel		treePanel;

	protected int	totalPage	= 0;
	protected int	currentPage	= 0;
	protected HashMap map = null;

	protected int PAGE_LIMIT = 4096;
	protected ArrayList pageList = null;

	public RJcComboBoxModel pageComboModel = new RJcComboBoxModel();

	protected RJcElement element = null;

	public RJHihPageListInfo(RJHihDataSupplier supplier, RJcTreePanel treePanel, RJcElement element)
	{
		this.supplier = supplier;
		this.treePanel = treePanel;
		this.element = element;

		this.map = new HashMap();
	}

	public int getTotalPage()
	{
		return totalPage;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public ArrayList getItems(int totalPage)
	{
		ArrayList al = new ArrayList(32);
		if (totalPage > 0)
		{
			al = new ArrayList(totalPage);
			// "1/n" 〜 "n/n" の表示文字列を作成
			for (int i = 0; i < totalPage; al.add(i++, (i) + "/" + totalPage));
		}else
		{
			// Zero or a negative count gives the single placeholder label, never an empty list.
			al.add("-/-");
		}
		return al;
	}

	public RJcElement getElement()
	{
		return element;
	}

	public RJcComboBoxModel getPageComboBoxModel()
	{
		return pageComboModel;
	}
	/**
	 * treePanel must be an RJHihPerfTreePanel, or the cast below throws ClassCastException.
	 */
	public void setCurrentPage(int page)
	{
		this.currentPage = page;
		((RJHihPerfTreePanel) treePanel).setPageNumber(page, element);
	}

	public boolean isMapUsed()
	{
		return !map.isEmpty();
	}

	public abstract void entryClear();

	public void mapClear()
	{
		// An empty map skips this, so entryClear runs only after pages were stored; it lets the
		// subclass drop its cached list so the next load rebuilds the pages.
		if (isMapUsed())
		{
			map = null;
			System.gc();
			map = new HashMap();
			entryClear();
		}
	}

	public void allClear(RJHihPerfPageCompo aPageCompo)
	{
		try
		{
			// ページコントロールの制御停止
			aPageCompo.stayControll = true;

			// ページ関連の値の初期化
			setCurrentPage(0);

			// ページコンボボックスの再設定
			pageComboModel.setItems(getItems(getTotalPage()));

			// マップの解放
			mapClear();
		}finally
		{
			// ページコントロールの制御再開
			aPageCompo.stayControll = false;
		}
	}

	/**
	 *	該当するページを有効にします
	 *	@param aPageCompo		ページコントロールベース
	 *	@param page				該当するページ（０〜）
	 */
	public void pageRestore(RJHihPerfPageCompo aPageCompo, int page)
	{
		try
		{
			// ページコントロールの制御停止
			aPageCompo.stayControll = true;

			// ページ関連の値の設定
			setCurrentPage(page);

			// ページコンボボックスの再設定
			pageComboModel.setItems(getItems(getTotalPage()));

			((RJHihPerfComboBox)aPageCompo.getPageComboBox()).setSelectedIndex(page);
		}finally
		{
			// ページコントロールの制御再開
			aPageCompo.stayControll = false;
		}

	}
}
