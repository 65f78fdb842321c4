/*
 * Fetches a group index list once, by kind, and cuts it into pages of PAGE_LIMIT entries in the
 * inherited map. Later calls only look up a page by its zero-based number, until entryClear drops
 * the cached list and forces a new fetch.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class RJHihPgListInfo extends RJHihPageListInfo
{
	private Robj_interface_RJiPGIndex[] mPGs = null;

	public RJHihPgListInfo(RJHihDataSupplier supplier, RJcTreePanel treePanel, RJcElement element)
	{
		super(supplier, treePanel, element);
	}

	public Robj_interface_RJiPGIndex[] getList(int pageNumber, int kind,
			Robj_interface_RJiPGIndex anObj_interface_RJiPGIndex)
	{
		// Returned when pageNumber has no page, and used as the source list for an unrecognised
		// kind.
		Robj_interface_RJiPGIndex[] mPGs = new Robj_interface_RJiPGIndex[0];
		currentPage = 0;

		if (this.mPGs == null)
		{
			switch (kind)
			{
				case 1:
				case 2:
				case 4:
					this.mPGs = (Robj_interface_RJiPGIndex[]) supplier.getPGIndex(kind);
					break;
				case 32:
					this.mPGs = (Robj_interface_RJiPGIndex[]) supplier.getPGIndex(anObj_interface_RJiPGIndex);
					break;
				case 71:
					// 全PG番号表
					this.mPGs = (Robj_interface_RJiPGIndex[]) supplier.getAllPGNumber();
					break;
				default:
					this.mPGs = mPGs;
					break;
			}

			// Ceiling division: 5000 entries with a limit of 4096 give 1 + 1 = 2 pages, and 0
			// entries give 0 pages.
			totalPage = this.mPGs.length / PAGE_LIMIT + ((this.mPGs.length % PAGE_LIMIT) > 0 ? 1 : 0);
			pageComboModel.setItems(getItems(totalPage));

			pageList = getItems(totalPage);
			Robj_interface_RJiPGIndex[] chages = null;
			int filePointer = 0;
			int length = this.mPGs.length;

			// 所有しているGrpNumber数が0でも0ページ目が存在
			for (int i = 0; ((i < totalPage) || (i == 0)); ++i)
			{
				if (length <= PAGE_LIMIT)
				{
					chages = new Robj_interface_RJiPGIndex[length];
					System.arraycopy(this.mPGs, filePointer, chages, 0, length);
					map.put(pageList.get(i), chages);
					break;
				}

				chages = new Robj_interface_RJiPGIndex[PAGE_LIMIT];
				System.arraycopy(this.mPGs, filePointer, chages, 0, PAGE_LIMIT);
				map.put(pageList.get(i), chages);

				filePointer += PAGE_LIMIT;
				length -= PAGE_LIMIT;

			}

		}   // 最初の呼び出し

		// An out-of-range page number leaves currentPage at 0 and returns the empty array.
		if (pageList.size() > pageNumber)
		{
			mPGs = (Robj_interface_RJiPGIndex[])
					map.get(pageList.get(pageNumber));
			currentPage = pageNumber;
		}

		return mPGs;
	}

	public void entryClear()
	{
		mPGs = null;
	}
}
