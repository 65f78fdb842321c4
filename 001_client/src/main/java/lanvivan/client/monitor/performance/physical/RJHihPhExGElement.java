/*
 * Element for one external path group, used both as a tree node and as a table row. collectUseRate
 * copies this group's total I/O share, response time and transfer amount from a monitor collection
 * at a given index, and the getters hand those values to the table model. Selecting the node makes
 * it the panel's selected element and takes the LDEVs of the current page. Their external LDEV
 * usage is then fetched in one request, and an LDEV table is filled with one row per LDEV, each
 * row reading its own slot of that result.
 */
package lanvivan.client.monitor.performance.physical;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihLdevListInfo;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdLDEVUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPhysicalExdPGUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * <p>Description: 物理リソースの外部パスグループディレクトリより生成される外部パスグループエレメント</p>
 * selection	選択状態アイコン
 */
public class RJHihPhExGElement extends RJHihPGrpElement implements RJHihContainSel
{
	/**
	 * 稼動率
	 */
	private Integer occupation;

	/**
	 * 応答時間
	 */
	private Long response;
	/**
	 * コンストラクタ 
	 * @param Rjiindex    PGの接続情報
     * @param supplier		リソース依存情報取得クラス
	 * @param treePanel		ツリービュー情報パネルクラス
	 */
	public RJHihPhExGElement( Robj_interface_RJiPGIndex Rjiindex ,
		RJHihDataSupplier supplier ,
		RJcTreePanel treePanel )
	{
		super( Rjiindex, supplier, treePanel );
        occupation = null;
		response  = null;
		trans     = null;
        term = null;

        // LDEVのページ用リスト
        pageListInfo = new RJHihLdevListInfo(supplier,treePanel,this);

	}
	/**
	 * 転送量
	 */
	private Long trans;

	/**
	 * This is the selection flag placed in the table's SEL column; setSelection changes the value
	 * of this same object rather than replacing it.
	 */
	private RJHihBoolIcon selection = new RJHihBoolIcon( false );

	/**
	 * 時間範囲
	 */
	protected RJHihTimePair term = null;

	/**
	 * コンストラクタ 
	 * @param dkcNo     DKC番号
	 * @param cuNo      CU番号
	 * @param supplier	リソース依存情報取得クラス
	 * @param treePanel	ツリービュー情報パネルクラス
	 */
	public RJHihPhExGElement( int dkcNo,int cuNo ,
							  RJHihDataSupplier supplier ,
                              RJcTreePanel treePanel )
	{
		// This constructor creates no LDEV page list here, and selectNode with a page constant
		// does nothing while pageListInfo is null.
		super( dkcNo, cuNo, supplier, treePanel );
	}

	/**
	 * モニタ情報を内部データへコピーします。
	 * @param			info
	 * @param			index
	 */
	public void collectUseRate( MonitorInfoCollection info, int index )
	{
    // The values are cleared first, so a null collection leaves the row blank instead of keeping
    // numbers from an earlier call.
    occupation = null;
    response  = null;
    trans = null;

		if( info != null )
		{
			// term is refreshed only when data is present; with a null collection it keeps its
			// previous value.
			term = supplier.getMonitoringInfo().getMonitoringTime();

			// index must be this group's slot in the request that produced info; for example, the
			// folder passes i for the i-th group it put in the argument.
			HIHsmPhysicalExdPGUseRate usrate = (HIHsmPhysicalExdPGUseRate)info.get( index );

            occupation = newInteger(usrate.getTotalIoShare());
            //セットするか否かを制御する。
            setMonTarget(usrate);
            response = newLong(usrate.getTotalResponseTime());
            trans = newLong(usrate.getTotalTransmit());
		}
	}

	/**
	 * 選択状態をチェックし、セットする。
	 * @param			usrate
	 */
	private void setMonTarget( HIHsmPhysicalExdPGUseRate usrate ){
		// A total I/O share of exactly -5 clears monTarget; any other value, including 0 or other
		// negatives, sets it.
		if(usrate.getTotalIoShare() == -5){
			monTarget = false;
		}else{
			monTarget = true;
		}
	}
	/**
	 * ツリーエレメントに表示するアイコンを取得する。
	 * @param selected 選択されているか否か（true:選択されている/false:されていない）
	 * @return アイコン
	 */
	public Icon getIcon( boolean selected )
	{
		// Icon 0 is used whatever the value of selected; the superclass icon is used only when the
		// icon table has none.
		Icon icon = RJHihIconTable.getIcon(0);
		return (icon == null) ? super.getIcon( selected ) : icon;
	}

	public RJHihBoolIcon getSelection()
	{
		return selection;
	}

	public void setSelection( boolean sel )
	{
		selection.setValue( sel );
	}

	/**
	 * ツリーエレメントに表示する文字列を取得する。
	 * @return ツリーエレメントに表示する文字列
	 */
	public String toString()
	{
		return toPGString();
	}

