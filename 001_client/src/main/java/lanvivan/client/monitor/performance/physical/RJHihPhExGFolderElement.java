/*
 * Tree folder for external path groups. createChildren adds one group element for each group index
 * the supplier returns, and selecting the folder fills a table with one row per group on the
 * current page. When the range kind is 0 and a period is set, one request gathers usage for every
 * group on that page, and each row element reads its own slot by position. selectNode with a page
 * constant first moves the page list to that page, falling back to the first page.
 */
package lanvivan.client.monitor.performance.physical;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.client.monitor.com.RJHihPgListInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdPGUseRateArgInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * <p>Description: 物理ツリーにおける外部パスグループディレクトリエレメント</p>
 */
public class RJHihPhExGFolderElement extends RJHihPGFolderElement {

	/**
	 * 時間範囲
	 */
	protected RJHihTimePair term = null;

	/**
	 * コンストラクタ
	 * @param supplier			リソース依存情報取得クラス
	 * @param treePanel			ツリービュー情報パネルクラス
	 */
	public RJHihPhExGFolderElement( RJHihDataSupplier supplier ,
							RJcTreePanel treePanel )
	{
		super( RJcGuide.text("PerformanceManagement/PhysicalExternal"),supplier,treePanel  );

		// 外部パスGROUP用リスト
		pageListInfo = new RJHihPgListInfo(supplier,treePanel,this);
	}

	/**
	 * 子エレメント（外部パスグループエレメント）を生成して追加します。
	 * @param manager ツリーマネージャー
	 * @param node 親(自分自身)ノード
	 */
	public void createChildren( RJaTreeManager manager, RJaTreeNode node )
	{

		// 外部パスGROUP名を取得
		Robj_interface_DKCgetAllPGNumber[] infoArray
			= supplier.getPGIndex( 2 );

		// An empty index array adds no children.
		for (int cnt = 0; cnt < infoArray.length; cnt++) 
		{
			manager.addObject(node,
				new RJHihPhExGElement(infoArray[cnt], supplier, treePanel));
		}

	}

	/**
	 * 選択状態のエレメントに対応する情報表示用パネルを表示する。
	 * @param node			選択されたノード
	 */
	public void selectNode( RJaTreeNode node )
	{
		supplier.putLog("[Monitor]","[Physical]","RJHihPhExGFolderElement.selectNode start");

		RJHihElement element;

		if (( element = ((RJHihPhysicalTreePanel)treePanel).getSelectedElement()) != null )
		{
			// The page state of a previously selected element is cleared only when that element is
			// another one.
			if ( ! element.equals( this ) )
			{
				element.getPageListInfo().allClear((RJHihPerfPageCompo)((RJHihPhysicalTreePanel)treePanel).getPageCompo());
			}
		}

		((RJHihPhysicalTreePanel)treePanel).setSelectedElement( this );

		// 外部パスグループ情報リスト
		Robj_interface_RJiPGIndex clpInfo[] = null;

		// 外部パス使用率情報
		MonitorInfoCollection info = null;

		// 選択期間を取得
		term = supplier.getMonitoringInfo().getMonitoringTime();

		// コンボボックス選択されたページを取り出す
		int selList = ((RJHihPgListInfo)pageListInfo).getCurrentPage();
		// The page's group list comes from the page list with 2 and null as the extra arguments; a
		// null result produces no rows.
		clpInfo = ((RJHihPgListInfo)pageListInfo).getList(selList,
							2, null );

		// ゲージ用パネルを取得
		RJHihPerfPageCompo pc
			= (RJHihPerfPageCompo)((RJHihPhysicalTreePanel)treePanel).getPageCompo();
		//コンポーネントを有効にする。
		pc.setCompoEnabled(pageListInfo);

		//ボタンイベントを設定する。
		pageListInfo.pageRestore(pc,selList);

		// saveModel is reused when it is set; otherwise a new RJHihPhExGTableModel is created.
		model = saveModel;

		if (model == null)
			model = new RJHihPhExGTableModel(supplier);
		
		// データモデル、セット中
		model.beginSetting();

		// Without range kind 0 and a period, info stays null, but the rows below are still built,
		// each with blank values.
		if (( term != null ) && ( getRangeKind() == 0 ))
		{
			if ( clpInfo != null && clpInfo.length > 0 )
			{
			    // 外部パスグループ取得引数
				HIHsmPhysicalExdPGUseRateArgInfo arg
					= new HIHsmPhysicalExdPGUseRateArgInfo(
							2,
							term.getFromTime(),term.getToTime(), clpInfo.length );

				for (int cnt = 0 ; cnt < clpInfo.length ; cnt++)
				{
					// HIHsmPhysicalExdPGUseRateArgInfoをセット
					Robj_interface_RJiPGIndex pg = clpInfo[cnt];
					// Slot cnt takes the group's FB4 and PG, the same pair that
					// RJHihPhExGTableModel.addArgument writes for chart requests.
					arg.setAllParam(cnt, pg.getIFB4(), pg.getIPG());
				}
			
				// 外部パスグループ使用率を取得
				info = (MonitorInfoCollection)supplier.getMonitorInfo( arg );
			}
		}
		
		// データモデルを構築
		table.createTable( model );

		// createTable and completedTable still run when clpInfo is null, which leaves an empty
		// table.
		if (clpInfo != null)
		{
			// Row i reads slot i of info, matching the order in which the argument was filled.
			for( int i=0; i< clpInfo.length; i++)
			{
			    // 行データを作成する。
				RJHihPhExGElement ch
					= new RJHihPhExGElement( clpInfo[ i ], supplier, treePanel );
	
				// 外部パスグループ使用率をセットする。
				ch.collectUseRate(info, i);
	
				// 作成する行データを追加する。
				model.addRow( ch );
			}
		}

		// データモデル、セット完了
		model.completeSetting();

		// テーブル情報、セット完了
		table.completedTable();

		supplier.putLog("[Monitor]","[Physical]","RJHihPhExGFolderElement.selectNode end");
	}

	/**
	 * 選択状態のエレメントに対応する情報表示用パネルを表示する。<br>
	 * 選択されたページも含む。
	 * @param node			選択されたノード
	 * @param selectConst	選択されたページ
	 */
	public void selectNode( RJaTreeNode node, Object selectConst )
	{
		if ( pageListInfo != null )
		{
			// A page constant that is not found gives -1, and the code falls back to page 0.
			int index = 
				pageListInfo.getPageComboBoxModel().getIndexOf(selectConst);
			//∥　見つからなかったときの処理
			if ( index < 0 )
				index = 0;
			pageListInfo.setCurrentPage(index);
			selectNode(node);
			//saveModelを破棄する。
			((RJHihPerfTreePanel)treePanel).setSaveModel(null);
		}
	}

	/**
	 * ツリーノードに表示するアイコンを取得する。
	 * @param selected 選択されているか否か（true:選択されている/false:されていない）
	 * @return アイコン
	 */
	public Icon getIcon( boolean selected )
	{

		// Both branches give 0, so the node shows the same icon whether or not it is selected.
		int iconNumber = 
			selected ? 0
					 : 0;

		Icon icon = RJHihIconTable.getIcon( iconNumber );

		return ( icon == null ) ? super.getIcon( selected ) : icon;
	}
}
