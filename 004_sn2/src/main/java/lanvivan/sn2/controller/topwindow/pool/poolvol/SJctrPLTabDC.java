/*
 * Builds the tab set for one pool's detail screen. setParameter stores the pool id taken from
 * params[1]. makeDataModel then finds that pool's kind in the pool-detail model data and adds a
 * pool-volumes tab. After it comes a virtual-volumes tab, or a primary-volumes tab when the kind
 * is 8. setParameter has to run before makeDataModel, because poolId otherwise stays at its
 * default of 0.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.pool.primaryvol.SJctrPrimaryVolumesDC;
import lanvivan.sn2.controller.topwindow.pool.vvol.SJctrVirtualVolumesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 各種テーブルのコントローラ
 *
 */
public class SJctrPLTabDC  extends SJctrTabDataController{

	/** 初期画面ID */
	public static final int DISP_ID = 1050882;
	/**
	 * Pool id from setParameter; makeDataModel matches it against each SJmoPoolDetail's getPoolId
	 * to find the pool kind.
	 */
	private int poolId;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrPLTabDC() throws SJcException {
		super(DISP_ID);
	}

	/**
	 * ガイダンスを初期化する
	 * @param _util 取得先
	 */
	@Override
	public void initGuidance(SJctrComUtility _util){
	}

	@Override
	public void setParameter(Object... params) {
		//[1] = pool id
        poolId = (Integer) params[1];
		super.setParameter(params);
	}

	/**
	 * モデルを生成する。
	 */
	@Override
	public void makeDataModel() {
		/** タブの生成　*/
		super.makeDataModel();
		SJctrComUtility util = getComUtility();
		// If no detail entry matches poolId, the kind stays 0, which is not 8, so the
		// virtual-volumes tab is chosen.
		int poolKind = 0;

		/** プールボリューム一覧の生成 */
		@SuppressWarnings("unchecked")
		List<SJmoPoolDetail> poolDetailList =
		((List<SJmoPoolDetail>)getModelData(SJmoGetPoolDetail.class));
		// The loop does not stop at a match, so when several entries share the pool id, the last
		// one's kind wins.
		for(int i =0;i<poolDetailList.size();i++){
			if(poolId==poolDetailList.get(i).getPoolId())
			{
				poolKind = poolDetailList.get(i).getPoolKind();
			}
		}
		String tabLblPoolVols = util.getGuidance("POOL_VOL");
		// The pool-volumes tab is always added first, before the tab that depends on the pool
		// kind.
		addTab("TAB_POOLVOLUMES",tabLblPoolVols,SJctrPoolVolumesDC.class );
		if(poolKind != 8)
		{
			/** 仮想ボリューム一覧の生成 */
			String tabLblVVols = util.getGuidance("VVOL");
			addTab("TAB_VIRTUALVOLUMES",tabLblVVols,SJctrVirtualVolumesDC.class );
		}
		else{
			String tabLbPVols = util.getGuidance("PRIMARY_VOLS");
			addTab("TAB_PRIMARYVOLUMES",tabLbPVols, SJctrPrimaryVolumesDC.class);
	    }

	}

}