	/**
	 * 選択状態のエレメントに対応する情報表示用パネルを表示する。
	 * @param node 選択されたノード
	 */
	public void selectNode( RJaTreeNode node ){

		supplier.putLog("[Monitor]","[Physical]","RJHihPhExGElement.selectNode start");

		RJHihPhysicalTreePanel ProfTree = ((RJHihPhysicalTreePanel)treePanel);
		RJHihElement element = ProfTree.getSelectedElement();
		if ( element != null)
		{
			// The page state of the previously selected element is cleared only when that element
			// is a different one, so reselecting this node keeps its pages.
			if(!element.equals(this)){
				element.getPageListInfo().allClear((RJHihPerfPageCompo)((RJHihPhysicalTreePanel)treePanel).getPageCompo());
			}
		}

		((RJHihPhysicalTreePanel)treePanel).setSelectedElement(this);

		// コンボボックス選択されたページを取り出す
		int selList = ((RJHihLdevListInfo)pageListInfo).getCurrentPage();
		// Only the LDEVs on the page currently chosen in the page list are shown.
		Robj_interface_RJiLDEVIndex[] ClpLdevIndex
			= ((RJHihLdevListInfo)pageListInfo).getList(selList);

		// ゲージ用パネルを取得
		RJHihPerfPageCompo pc
			= (RJHihPerfPageCompo)((RJHihPhysicalTreePanel)treePanel).getPageCompo();
		//コンポーネントを有効にする。
		pc.setCompoEnabled(pageListInfo);
		
		//ボタンイベントを設定する。
		pageListInfo.pageRestore(pc,selList);
		//LDEV情報をベンダーモジュールより取得
		RJiLDEVInfoDetail3 []ldevInfo
			= supplier.getLDEVInfoDetail(ClpLdevIndex,0);

		// saveModel is reused when it is set; otherwise a fresh LDEV table model is created.
		model = saveModel;

		if (model == null)
			model = new RJHihPhExLdevTableModel(supplier);

		// データモデル、セット中
		model.beginSetting();

		// 外部パスLDEV使用率を取得
		MonitorInfoCollection info = getExLDEVUseRate( ldevInfo );

		// データモデルを構築
		table.createTable( model );

		// 行データを作成する。
		for ( int cnt = 0 ; cnt < ldevInfo.length ; cnt ++ )
		{
			// Rows are built in ldevInfo order, and cnt also serves as the result slot, matching
			// the slots filled in getExLDEVUseRate; when info is null, every row gets blank
			// values.
			RJiLDEVInfoDetail3 li = ldevInfo[cnt];

			// 行データを作成する
			RJHihPhExLdevElement ch
				= new RJHihPhExLdevElement(li, supplier, treePanel );

			// 外部パスLDEV使用率をセットする。
			ch.collectUseRate( info, cnt );

			// 作成する行データを追加する。
			model.addRow( ch );
		}

		// データモデル、セット完了
		model.completeSetting();

		// テーブル情報、セット完了
		table.completedTable();
		supplier.putLog("[Monitor]","[Physical]","RJHihPhExGElement.selectNode end");
	}

	/**
	 * 外部パスLDEV使用率を取得する。
	 * @param			ldevInfo
	 * @return			モニタ情報コレクション
	 */
	private MonitorInfoCollection getExLDEVUseRate( RJiLDEVInfoDetail3[] ldevInfo )
	{
		MonitorInfoCollection info	= null;

		// This local term shadows the field and is used only to build the request.
		RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();

		// Usage is requested only for range kind 0 with a monitoring period; otherwise null is
		// returned.
		if (( term != null ) && ( getRangeKind() == 0 ))
		{
			int count = ldevInfo.length;

			// An empty LDEV list sends no request and returns null.
			if ( count > 0 )
			{
			    // LDEV使用率取得引数
				HIHsmPhysicalExdLDEVUseRateArgInfo arg = new HIHsmPhysicalExdLDEVUseRateArgInfo(
						2,
						term.getFromTime(), term.getToTime(), count );

				for (int cnt = 0 ; cnt < ldevInfo.length ; cnt++ )
				{
					// 各引数をセット
					RJiLDEVInfoDetail3 li = ldevInfo[ cnt ];
					// Slot cnt takes the LDEV's SLDKC, SCU and SLDEV, so result index cnt belongs
					// to ldevInfo[cnt].
					arg.setAllParam( cnt, li.getSLDKC(), li.getSCU(), li.getSLDEV() );
				}

				// 外部パスLDEV使用率取得
				info = (MonitorInfoCollection)supplier.getMonitorInfo( arg );
			}
		}

		return info;
	}

    public Integer getOccupation()
    {
        return occupation;
    }

    public Long getResponse()
    {
        return response;
    }

    public Long getTrans()
    {
        return trans;
    }
    
	/**
	 * 選択状態のエレメントに対応する情報表示用パネルを表示する。<br>
	 * 選択されたページも含む。
	 * @param node 選択されたノード
	 * @param selectConst 選択されたページ
	 */
	public void selectNode( RJaTreeNode node, Object selectConst )
	{
    if ( pageListInfo != null )
    {
      // A constant that is not in the page combo model gives -1, which falls back to the first
      // page, index 0.
      int index = pageListInfo.getPageComboBoxModel().getIndexOf(selectConst);
      //∥　見つからなかったときの処理
      if ( index < 0 )
      {
        index = 0;
      }
      pageListInfo.setCurrentPage(index);
      // The page is set before selectNode reads getCurrentPage, and the saved model is cleared
      // only after selectNode has run.
      selectNode(node);
      //saveModelを破棄する。
      ((RJHihPerfTreePanel)treePanel).setSaveModel(null);
    }
  }

}
